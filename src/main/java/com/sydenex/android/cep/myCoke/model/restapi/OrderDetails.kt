/*
 * Holds the details of one order as plain values, with amounts, dates and statuses all kept as
 * Strings and left unparsed.
 */
package com.sydenex.android.cep.myCoke.model.restapi

/**
 * Only orderReferenceNumber may be null; every other field must be supplied, and data-class
 * equality compares all fields.
 */
data class OrderDetails(
    val deliveryCharges: String,
    val deliveryDate: String,
    val deliveryInstructions: String,
    val externalReferenceNumber: String,
    val creditStatus: String,
    val lineItems: List<LineItem>,
    val minimumOrderQuantityFee: String,
    val netInvoice: String,
    val orderCreateDateTime: String,
    val salesforceOrderID: String,
    val poNumber: String,
    val salesDocumentNumber: String,
    val statusFlag: String,
    val statusMessage: List<String>,
    val totalDiscount: String,
    val totalEmptyAmount: String,
    val totalProduct: String,
    val totalProductAfterDiscount: String,
    val totalTax: String,
    val orderReferenceNumber: String?,
)
