/*
 * Carries one StoredPaymentResponse, named storedPayments, that must be passed at construction.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class CustomerPaymentsData(val storedPayments : StoredPaymentResponse)
