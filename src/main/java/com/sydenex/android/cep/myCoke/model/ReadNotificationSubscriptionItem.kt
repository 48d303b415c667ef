/*
 * Describes one subscription entry: application and action strings, a raw Gson JsonObject config,
 * and three boolean flags.
 */
package com.sydenex.android.cep.myCoke.model

import com.google.gson.JsonObject

/**
 * Only config has no default, so every construction must supply it; the strings default to empty
 * and the flags to false.
 */
data class ReadNotificationSubscriptionItem(
    val application: String = "",
    val action: String = "",
    val config: JsonObject,
    val sendOutlets: Boolean = false,
    val showAuthenticated: Boolean = false,
    val showNotAuthenticated: Boolean = false
)
