/*
 * Gson-parsed migration screen content: title, headers, button labels, footer, a time value and
 * optional Android settings.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Fields without annotations map to JSON keys of the same name, and config stays null when
 * "android_config" is absent.
 */
data class MigrationDetail(
    val title: String = "",

    val header: String = "",

    @SerializedName("sub_header")
    val subHeader: String = "",

    @SerializedName("button_label")
    val buttonLabel: String = "",

    @SerializedName("new_invite_button_label")
    val newButtonLabel: String = "",

    @SerializedName("footer_message")
    val footerMessage: String = "",

    val time: Int = 0,

    @SerializedName("android_config")
    val config: MigrationConfig? = null
)
