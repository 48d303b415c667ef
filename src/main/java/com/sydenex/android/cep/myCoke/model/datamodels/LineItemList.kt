/*
 * Holds one item line with sku, description, quantity, prices and a list of Adjustment entries;
 * most codes may be null.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class LineItemList(
    val upc: String?,
    val uom: String?,
    val unitPrice: String,
    val tradeMark: String?,
    val suom: String?,
    val sku: String,
    val quantity: String,
    val parentItem: String?,
    val multipleCheck: String?,
    val itemPrice: String?,
    val itemNetPrice: String,
    val gtin: String?,
    val easyOrderItem: String?,
    val description: String,
    val basePrice: String?,
    val adjustments: List<Adjustment>


)
