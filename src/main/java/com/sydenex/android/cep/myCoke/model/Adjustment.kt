/*
 * Groups three required strings, with amount kept as a String rather than a number.
 */
package com.sydenex.android.cep.myCoke.model

data class Adjustment(val adjustment: String, val amount: String, val description: String)
