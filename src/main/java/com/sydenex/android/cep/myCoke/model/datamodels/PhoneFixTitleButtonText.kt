/*
 * Carries a message and a button label, which Gson reads from the JSON keys message and
 * button_label.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class PhoneFixTitleButtonText(
    @SerializedName("message")
    val message: String = "",
    @SerializedName("button_label")
    val button_label: String = ""
)
