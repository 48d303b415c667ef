/*
 * Four-string data class; parentDecisionId is nullable but defaults to empty.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class EquipmentRequest(
    val chosenEquipment: String,
    val sourceType: String,
    val externalOutletNumber: String,
    val parentDecisionId: String? = ""

)
