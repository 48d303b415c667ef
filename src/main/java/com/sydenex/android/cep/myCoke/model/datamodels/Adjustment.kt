/*
 * Holds one adjustment: a required amount plus optional description and adjustment text.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class Adjustment(
    val description: String?,
    val amount: String,
    val adjustment: String?
)
