/*
 * Every field is nullable, so callers must check order and errors before using them.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class CreateOrderUpdatePaymentResponse(
    val order: OrderUpdatePayment?,
    val errors: PaymentErrorResponse?,
    val cartId: String?,
)
