/*
 * Holds the extra fields of a history entry as an app-side data class built from the SDK's
 * matching object.
 */
package com.sydenex.android.cep.myCoke.model

import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationHistoryItemData as FreestyleCrewNotificationHistoryItemData

/**
 * Every field defaults to an empty string or false, so callers can build an instance with only the
 * fields they need.
 */
data class NotificationHistoryItemData(
    val detailBody: String = "",
    val action: String = "",
    val url: String = "",
    val outletId: String = "",
    val externalOutletNumber: String = "",
    val application: String = "",
    val category: String = "",
    val signInRequired: Boolean = false,
    val pastOrderId: String = "",
    val externalUrl: String = "",
    val number: String = "",
    val freestyleOutletId: String = "",
    val dispenserSerialNumber: String = "",
    val selectedTab: String = ""
) {
    /**
     * Internal converter that copies all fourteen fields by name from the SDK object, so
     * reordering the parameters here cannot swap values.
     */
    internal constructor(
        data: FreestyleCrewNotificationHistoryItemData
    ) : this(
        detailBody = data.detailBody,
        action = data.action,
        url = data.url,
        outletId = data.outletId,
        externalOutletNumber = data.externalOutletNumber,
        application = data.application,
        category = data.category,
        signInRequired = data.signInRequired,
        pastOrderId = data.pastOrderId,
        externalUrl = data.externalUrl,
        number = data.number,
        freestyleOutletId = data.freestyleOutletId,
        dispenserSerialNumber = data.dispenserSerialNumber,
        selectedTab = data.selectedTab
    )
}
