/*
 * Describes one payment method for display, with a card status and an optional expiry date that
 * defaults to null.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

import java.util.Date

data class PaymentView(
    val cardType: String,
    val paymentType: String,
    val displayName: String,
    val accountNumber: String,
    val paymentDescription: String,
    val cardStatus: CardStatus,
    val expDate: Date? = null
)
