/*
 * Turns a stored payment record into a value object of plain strings. The secondary constructor
 * accepts a null PaymentItem or null fields and puts an empty string in place of each, so no
 * property is null.
 */
package com.sydenex.android.cep.myCoke.model

import com.sydenex.android.cep.myCoke.model.datamodels.PaymentItem

data class PaymentItemData(
    val cardType: String,
    val displayName: String,
    val accountNumber: String,
    val expMonth: String,
    val expYear: String,
    val paymentType: String,
    val id: String
) {

    constructor(storedPayment: PaymentItem?) : this(
        storedPayment?.cardType ?: "",
        storedPayment?.displayName ?: "",
        storedPayment?.accountNumber ?: "",
        storedPayment?.expMonth ?: "",
        storedPayment?.expYear ?: "",
        storedPayment?.paymentType ?: "",
        storedPayment?.id ?: ""
    )
}
