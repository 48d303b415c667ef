/*
 * Holds one named configuration value as a pair of strings.
 */
package com.sydenex.android.cep.myCoke.model

data class Config(
    val name: String,
    val value: String
)
