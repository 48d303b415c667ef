/*
 * Gson maps the JSON keys token and errorMessage onto these fields, and both default to empty
 * strings.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class JWTToken(
    @SerializedName("token")
    val token:String="",
    @SerializedName("errorMessage")
    val errorMessage:String=""
)
