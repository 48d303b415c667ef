/*
 * Request body for updating one item by sku and quantity; only action can be reassigned after
 * construction.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class OrderItemUpdateRequestBody(
    var action: String,
    val sku: String,
    val quantity: Int
)
