/*
 * Pairs language-region strings with raw JSON content; Gson also fills those strings from the key
 * "language".
 */
package com.sydenex.android.cep.myCoke.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class MultiLanguageOption(
    @SerializedName(value = "languageRegions", alternate = ["language"])
    val languageRegions: List<String> = emptyList(),
    val content: JsonObject
)
