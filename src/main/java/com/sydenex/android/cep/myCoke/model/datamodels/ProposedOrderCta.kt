/*
 * Holds the button label texts read from JSON under snake_case keys. Every field defaults to an
 * empty string, so Kotlin also generates a no-argument constructor.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class ProposedOrderCta(
    @SerializedName("view_past_orders_text")
    val viewPastOrderText: String = "",
    @SerializedName("add_to_cart_text")
    val addToCart: String = "",
    @SerializedName("reset_text")
    val reset_text: String = "",
    @SerializedName("next_text")
    val nextText: String = "",
    @SerializedName("share_button_text")
    val shareButtonText: String = ""
)
