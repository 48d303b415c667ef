/*
 * Lists an outlet's cart items, and the unauthorized entries default to an empty list when the
 * caller omits them.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class UpdateCart(
    val outletID: String,
    val externalOutletNumber: String,
    val items: List<CartItem>,
    val unauthorized: List<Any> = emptyList(),
)
