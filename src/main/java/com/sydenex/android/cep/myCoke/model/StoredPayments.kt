/*
 * Builds the stored-payment list from query data; a null anywhere on the customer path gives an
 * empty list, and null items are dropped.
 */
package com.sydenex.android.cep.myCoke.model

import com.amazonaws.myCoke.StoredPaymentQuery

class StoredPayments(val storedPayment: List<StoredPayment>) {

    constructor(data: StoredPaymentQuery.Data?): this(
        data?.customer()?.storedPayments()?.items()?.filterNotNull()?.map {
            StoredPayment(it)
        }?: listOf())

}
