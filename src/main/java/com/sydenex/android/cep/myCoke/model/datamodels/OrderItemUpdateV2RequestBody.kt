/*
 * Has the same shape as OrderItemUpdateRequestBody, but the reassignable action field is named
 * dmlAction.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class OrderItemUpdateV2RequestBody(
    var dmlAction: String,
    val sku: String,
    val quantity: Int
)
