/*
 * Callback through which cart rows report added, updated and deleted items and taps on continue
 * shopping.
 */
package com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList

interface ShoppingCartListItemInteract {
    fun onItemAdded(cartItem: ShoppingCartProductListModel)
    fun onItemUpdated(updatedItem: ShoppingCartProductListModel)
    fun onItemDeleted(deletedItem: ShoppingCartProductListModel)
    fun onContinueShopping()
}
