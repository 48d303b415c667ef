package com.sydenex.android.cep.myCoke.model

import com.google.gson.annotations.SerializedName

/**
 * Represents the content body
 * of an in-app message.
 *
 * @property title The title of the in-app message.
 * @property summary The message summary.
 * @property buttonText The text for the button.
 * @property dismissHandler What happens when the message is exited.
 */

data class InAppMessageContent(
        @SerializedName("title")
        val title: String?,

        @SerializedName("summary")
        val summary: String?,

        @SerializedName("button_text")
        val buttonText: String?,

        @SerializedName("dismiss_handler")
        val dismissHandler: String?
)
