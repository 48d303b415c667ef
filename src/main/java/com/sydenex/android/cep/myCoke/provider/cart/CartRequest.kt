/*
 * Sealed request type for cart reads; its one case carries the bpNumber whose V2 cart is read.
 */
package com.sydenex.android.cep.myCoke.provider.cart

sealed class CartRequest {
    data class GetCartV2Details(val bpNumber: String) : CartRequest()

}
