/*
 * Wraps one customer payments object, which StoredPaymentsV2Response nests under data.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class StoredPaymentsData(
    val customer: CustomerPaymentsData
)
