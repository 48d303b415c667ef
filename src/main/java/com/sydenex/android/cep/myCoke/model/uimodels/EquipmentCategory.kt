/*
 * Models a listed equipment category with label and value, or a not-listed entry holding only a
 * name and an image URL.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

sealed class EquipmentCategory {
    data class EquipmentNotListedUiState(
        val name: String,
        val imageUrl: String
    ) : EquipmentCategory()

    data class EquipmentCategoryUiState(
        val name: String,
        val label: String,
        val value: String,
        val imageUrl: String
    ) : EquipmentCategory()

}
