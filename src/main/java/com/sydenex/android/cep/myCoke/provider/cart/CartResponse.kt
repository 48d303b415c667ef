/*
 * Sealed result of a cart read, wrapping either a GetCart or a GetCartV2, so callers branch on the
 * case with when.
 */
package com.sydenex.android.cep.myCoke.provider.cart

import com.sydenex.android.cep.myCoke.model.restapi.GetCart
import com.sydenex.android.cep.myCoke.model.restapi.GetCartV2

sealed class CartResponse {
    data class CartDetails(var cart: GetCart) : CartResponse()
    data class CartV2Details(val cart: GetCartV2) : CartResponse()

}
