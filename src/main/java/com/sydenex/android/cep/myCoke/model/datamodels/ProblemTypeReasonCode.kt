/*
 * Reason code object nested in an option; the code string accepts the "reasonCode" or
 * "troubleCode" key.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class ProblemTypeReasonCode(
    val id: String = "",
    @SerializedName(value = "reasonCode", alternate = ["troubleCode"])
    val reasonCode: String = "",
    val phoneFix: Boolean = false
)
