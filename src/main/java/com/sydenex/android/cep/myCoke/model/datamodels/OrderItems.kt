/*
 * Holds one order line's shipment details as text; every field is a nullable String defaulting to
 * empty.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class OrderItems(
    val id: String? = "",
    val trackingNumber: String? = "",
    val orderItemNumber: String? = "",
    val partDescription: String? = "",
    val quantity: String? = "",
    val actualShipDate: String? = "",
    val carrier: String? = ""
)
