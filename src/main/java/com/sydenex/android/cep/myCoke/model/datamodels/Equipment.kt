/*
 * Pairs a label and value with its EquipmentOption choices; every field defaults to empty.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class Equipment(
    val equipmentOptions: List<EquipmentOption> = emptyList(),
    val label: String = "",
    val value: String = ""
)
