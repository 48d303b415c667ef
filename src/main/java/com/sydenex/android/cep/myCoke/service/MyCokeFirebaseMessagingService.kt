/*
 * Receives Firebase Cloud Messaging callbacks and turns them into in-app notifications or
 * notification re-initialisation. Messages with a notification payload go through
 * showInAppNotification. That method fetches notification options on a new thread and builds a
 * Notification from the payload plus the option matching the message's category. Data-only
 * messages and token refreshes only call initNotifications, and only when notifications are
 * enabled.
 */
package com.sydenex.android.cep.myCoke.service

import com.sydenex.android.cep.base.infrastructure.common.NotificationPermissionManager
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.Notification
import com.sydenex.android.cep.myCoke.model.NotificationOption
import com.sydenex.android.cep.myCoke.model.NotificationOptionItem
import com.sydenex.android.cep.myCoke.provider.notification.GetNotificationOptionsOperation
import com.sydenex.android.cep.myCoke.provider.notification.NotificationRepository
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
  Notifications Service
 */
class MyCokeFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Shared by the forced-subscription path and onNewToken; does nothing when notifications are
     * disabled for this context.
     */
    private fun initNotificationsIfEnabled() {
        if (NotificationPermissionManager.instance.isNotificationEnabled(this)) {
            NotificationPermissionManager.instance.initNotifications()
        }
    }

    private fun showInAppNotification(remoteMessage: RemoteMessage) {
        LogUtil.i(" called with $remoteMessage")
        val operation = GetNotificationOptionsOperation(object : Listener<NotificationOption>() {
            override fun onSuccess(notificationOptions: NotificationOption) {
                LogUtil.i("GetNotificationOptionsOperation success. result: ${notificationOptions.items}")

                // Matches the data entry "category" against option ids; a missing category or no
                // match leaves the option null and the image URL empty.
                val notificationOption: NotificationOptionItem? =
                    notificationOptions.items.firstOrNull {
                        remoteMessage.data["category"] == it.id
                    }
                // Checked again inside the callback; with no notification payload, nothing is
                // shown.
                remoteMessage.notification?.let {
                    // A missing title, body or channel id becomes an empty string, and the channel
                    // id serves as the notification id.
                    NotificationRepository.getInstance().showNotification(
                        Notification(
                            title = it.title ?: "",
                            message = it.body ?: "",
                            imgUrl = notificationOption?.normalImage ?: "",
                            id = it.channelId ?: "",
                            data = remoteMessage.data

                        )
                    )
                }
            }

            override fun onError(exception: FCException) {
                LogUtil.e("Failed with: $exception")
            }
        })

        // Runs the options request off the calling thread, so onMessageReceived returns before the
        // notification is shown.
        operation.executeInNewThread()
    }

    /**
     * There are two types of message: notification message and data message.
     * [Notification messages] are delivered to getNotification() of the RemoteMessage.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        LogUtil.i("From: ${remoteMessage.from}")

        if (remoteMessage.notification != null) {
            val notification =  remoteMessage.notification
            LogUtil.i("Message Notification Body: ${notification?.body}")
            showInAppNotification(remoteMessage)
        } else {
            LogUtil.i("Silent push notification")
            // Only the exact string "true" forces the subscription flow; any other value or a
            // missing key is ignored.
            val subscriptionNeeded = remoteMessage.data["forceSubscription"] == "true"
            if (subscriptionNeeded) {
                LogUtil.i("Force subscription flow")
                initNotificationsIfEnabled()
            } else {
                LogUtil.i("Silent push notification ignored")
            }
        }
    }

    /**
     * Called when a new registration token is generated.
     */
    override fun onNewToken(token: String) {
        LogUtil.i("Refreshed token: $token")

        initNotificationsIfEnabled()
    }
}
