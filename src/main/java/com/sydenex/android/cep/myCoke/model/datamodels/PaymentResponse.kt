/*
 * Wraps a StoredPaymentsData value, which may not be null, under the data field.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class PaymentResponse(val data:StoredPaymentsData)
