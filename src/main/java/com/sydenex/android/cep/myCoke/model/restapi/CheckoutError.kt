/*
 * Holds one checkout error; each field defaults to null if omitted.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class CheckoutError
(
    val message: String? = null,
    val errorDetail: String? = null,
    val errorCode: String? = null
)
