/*
 * Wraps order details with a status string and a list of messages.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class CreateOrderResponse(
    val results: OrderDetails,
    val responseStatus: String,
    val responseStatusMessage: List<String>,
)
