/*
 * Container of language options plus placeholders; Gson also reads the items from the JSON key
 * "itemsLanguage".
 */
package com.sydenex.android.cep.myCoke.model

import com.google.gson.annotations.SerializedName

data class MultiLanguageModel(
    @SerializedName(value = "items", alternate = ["itemsLanguage"])
    val items: List<MultiLanguageOption> = listOf(),
    val itemsPlaceholder: List<ItemPlaceHolder> = listOf(),
)
