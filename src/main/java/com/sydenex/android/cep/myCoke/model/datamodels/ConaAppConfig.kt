/*
 * Holds a web link and store URL, mapped by Gson from snake_case keys.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class ConaAppConfig(
    @SerializedName("web_link")
    val webLink: String = "",
    @SerializedName("android_store_url")
    val storeUrl: String = ""
)
