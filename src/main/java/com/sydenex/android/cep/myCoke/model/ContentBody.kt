/*
 * Content block mapped by Gson, where bulletPoints reads the "bulletpoints" JSON key and may be
 * null.
 */
package com.sydenex.android.cep.myCoke.model

import com.google.gson.annotations.SerializedName

data class ContentBody(
    val title: String = "",
    val description: String = "",
    @SerializedName("bulletpoints")
    val bulletPoints: List<String>?
)
