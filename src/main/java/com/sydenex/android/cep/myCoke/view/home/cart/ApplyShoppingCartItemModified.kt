/*
 * Routes an edited cart row to removal when the edit deleted it, and otherwise to an in-place
 * update of that row.
 */
package com.sydenex.android.cep.myCoke.view.home.cart

import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel

internal fun ShoppingCartViewModel.applyShoppingCartItemModified(
        isDeleted: Boolean,
        updatedItem: ShoppingCartProductListModel
) = if (isDeleted) removeCartItemFor(updatedItem) else updateCartItemFor(updatedItem)
