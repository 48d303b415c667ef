/*
 * Gson-mapped in-app message settings: per-platform switches and versions, region, a close button
 * flag and content keyed by string.
 */
package com.sydenex.android.cep.myCoke.model

import com.google.gson.annotations.SerializedName

/**
 * Defaults apply only through the Kotlin constructor; Gson builds instances without it, so an
 * absent key leaves its field null.
 */
data class InAppMessageConfig(
    @SerializedName("id")
    val id: String?,
    @SerializedName("iOS")
    val isIosEnabled: Boolean? = false,
    @SerializedName("ios_version")
    val iosVersion: String?,
    @SerializedName("androidOS")
    val isAndroidEnabled: Boolean? = true,
    @SerializedName("android_version")
    val androidVersion: String?,
    @SerializedName("android_app_version")
    val androidAppVersion: String?,
    @SerializedName("ios_app_version")
    val iosAppVersion: String?,
    @SerializedName("region")
    val region: String?,
    @SerializedName("close_button_enabled")
    val isCloseButtonEnabled: Boolean? = false,
    @SerializedName("content")
    val content: Map<String, InAppMessageContent>?,
)
