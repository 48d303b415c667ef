/*
 * Holds one adjustment as three strings, with the amount stored as text.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class Adjustment
(
    val adjustment: String,
    val amount: String,
    val description: String
)
