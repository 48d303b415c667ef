/*
 * Carries an optional integer error code read from the JSON key errorCode.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class MessageString(
    @SerializedName("errorCode")
    val errorCode: Int?
)
