/*
 * Reloads the cart for the current outlet; nothing happens when no outlet is set.
 */
package com.sydenex.android.cep.myCoke.view.home.cart

import com.sydenex.android.cep.myCoke.provider.cart.CartRepository

internal fun ShoppingCartViewModel.reloadOutletCart() {
  outletLiveData.value?.run {
    CartRepository.getInstance().loadCart(this)
  }
}
