/*
 * Gson model of an error response where every field has a non-null default, so a missing key
 * leaves an empty map, string or list.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class ErrorMessage constructor(
    @SerializedName("results")
    val results: Map<String, Any> = emptyMap(),
    @SerializedName("errorCode")
    val errorCode: String = "",
    @SerializedName("responseStatus")
    val responseStatus: String = "",
    @SerializedName("responseStatusMessage")
    val responseStatusMessage: List<String> = emptyList(),
)
