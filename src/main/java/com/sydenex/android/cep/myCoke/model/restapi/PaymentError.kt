/*
 * Describes one payment error, in which the message, the detail and the code may each be null.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class PaymentError(
    val message: String?,
    val errorDetail: String?,
    val errorCode: String?,
)
