/*
 * Holds one line item's adjustments and string fields, with prices and quantity kept as text; only
 * basePrice and suom may be null.
 */
package com.sydenex.android.cep.myCoke.model

data class LineItem(
  val adjustments: List<Adjustment>,
  val basePrice: String?,
  val description: String,
  val gtin: String,
  val itemPrice: String,
  val itemNetPrice: String,
  val unitPrice: String,
  val quantity: String,
  val sku: String,
  val tradeMark: String,
  val uom: String,
  val suom: String?,
  val upc: String,
  val image: String
)
