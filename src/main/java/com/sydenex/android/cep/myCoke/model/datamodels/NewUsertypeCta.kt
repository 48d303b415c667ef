/*
 * Gson model for a call to action with a title, description, hyperlink text and URL, each
 * defaulting to empty.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class NewUsertypeCta(
    @SerializedName("title")
    val title: String = "",

    @SerializedName("description")
    val description: String = "",

    @SerializedName("hyperlink_text")
    val hyperlink_text: String = "",

    @SerializedName("url")
    val url: String = ""

)
