/*
 * Holds language-tagged locations; its nested Item is a separate type from EquipmentLocation.Item.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class EquipmentLocationAPI(
    val language: String,
    val locations: List<Item>
) {
    data class Item(
        val label: String,
        val value: String
    )
}
