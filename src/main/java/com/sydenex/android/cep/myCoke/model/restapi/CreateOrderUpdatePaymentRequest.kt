/*
 * Groups the fields for an order payment update; only sapId, source, resLang and the two Boolean
 * flags are non-null.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class CreateOrderUpdatePaymentRequest(
    val sapId: String,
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
