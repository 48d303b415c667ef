/*
 * Request body with a live-chat config flag and a list of feature flag names, serialized by Gson
 * under matching keys.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class ConfigRequestData(
    @SerializedName("getLiveChatConfig")
    val getLiveChatConfig: Boolean,

    @SerializedName("featureFlags")
    val featureFlags:List<String>
)
