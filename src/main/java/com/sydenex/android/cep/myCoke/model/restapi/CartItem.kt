/*
 * Pairs a SKU with a non-nullable integer quantity.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class CartItem(
    val sku: String,
    val quantity: Int
)
