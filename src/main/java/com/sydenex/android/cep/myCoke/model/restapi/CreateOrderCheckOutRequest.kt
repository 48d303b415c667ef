/*
 * Gathers the fields of a checkout order; only cartId, PONumber and storedPaymentId may be null,
 * and every other field must be supplied.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class CreateOrderCheckOutRequest
(
    val bpNumber: String,
    val deliveryDate: String,
    val source: String,
    val cartId: String?,
    val pickupCo2Canisters: Boolean,
    val deliveryInstructions: String,
    val PONumber: String?,
    val storedPaymentId: String?,
    val resLang: String,
    val hasPaymentData: Boolean
)
