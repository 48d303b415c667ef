/*
 * Immutable code and description pair whose equality compares both fields.
 */
package com.sydenex.android.cep.myCoke.model

data class PaymentMethod(
    val code: String,
    val description: String
) {
}
