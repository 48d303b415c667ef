/*
 * Carries a single non-null order reference number as an immutable value with generated equality
 * and copy.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class OrderUpdatePayment(
    val orderReferenceNumber: String
)
