/*
 * Describes one equipment entry with count, display label and trouble code id; only
 * equipmentOptions can be reassigned after construction.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class EquipmentList(
    val label: String = "",
    val value: String = "",
    val count: String = "",
    val displayLabel: String = "",
    val troubleCodeId: String = "",
    var equipmentOptions: List<EquipmentOptions> = arrayListOf()
)
