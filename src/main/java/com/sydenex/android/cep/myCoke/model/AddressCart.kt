/*
 * Pairs a required address code with a required Float total.
 */
package com.sydenex.android.cep.myCoke.model

data class AddressCart(
    val addressCode: String,
    val total: Float
)
