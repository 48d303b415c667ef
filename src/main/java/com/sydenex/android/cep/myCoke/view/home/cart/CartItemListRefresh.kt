/*
 * Reloads the cart for the current outlet, skipping the reload when none is set, and always
 * updates cart flags on the given rows.
 */
package com.sydenex.android.cep.myCoke.view.home.cart

import com.sydenex.android.cep.myCoke.provider.cart.CartRepository
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel

internal fun ShoppingCartViewModel.refreshCartItemList(uiList: ArrayList<ShoppingCartProductListModel>) {
  outletLiveData.value?.run {
    CartRepository.getInstance().loadCart(this)
  }
  updateCartFlagsFor(uiList)
}
