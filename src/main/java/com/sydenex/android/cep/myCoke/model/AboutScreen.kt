/*
 * Wraps one required text value, which has no default and cannot be null.
 */
package com.sydenex.android.cep.myCoke.model

data class AboutScreen(
    val text: String
)
