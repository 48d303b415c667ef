/*
 * Holds one support contact as a label string paired with its value string.
 */
package com.sydenex.android.cep.myCoke.model

data class SupportContactNumberItem (
    val label: String,
    val value: String
)
