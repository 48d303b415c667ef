/*
 * Carries the inputs of an order simulation as one immutable value.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

/**
 * Callers must pass cartId, externalOutletNumber, deliveryDate and the three nullable fields; the
 * rest default to MOBILE, false, empty strings or no line items.
 */
data class SimulateOrderRequest(

    val resLang: String?,
    val source: String = "MOBILE",
    val isCreateOrder: Boolean = false,
    val cartId: String,
    val externalOutletNumber: String,
    val deliveryDate: String,
    val paymentMethod: String?,
    val storedPaymentId: String?,
    val deliveryInstructions: String = "",
    val PONumber: String = "",
    val bpNumber: String = "",
    val pickupCo2Canisters: Boolean = false,
    val returnableGlassBottles: Boolean = false,
    val lineItems: List<LineItem> = listOf(),

    )
