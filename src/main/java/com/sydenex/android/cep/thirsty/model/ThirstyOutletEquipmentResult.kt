package com.sydenex.android.cep.thirsty.model

// Outlet Equipment
data class ThirstyOutletEquipmentResult @JvmOverloads constructor(
    val equipmentList: List<ThirstyEquipmentList>? = emptyList()
)
