/*
 * Holds a plain label and value string pair, with no defaults or logic.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

data class EquipmentLocationUIModel(
    val label: String,
    val value: String
)
