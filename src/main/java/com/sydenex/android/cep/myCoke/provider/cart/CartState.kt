/*
 * Sealed set of cart states where only Available carries data: the order items and a total that
 * defaults to 0 when not given.
 */
package com.sydenex.android.cep.myCoke.provider.cart

import com.sydenex.android.cep.myCoke.model.OrderItem

// Cart related
sealed class CartState {
    object Loading : CartState()
    object EmptyCart : CartState()
    object Error : CartState()
    class Available(val cart: List<OrderItem>, val total: Int = 0) : CartState()
    object Disable : CartState()
    object UnAuth : CartState()
}
