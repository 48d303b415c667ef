/*
 * Pairs a nullable color string with a nullable key.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

data class DispenserColorStateUiModel(
    val color: String?,
    val key: String?
)
