/*
 * Plain value holder for creating an order with payment data: bpNumber, source, resLang and both
 * Boolean flags are required, while the other fields may be null.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class CreateOrderUpdatePaymentRequestV2(
    val bpNumber: String,
    val deliveryDate: String?,
    val source: String,
    val cartId: String?,
    val pickupCo2Canisters: Boolean,
    val deliveryInstructions: String?,
    val PONumber: String?,
    val storedPaymentId: String?,
    val resLang: String,
    val hasPaymentData: Boolean,
)
