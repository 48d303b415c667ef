/*
 * Describes one cart by outlet and cartId, with its items; easyOrder is untyped and may be null.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class GetCart(
    val outletID: String,
    val externalOutletNumber: String,
    val cartId: String,
    val easyOrder: Any?,
    val items: List<OrderItems>
)
