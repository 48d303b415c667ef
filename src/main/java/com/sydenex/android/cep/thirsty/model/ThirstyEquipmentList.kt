/*
 * Holds one equipment entry as strings that default to empty.
 */
package com.sydenex.android.cep.thirsty.model

data class ThirstyEquipmentList(
    val label: String = "",
    val value: String = "",
    val displayLabel: String = "",
    val count: String = "",
    val troubleCodeId: String = ""
)
