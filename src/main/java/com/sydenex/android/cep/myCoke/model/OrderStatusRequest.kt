/*
 * Groups an order id, a language value and a flag requesting an invoice PDF.
 */
package com.sydenex.android.cep.myCoke.model

data class OrderStatusRequest(
    val salesforceOrderId: String,
    val resLang: String,
    val getInvoicePDF: Boolean
)
