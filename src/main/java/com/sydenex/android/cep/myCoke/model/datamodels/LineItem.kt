/*
 * Pairs a sku with an integer quantity; equality compares both values.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class LineItem(
    val sku: String,
    val quantity: Int
)
