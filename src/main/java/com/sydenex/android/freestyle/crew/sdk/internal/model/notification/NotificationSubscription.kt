/*
 * Wraps a list of subscription items, which is empty when none are given.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.model.notification

data class NotificationSubscription(
    val applicationSubscriptions: List<NotificationSubscriptionItem> = emptyList()
)
