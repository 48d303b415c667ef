/*
 * Immutable name and gender strings, held by Message as its voice.
 */
package com.sydenex.android.cep.myCoke.provider.infobip

data class Voice(
    val name: String,
    val gender: String
)
