/*
 * Carries an order's status, line items, delivery and credit details; only errors and
 * deliveryInstructions accept null.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class OrderStatusResultModel(
    val orderCreateDateTime: String,
    val lineItems: List<LineItemList>,
    val errors: Any?,
    val deliveryInstructions: String?,
    val deliveryDate: String,
    val deliveryCharges: String,
    val creditStatus: String
)
