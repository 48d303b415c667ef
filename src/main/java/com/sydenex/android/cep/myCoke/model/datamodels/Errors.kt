/*
 * Gson model with one mutable, nullable message, null by default.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class Errors constructor(
    @SerializedName("message")
    var message: String? = null
)
