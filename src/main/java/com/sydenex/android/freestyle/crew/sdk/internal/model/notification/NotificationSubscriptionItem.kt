/*
 * Describes one subscription: the application, action and config strings, plus an optional outlet
 * list.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.model.notification

data class NotificationSubscriptionItem(
    val application: String,
    val action: String,
    val config: String,
    val outlets: List<String>?
)
