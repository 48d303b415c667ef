/*
 * Describes one stored payment option; only id and displayName are required, and the other fields
 * default to null.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class  PaymentItem (
    val id: String,
    val displayName: String,
    val cardType: String? = null,
    val accountNumber: String? = null,
    val expMonth: String? = null,
    val expYear: String? = null,
    val paymentType: String? = null
    )
