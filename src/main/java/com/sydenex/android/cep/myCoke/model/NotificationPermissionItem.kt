/*
 * Pairs a notification category with a mutable on/off state; every field has a default.
 */
package com.sydenex.android.cep.myCoke.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class NotificationPermissionItem(
    val category: String = "",
    val displayName: String = "",
    var state: Boolean = false
) {
    /**
     * Copies category and state from the like-named item, always leaving displayName empty.
     */
    internal constructor(item: com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationPermissionItem) : this(
        category = item.category,
        displayName = "",
        state = item.state
    )
}
