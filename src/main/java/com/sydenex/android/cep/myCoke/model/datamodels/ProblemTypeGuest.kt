/*
 * Gson wrapper whose single nullable field reads the JSON "data" object.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class ProblemTypeGuest(
    @SerializedName("data")
    val `data`: Data? = Data()
)
