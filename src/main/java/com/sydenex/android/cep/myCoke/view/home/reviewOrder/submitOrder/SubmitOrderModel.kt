package com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder

/**
 * Immutable model class for a SubmitOrder.
 */
data class SubmitOrderModel(
    val totalItems: Int,
    val totalAmount: String
)
