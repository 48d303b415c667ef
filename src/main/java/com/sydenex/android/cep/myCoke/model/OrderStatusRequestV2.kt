/*
 * Carries the same fields as OrderStatusRequest, but keyed by an order reference number.
 */
package com.sydenex.android.cep.myCoke.model

data class OrderStatusRequestV2(
    val orderReferenceNumber: String,
    val resLang: String,
    val getInvoicePDF: Boolean
)
