/*
 * Pairs a status and message with the cart's items and a cartId that may be null.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class GetCartV2(  val status: String,
                       val message: String,
                       val cartItems: List<CartItems>,
                       val cartId: String?)
