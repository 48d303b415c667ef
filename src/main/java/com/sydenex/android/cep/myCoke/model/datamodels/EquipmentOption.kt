/*
 * Holds a single label/value choice; both fields default to empty strings.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class EquipmentOption(
    val label: String = "",
    val value: String = ""
)
