/*
 * Has the same fields as EquipmentOption but is a distinct type, so the two are not
 * interchangeable.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class EquipmentOptions(
    val label: String = "",
    val value: String = ""
)
