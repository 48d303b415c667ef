/*
 * Flattens one stored-payment query item into a value object of seven strings.
 */
package com.sydenex.android.cep.myCoke.model

import com.amazonaws.myCoke.StoredPaymentQuery

data class StoredPayment (val cardType: String, val displayName: String, val accountNumber: String,
                          val expMonth: String, val expYear: String, val paymentType: String,
                          val id: String) {

    /**
     * Each null field in the item becomes an empty string, so a missing value cannot be told apart
     * from an empty one.
     */
    constructor(storedPayment: StoredPaymentQuery.Item): this(storedPayment.cardType() ?: "",
            storedPayment.displayName() ?: "", storedPayment.accountNumber() ?: "",
            storedPayment.expMonth() ?: "",storedPayment.expYear() ?: "",
            storedPayment.paymentType() ?: "", storedPayment.id() ?: "")
}
