/*
 * Holds label/value location items; there are no defaults, so every field must be supplied.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class EquipmentLocation(
    val items: List<Item>
) {
    data class Item(
        val label: String,
        val value: String
    )
}
