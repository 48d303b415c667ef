/*
 * Pairs a SKU with an integer quantity, without LineItem's prices or descriptive fields.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class LineItems(
    val sku: String,
    val quantity: Int
)
