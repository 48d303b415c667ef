/*
 * Routes the app's notification requests (delete, history, permission read and write, mark as
 * read, subscription update and push token registration) to one operation object each and starts
 * it immediately. Every method wraps the caller's listener in an anonymous Listener that writes an
 * AppFlow trace line, then passes the same result or error on. The single shared instance keeps no
 * fields: the StateManager and NetworkEngine are passed in on every call and handed straight to
 * the operation. updateToken adds one step first. It asks Firebase Messaging for the device token
 * and only then starts the registration operation.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.manager

import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationHistory
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationPermission
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationRegistrationId
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationSubscription
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.freestyle.crew.sdk.internal.operation.notification.DeleteNotificationOperation
import com.sydenex.android.freestyle.crew.sdk.internal.operation.notification.GetNotificationHistoryOperation
import com.sydenex.android.freestyle.crew.sdk.internal.operation.notification.GetNotificationPermissionsOperation
import com.sydenex.android.freestyle.crew.sdk.internal.operation.notification.MarkNotificationAsReadOperation
import com.sydenex.android.freestyle.crew.sdk.internal.operation.notification.SetNotificationPermissionsOperation
import com.sydenex.android.freestyle.crew.sdk.internal.operation.notification.SetNotificationRegistrationIdOperation
import com.sydenex.android.freestyle.crew.sdk.internal.operation.notification.SetNotificationSubscriptionsOperation
import com.sydenex.android.freestyle.crew.sdk.internal.provider.firebase.APIMonitoring
import com.sydenex.android.freestyle.crew.sdk.internal.util.AppFlow
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkEngine
import com.google.firebase.messaging.FirebaseMessaging

/**
 * With the private constructor, the instance in the companion is the only one, and getInstance is
 * the only way to reach it. The class has no fields, so sharing this instance carries no state
 * from one call to the next.
 */
internal class NotificationManager private constructor() {

    companion object {
        private val instance = NotificationManager()

        fun getInstance(): NotificationManager = instance
    }

    /**
     * Returns as soon as the operation is started, and the outcome arrives later through the
     * listener. The notification id is passed to the operation unchanged.
     */
    fun delete(
        stateManager: StateManager,
        networkManager: NetworkEngine,
        notificationId: String,
        listener: Listener<Unit>
    ) {
        AppFlow.fromAppToSDK("Delete notification $notificationId")
        // The wrapping listener only adds tracing. It captures notificationId so that the success
        // trace names the deleted notification.
        DeleteNotificationOperation(
            stateManager,
            networkManager,
            notificationId,
            object : Listener<Unit>() {
                override fun onSuccess(result: Unit) {
                    AppFlow.fromSDKToApp("Notification $notificationId deleted")
                    listener.onSuccess(result)
                }

                override fun onError(error: FreestyleCrewError) {
                    AppFlow.fromSDKToApp("Notification failed to be deleted with $error")
                    listener.onError(error)
                }
            }
        ).start()
    }

    fun getHistory(
        stateManager: StateManager,
        networkManager: NetworkEngine,
        listener: Listener<NotificationHistory>
    ) {
        AppFlow.fromAppToSDK("Get notification history")
        // On success the trace records how many notifications the history holds, then hands the
        // same NotificationHistory object to the caller.
        GetNotificationHistoryOperation(
            stateManager,
            networkManager,
            object : Listener<NotificationHistory>() {
                override fun onSuccess(result: NotificationHistory) {
                    AppFlow.fromSDKToApp("History returned with ${result.notifications.size} notifications")
                    listener.onSuccess(result)
                }

                override fun onError(error: FreestyleCrewError) {
                    AppFlow.fromSDKToApp("History failed with $error")
                    listener.onError(error)
                }
            }
        ).start()
    }

    /**
     * Reads the user's notification permissions. An empty list still counts as a success for the
     * caller.
     */
    fun getPermissions(
        stateManager: StateManager,
        networkManager: NetworkEngine,
        listener: Listener<NotificationPermission>
    ) {
        AppFlow.fromAppToSDK("Get notification permissions")
        GetNotificationPermissionsOperation(
            stateManager,
            networkManager,
            object : Listener<NotificationPermission>() {
                override fun onSuccess(result: NotificationPermission) {
                    AppFlow.fromSDKToApp("Notification permissions returned ${result.permissions.size}")
                    listener.onSuccess(result)
                    // This check runs after the caller's listener has already been notified, so an
                    // empty permission list reaches the app as a normal success. It is also
                    // recorded as an invalid result in performance monitoring, with the code
                    // string "200" to show the call itself did not fail.
                    if (result.permissions.isEmpty()) {
                        APIMonitoring.getInstance().addInvalidToPerformanceSDK("ccna-frm-fsop14-getPermisions", "fsop14 permission list is empty", "200")
                    }
                }

                override fun onError(error: FreestyleCrewError) {
                    AppFlow.fromSDKToApp("Get permissions failed with $error")
                    listener.onError(error)
                }
            }
        ).start()
    }

    /**
     * Follows the same pattern as delete: the id goes to the operation, and the trace names it on
     * success.
     */
    fun markAsRead(
        stateManager: StateManager,
        networkManager: NetworkEngine,
        notificationId: String,
        listener: Listener<Unit>
    ) {
        AppFlow.fromAppToSDK("Mark notification as read $notificationId")
        MarkNotificationAsReadOperation(
            stateManager,
            networkManager,
            notificationId,
            object : Listener<Unit>() {
                override fun onSuccess(result: Unit) {
                    AppFlow.fromSDKToApp("Notification $notificationId marked as read")
                    listener.onSuccess(result)
                }

                override fun onError(error: FreestyleCrewError) {
                    AppFlow.fromSDKToApp("Notification failed to be marked as read with $error")
                    listener.onError(error)
                }
            }
        ).start()
    }

    fun setPermissions(
        stateManager: StateManager,
        networkManager: NetworkEngine,
        newPermissions: NotificationPermission,
        listener: Listener<Unit>
    ) {
        AppFlow.fromAppToSDK("Set notification permissions")
        // newPermissions is passed to the operation as given; this method does not check or merge
        // it.
        SetNotificationPermissionsOperation(
            stateManager,
            networkManager,
            newPermissions,
            object : Listener<Unit>() {
                override fun onSuccess(result: Unit) {
                    AppFlow.fromSDKToApp("Notification permissions updated")
                    listener.onSuccess(result)
                }

                override fun onError(error: FreestyleCrewError) {
                    AppFlow.fromSDKToApp("Update notification permissions failed with $error")
                    listener.onError(error)
                }
            }
        ).start()
    }

    /**
     * The method is named updateSubscription, but its trace lines call the step "Set". The
     * subscriptions object is passed through unchanged.
     */
    fun updateSubscription(
        stateManager: StateManager,
        networkManager: NetworkEngine,
        newSubscriptions: NotificationSubscription,
        listener: Listener<Unit>
    ) {
        AppFlow.fromAppToSDK("Set notification subscriptions")
        SetNotificationSubscriptionsOperation(
            stateManager,
            networkManager,
            newSubscriptions,
            object : Listener<Unit>() {
                override fun onSuccess(result: Unit) {
                    AppFlow.fromSDKToApp("Notification subscriptions updated with success")
                    listener.onSuccess(result)
                }

                override fun onError(error: FreestyleCrewError) {
                    AppFlow.fromSDKToApp("Update notification subscriptions failed with $error")
                    listener.onError(error)
                }
            }
        ).start()
    }

    /**
     * Makes two asynchronous steps in a row: the Firebase token request, then the server
     * registration. The method returns before either step finishes, and the caller's listener is
     * notified only from the inner callbacks.
     */
    fun updateToken(
        stateManager: StateManager,
        networkManager: NetworkEngine,
        listener: Listener<Unit>
    ) {
        AppFlow.fromAppToSDK("Update push notification token")
        AppFlow.fromSDKToSDK("Retrieve push notification token from firebase")
        // The registration operation is created only inside this completion callback, so the
        // server call always uses a token Firebase has just returned.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                AppFlow.fromSDKToApp("Push notification token retrieved: ${task.result}")
                SetNotificationRegistrationIdOperation(
                    stateManager,
                    networkManager,
                    NotificationRegistrationId(task.result.toString()),
                    object : Listener<Unit>() {
                        override fun onSuccess(result: Unit) {
                            AppFlow.fromSDKToApp("Push notification token updated in the server: $result")
                            listener.onSuccess(result)
                        }

                        override fun onError(error: FreestyleCrewError) {
                            AppFlow.fromSDKToApp("Update push notification token failed with $error")
                            listener.onError(error)
                        }
                    }
                ).start()
            } else {
                AppFlow.fromSDKToApp("Could not retrieve push notification token. Make sure firebase account is setup correctly.")
                LogUtil.e("Retrieve push notification failed with ${task.exception}")
                // If the task failed with no exception, the safe call gives null and toString
                // turns it into the text "null". The error message is therefore never a Kotlin
                // null.
                listener.onError(FreestyleCrewError.FirebaseError(task.exception?.message.toString()))
            }
        }
    }
}
