/*
 * Pairs a required type string with a required url string.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class Attributes(
    val type: String,
    val url: String
)
