/*
 * Holds one equipment entry; every field, including count, is a string that defaults to empty.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class ThirstyEquipmentList(
    val label: String = "",
    val value: String = "",
    val displayLabel: String = "",
    val count: String = "",
    val troubleCodeId: String = ""
)
