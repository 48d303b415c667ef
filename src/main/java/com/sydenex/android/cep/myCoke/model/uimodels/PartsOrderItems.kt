/*
 * Holds one line of a parts order as non-null strings, quantity included.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

data class PartsOrderItems(
    val id: String,
    val trackingNumber: String,
    val orderItemNumber: String,
    val partDescription: String,
    val quantity: String,
    val actualShipDate: String,
    val carrier: String
)
