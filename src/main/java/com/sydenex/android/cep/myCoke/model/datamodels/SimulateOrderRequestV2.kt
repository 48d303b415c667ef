/*
 * A shorter simulation request where only resLang, cartId and deliveryDate lack defaults, and
 * which has no isCreateOrder flag.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class SimulateOrderRequestV2(
    val resLang: String?,
    val source: String = "MOBILE",
    val cartId: String,
    val deliveryDate: String,
    val bpNumber: String = "",
    val pickupCo2Canisters: Boolean = false,
    val lineItems: List<LineItem> = listOf(),
)
