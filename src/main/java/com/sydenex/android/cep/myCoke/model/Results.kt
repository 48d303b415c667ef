/*
 * Carries one order's identifiers, account, charges, delivery details and line items as a plain
 * value; every field is nullable, so callers must handle missing data.
 */
package com.sydenex.android.cep.myCoke.model

data class Results(
    val subresult: Subresult?,
    val sapId: String?,
    val salesforceOrderID: String?,
    val poNumber: String?,
    val orderCreateDateTime: String?,
    val netInvoice: String?,
    val minimumOrderQuantityFee: String?,
    val lineItems: List<LineItem>?,
    val deliveryInstructions: String?,
    val deliveryDate: String?,
    val deliveryCharges: String?,
    val creditStatus: String?,
    val bpNumber: String?,
    val accountName: String?
)
