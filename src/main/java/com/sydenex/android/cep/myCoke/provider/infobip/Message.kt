/*
 * Immutable holder for a voice, a text, a language, two origin strings, two destination strings
 * and an anonymization flag.
 */
package com.sydenex.android.cep.myCoke.provider.infobip

data class Message(
    val voice: Voice,
    val text: String,
    val language: String,
    val fromB: String,
    val from: String,
    val destinationB: String,
    val destinationA: String,
    val anonymization: Boolean
)
