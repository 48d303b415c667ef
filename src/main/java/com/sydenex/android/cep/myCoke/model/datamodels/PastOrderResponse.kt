/*
 * Holds one past order: its header values and its list of Item entries.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

/**
 * Only orderReferenceNumber may be null; dates and netInvoice stay as plain strings.
 */
data class PastOrderResponse(
    val orderDate: String,
    val deliveryDate: String,
    val orderID: String,
    val outletNumber: String,
    val externalOutletNumber: String,
    val accountName: String,
    val transactionId: String,
    val netInvoice: String,
    val interpretedStatus: String,
    val items: List<Item>,
    val orderReferenceNumber: String?
)
