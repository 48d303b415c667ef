/*
 * States of the notification settings screen: loading, a ready list of permission items with an
 * updating flag, an error, or missing device notification permission.
 */
package com.sydenex.android.cep.myCoke.view.home.editNotifications

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.NotificationPermissionItem

sealed class EditNotificationState {

    object Loading : EditNotificationState()

    class Ready(
        val notificationPermissionList: List<NotificationPermissionItem>,
        val isUpdating: Boolean = false
    ) : EditNotificationState()

    /**
     * notificationPermissionItem defaults to null, so an error can be built without an item.
     */
    class Error(val exception: FCException, val notificationPermissionItem: NotificationPermissionItem? = null) : EditNotificationState()

    object MissingDevicePermission : EditNotificationState()
}
