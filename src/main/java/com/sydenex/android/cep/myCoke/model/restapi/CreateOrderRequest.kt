/*
 * Bundles the values sent to create an order for a cart and outlet; only storedPaymentId and
 * PONumber may be null, while the other fields, including lineItems, must always be given.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class CreateOrderRequest(
    val isCreateOrder: Boolean,
    val cartId: String,
    val externalOutletNumber: String,
    val deliveryDate: String,
    val storedPaymentId: String?,
    val deliveryInstructions: String,
    val resLang: String,
    val PONumber: String?,
    val pickupCo2Canisters: Boolean,
    val returnableGlassBottles: Boolean,
    val source: String,
    val paymentMethod: String,
    val lineItems: List<LineItems>,
)
