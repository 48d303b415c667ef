/*
 * Pairs a color string with a key string, and neither may be null.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class DispenserColorModel(
    val color: String,
    val key: String
)
