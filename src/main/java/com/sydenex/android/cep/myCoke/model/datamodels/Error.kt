/*
 * Gson model of an error body with three optional fields, each null when its JSON key is absent.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class Error constructor(
    @SerializedName("errorCode")
    val errorCode: String? = null,
    @SerializedName("responseStatus")
    val responseStatus: String? = null,
    @SerializedName("responseStatusMessage")
    val responseStatusMessage: List<String>? = null,
)
