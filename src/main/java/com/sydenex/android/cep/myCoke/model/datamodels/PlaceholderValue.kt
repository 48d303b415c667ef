/*
 * Holds one key and its string value; constructor order is value, then key.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class PlaceholderValue(
    val value: String,
    val key: String
)
