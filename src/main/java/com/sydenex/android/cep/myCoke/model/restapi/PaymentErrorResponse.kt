/*
 * Groups a nullable list of payment errors with an untyped order and a cart id, any of which may
 * be null.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class PaymentErrorResponse(
    val order: Any?,
    val errors: List<PaymentError>?,
    val cartId: String?,
)
