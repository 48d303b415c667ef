/*
 * Describes one item by SKU and quantity, with display fields and an optional legacy material id.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class Item(

	val sku: String,

	val quantity: Int,

	val description: String,

	val tradeMark: String,

	val image: String,

	val legacyMaterialId: String?
)
