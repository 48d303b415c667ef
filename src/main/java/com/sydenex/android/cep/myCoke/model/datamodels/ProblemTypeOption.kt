/*
 * One selectable answer within ProblemType options; its nested reason code is read from the JSON
 * key "reasonCode" or "troubleCode".
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class ProblemTypeOption(
    val label: String = "",
    val value: String = "",
    val id: String = "",
    @SerializedName(value = "reasonCode", alternate = ["troubleCode"])
    val reasonCode: ProblemTypeReasonCode?,
    val categoryFeature: String = ""
)
