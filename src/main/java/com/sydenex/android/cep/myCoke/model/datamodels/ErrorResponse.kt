/*
 * Gson model holding one required errorMessage string.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("errorMessage")
    val errorMessage :String
)
