/*
 * Wraps a list of stored payment items as one response object.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class StoredPaymentResponse(
    val items: List<PaymentItem>
)
