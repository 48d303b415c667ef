/*
 * Copies the SDK's notification history entry into an app-side data class, field by field, and
 * converts its nested data as well.
 */
package com.sydenex.android.cep.myCoke.model

import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationHistoryItem as FreestyleCrewNotificationHistoryItem

data class NotificationHistoryItem(
    val id: String,
    val title: String,
    val body: String,
    val detailBody: String,
    val read: Boolean,
    val category: String,
    val date: Long,
    val data: NotificationHistoryItemData
) {
    /**
     * Internal, so only this module can build one from the SDK type; the nested data goes through
     * NotificationHistoryItemData's own converter.
     */
    internal constructor(item: FreestyleCrewNotificationHistoryItem) : this(
        id = item.id,
        title = item.title,
        body = item.body,
        detailBody = item.detailBody,
        read = item.read,
        category = item.category,
        date = item.date,
        data = NotificationHistoryItemData(item.data)
    )
}
