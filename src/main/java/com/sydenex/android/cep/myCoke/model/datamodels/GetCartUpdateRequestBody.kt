/*
 * Holds outlet identifiers, bpNumber and item changes, which toGetCartUpdateV2RequestBody converts
 * to the V2 body.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class GetCartUpdateRequestBody(
    val externalOutletNumber: String,
    val outletID: String,
    val items: List<OrderItemUpdateRequestBody>,
    val bpNumber: String
)
