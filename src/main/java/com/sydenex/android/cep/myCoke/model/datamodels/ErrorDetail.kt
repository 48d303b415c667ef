/*
 * Gson model pairing error detail text with its code; both are declared non-null with no defaults.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class ErrorDetail constructor(
    @SerializedName("errorDetail")
    val errorDetail: String,
    @SerializedName("errorCode")
    val errorCode: String
)
