/*
 * Holds an error code and message, both null when not given.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class InnerCheckoutError(
    val errorCode: String? = null,
    val message: String? = null,
)
