/*
 * Describes one order summary with its items; every field, the items list included, is nullable
 * with no default.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class OrderV2(
    val transactionId: String?,
    val orderReferenceNumber: String?,
    val sapId: String?,
    val orderID: String?,
    val orderDate: String?,
    val netInvoice: String?,
    val items: List<Item>?,
    val interPretedStatus: String?,
    val deliveryDate: String?,
    val accountName: String?
)
