/*
 * Cart update body built by toGetCartUpdateV2RequestBody, which sets businessUnit to "FS".
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class GetCartUpdateV2RequestBody(
    val outletACN: String,
    val bpNumber: String,
    val businessUnit: String,
    val resLang: String,
    val cartItems: List<OrderItemUpdateV2RequestBody>
)
