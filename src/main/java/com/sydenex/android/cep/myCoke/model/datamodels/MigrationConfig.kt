/*
 * Gson-parsed migration settings: an always-open-app flag, web title, web link and store URL, plus
 * a second set under "new_invite_" keys.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-arg constructor that Gson can use, and absent
 * keys stay false or empty.
 */
data class MigrationConfig(

    @SerializedName("always_open_app")
    val openApp: Boolean = false,

    @SerializedName("web_title")
    val webtitle: String = "",

    @SerializedName("web_link")
    val webLink: String = "",

    @SerializedName("store_url")
    val storeUrl: String = "",

    @SerializedName("new_invite_always_open_app")
    val newInviteOpenApp: Boolean = false,

    @SerializedName("new_invite_web_title")
    val newInviteWebtitle: String = "",

    @SerializedName("new_invite_web_link")
    val newInviteWebLink: String = "",

    @SerializedName("new_invite_store_url")
    val newInviteStoreUrl: String = ""
)
