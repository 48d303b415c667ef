/*
 * Holds a list of notification history entries, empty unless one is supplied.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.model.notification

data class NotificationHistory(val notifications: List<NotificationHistoryItem> = emptyList())
