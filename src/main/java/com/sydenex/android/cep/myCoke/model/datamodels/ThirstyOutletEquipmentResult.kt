/*
 * Holds an equipment list that defaults to empty but can still be given null explicitly.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class ThirstyOutletEquipmentResult(
    val equipmentList: List<ThirstyEquipmentList>? = emptyList()
)
