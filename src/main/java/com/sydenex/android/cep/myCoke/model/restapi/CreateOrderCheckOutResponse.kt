/*
 * Carries a checkout reply: an optional order and payment errors, plus a non-null cart id.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class CreateOrderCheckOutResponse(
    val order: String?,
    val errors: List<PaymentError>?,
    val cartId: String
)
