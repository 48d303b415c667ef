/*
 * Holds one line item's product codes, text, image, string prices, integer quantity and
 * adjustments as immutable values.
 */
package com.sydenex.android.cep.myCoke.model.restapi

/**
 * Generated equality covers all fourteen properties, the adjustments list included.
 */
data class LineItem(
        val adjustments : List<Adjustment>,
        val basePrice : String,
        val description : String,
        val gtin : String,
        val itemPrice : String,
        val itemNetPrice : String,
        val unitPrice : String,
        val quantity : Int,
        val sku : String,
        val tradeMark : String,
        val uom: String,
        val suom: String,
        val upc: String,
        val image: String
)
