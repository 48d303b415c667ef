/*
 * Coordinates push-notification setup as two chains of asynchronous callbacks. One chain sets the
 * messaging registration id, then reads the subscriptions, lists outlets and sends subscriptions
 * filtered by whether a current user exists. The other chain reads the notification options, then
 * the stored permissions, and sends a rebuilt permission list when states are unset or counts
 * differ. The stored opt-in string decides whether permissions are sent at all and which state new
 * ones get. Each step starts only from the previous step's onSuccess, so any failure is logged and
 * ends that chain.
 */
package com.sydenex.android.cep.base.infrastructure.common

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationManagerCompat
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.utils.FreestyleCrewManagerWrapper
import com.sydenex.android.cep.myCoke.model.NotificationOption
import com.sydenex.android.cep.myCoke.model.NotificationOptionItem
import com.sydenex.android.cep.myCoke.model.ReadNotificationSubscription
import com.sydenex.android.cep.myCoke.provider.notification.GetNotificationOptionsOperation
import com.sydenex.android.cep.myCoke.provider.notification.GetNotificationSubscriptionsOperation
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.api.ListOutletsQuery
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationPermission
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationPermissionItem
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationSubscription
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationSubscriptionItem
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * The only per-instance state is the two pending operations, so callers should share the instance
 * below for a new fetch to cancel the one started before it.
 */
@StabilityInferred(parameters = 0)
class NotificationPermissionManager {

    /**
     * These hold the last started options and subscriptions operations; each fetch cancels the
     * stored one before storing its replacement.
     */
    private var notificationOptionsOperation: GetNotificationOptionsOperation? = null
    private var notificationSubscriptionsOperation: GetNotificationSubscriptionsOperation? = null

    companion object {
        @JvmStatic
        val instance: NotificationPermissionManager = NotificationPermissionManager()
    }

    /**
     * Reads the system-level notification setting for the app, which is separate from the opt-in
     * string kept in AppPreferences.
     */
    fun isNotificationEnabled(context: Context): Boolean {
        val isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        LogUtil.i("Notification enabled: $isEnabled ")
        return isEnabled
    }

    /**
     * Options and stored permissions are joined where the permission's category equals the
     * option's id.
     */
    internal fun matchesOption(perm: NotificationPermissionItem, option: NotificationOptionItem): Boolean {
        return perm.category == option.id
    }

    /**
     * Keeps only the items visible for the current sign-in state, where a non-null user counts as
     * signed in. Each kept item becomes a subscription item with its config turned into a string.
     * For example, with outlets ["7","9"], an item with sendOutlets true gets ["7","9"] and one
     * with false gets null.
     */
    internal fun buildSubscription(subscription: ReadNotificationSubscription, freestyleOutletIds: List<String>): NotificationSubscription {
        LogUtil.i(subscription.toString())
        val userAuthenticated = UserRepository.getInstance().user.value != null
        val items = subscription.items
                .filter {
                    if (userAuthenticated) it.showAuthenticated else it.showNotAuthenticated
                }
                .map { readItem ->
                    val config = readItem.config.toString()
                    val outletIds = if (readItem.sendOutlets) freestyleOutletIds else null
                    NotificationSubscriptionItem(readItem.application, readItem.action, config, outletIds)
                }

        return NotificationSubscription(items)
    }

    /**
     * Subscriptions are sent only from a successful outlet listing; a listing error is logged and
     * nothing is sent.
     */
    fun fetchOutletsAndSubscribe(subscription: ReadNotificationSubscription) {
        FreestyleCrewManagerWrapper.instance.listOutlets(object : Listener<ListOutletsQuery.Data>() {
            override fun onError(error: FreestyleCrewError) {
                LogUtil.e("Get Freestyle Outlets failed: $error")
            }

            override fun onSuccess(result: ListOutletsQuery.Data) {
                LogUtil.i("Get Freestyle Outlets finished with success result: $result")
                // A null outlet list becomes empty, so items with sendOutlets then carry an empty
                // list rather than null.
                val outletIds = result.listOutlets()
                        ?.map {
                            it.outletId()
                        } ?: emptyList()
                setNotificationSubscriptions(subscription, outletIds)
            }
        })
    }

    fun fetchNotificationOptions() {
        LogUtil.i("")
        notificationOptionsOperation?.cancel()
        // This is fully qualified because the imported Listener is the SDK type, while this
        // operation takes the app's own listener type.
        val operation = GetNotificationOptionsOperation(object : com.sydenex.android.cep.base.provider.listeners.Listener<NotificationOption>() {
            override fun onError(exception: FCException) {
                LogUtil.e("GetNotificationsOperation failed with: $exception")
            }

            override fun onSuccess(result: NotificationOption) {
                LogUtil.i("GetNotificationOptionsOperation success. result: ${result.items}")
                fetchNotificationPermissions(result)
            }
        })
        notificationOptionsOperation = operation
        operation.executeInNewThread()
    }

    /**
     * This needs the options from fetchNotificationOptions, because the permissions are rebuilt
     * once per visible option.
     */
    fun fetchNotificationPermissions(notificationOptions: NotificationOption) {
        LogUtil.i("")
        FreestyleCrewManagerWrapper.instance.getNotificationPermissions(object : Listener<NotificationPermission>() {
            override fun onError(error: FreestyleCrewError) {
                LogUtil.e("GetNotificationPermissionsOperation failed with $error")
            }

            override fun onSuccess(result: NotificationPermission) {
                LogUtil.i("GetNotificationPermissionsOperation success. result : $result")
                setNotificationPermissions(notificationOptions, result)
            }
        })
    }

    fun fetchNotificationSubscriptions() {
        LogUtil.i("")
        notificationSubscriptionsOperation?.cancel()
        val operation = GetNotificationSubscriptionsOperation(object : com.sydenex.android.cep.base.provider.listeners.Listener<ReadNotificationSubscription>() {
            override fun onError(exception: FCException) {
                LogUtil.i("Get Notification Subscriptions failed with ${exception.typeName}")
                LogUtil.e(exception)
            }

            override fun onSuccess(result: ReadNotificationSubscription) {
                LogUtil.i("Get Notification Subscriptions finished with success result: $result")
                fetchOutletsAndSubscribe(result)
            }
        })
        notificationSubscriptionsOperation = operation
        operation.executeInNewThread()
    }

    /**
     * @param notificationOptions   Available notification options.
     * @param notificationPermission    Stored permissions, each state true, false or null when unset.
     * @param permissionGranted    State given to options without a stored state.
     * @return  all visible items when a state was unset or the item count differs, otherwise an empty list
     */
    internal fun buildPermissionItems(notificationOptions: NotificationOption, notificationPermission: NotificationPermission, permissionGranted: Boolean): List<NotificationPermissionItem> {
        var allowNotification = permissionGranted

        val userAuthenticated = UserRepository.getInstance().user.value != null
        val filteredOptions = notificationOptions.items.filter {
            if (userAuthenticated) it.showAuthenticated else it.showNotAuthenticated
        }

        var dirty = false
        val items: MutableList<NotificationPermissionItem> = mutableListOf()

        filteredOptions.forEach { option ->

            var item: NotificationPermissionItem? = notificationPermission.permissions.firstOrNull { matchesOption(it, option) }
            // A missing match or a null state marks the list dirty. A matched item with a null
            // state is changed in place to allowNotification, and a missing item is created on the
            // next line.
            if ((item?.state) == null) {
                dirty = true
                item?.state = allowNotification
            }
            item = item ?: NotificationPermissionItem(option.id, allowNotification)
            items.add(item!!)

        }

        // Example: visible options A and B, stored A=true, B=false, C=true. No state is unset, but
        // 2 items against 3 stored sets formatChanged, so [A, B] is returned and C is dropped.
        // With only A=true stored, B has no match, so dirty becomes true and B is added with
        // permissionGranted.
        val formatChanged = items.size != notificationPermission.permissions.size
        return if (dirty || formatChanged)
            items
        else
            emptyList()
    }

    /**
     * REQUESTED is not UNKNOWN, so later permission syncs go ahead, giving false to unset items.
     */
    fun markPermissionRequested() {
        val prefs = AppPreferences.getInstance()
        prefs.notificationOptionIn = "REQUESTED"
    }


    internal fun setNotificationPermissions(notificationOptions: NotificationOption, notificationPermission: NotificationPermission) {
        val optIn = AppPreferences.getInstance().notificationOptionIn
        LogUtil.i("Notification options: $notificationOptions")
        LogUtil.i("Notification permissions: $notificationPermission")
        LogUtil.i("Notification opt in: $optIn")
        // Nothing is sent until a choice other than UNKNOWN is stored. Only ALLOWED gives unset
        // items true; REQUESTED and DENIED give false.
        if (optIn == "UNKNOWN") {
            LogUtil.i("Ignoring permissions for unknown opt-in.")
            return
        }
        val items = buildPermissionItems(notificationOptions, notificationPermission, optIn == "ALLOWED")
        // An empty list means every visible option already has a state and the counts match, so no
        // update call is made.
        if (items.isNotEmpty()) {
            LogUtil.i("Call API to update notifications with : $items")
            val finalPermissions = NotificationPermission(items)
            FreestyleCrewManagerWrapper.instance.updateNotificationPermissions(finalPermissions, object : Listener<Unit>() {
                override fun onError(error: FreestyleCrewError) {
                    LogUtil.e("Update notification permission failed with $error")
                }

                override fun onSuccess(result: Unit) {
                    LogUtil.i("Notification permissions updated with success")
                }
            })
        } else {
            LogUtil.i("There is no new notification to update")
        }
    }

    /**
     * Subscriptions are fetched only after the registration id is set, so a failure here skips the
     * whole subscription chain.
     */
    fun setupMessagingToken() {
        LogUtil.i("setupFirebaseMessagingToken")
        FreestyleCrewManagerWrapper.instance.setNotificationRegistrationId(object : Listener<Unit>() {
            override fun onError(exception: FreestyleCrewError) {
                LogUtil.e("NotificationPermissionManager Failed with: $exception")
            }

            override fun onSuccess(result: Unit) {
                LogUtil.i("SetNotificationRegistrationIdOperation success: $result")
                fetchNotificationSubscriptions()
            }
        })
    }

    /**
     * This can be called directly with known outlet ids; otherwise it is reached through
     * fetchOutletsAndSubscribe.
     */
    fun setNotificationSubscriptions(subscription: ReadNotificationSubscription, freestyleOutletIds: List<String>) {
        LogUtil.i(subscription.toString())
        val newSubscriptions = buildSubscription(subscription, freestyleOutletIds)
        LogUtil.i("new subscriptions $newSubscriptions")
        FreestyleCrewManagerWrapper.instance.updateNotificationSubscriptions(newSubscriptions, object : Listener<Unit>() {
            override fun onError(error: FreestyleCrewError) {
                LogUtil.i("Notification subscriptions failed with ${error.body}")
                LogUtil.e(error)
            }

            override fun onSuccess(result: Unit) {
                LogUtil.i("Notification subscriptions updated with success")
            }
        })
    }

    fun isOptInUnknown(): Boolean {
        val optIn = AppPreferences.getInstance().notificationOptionIn
        // This is true only for the exact string UNKNOWN, so REQUESTED counts as known.
        return optIn == "UNKNOWN"
    }

    /**
     * Stores the user's answer, which setNotificationPermissions later reads to choose the state
     * of unset permissions.
     */
    fun setPermissionGranted(permissionGranted: Boolean) {
        if (permissionGranted) {
            AppPreferences.getInstance().notificationOptionIn = "ALLOWED"
        } else {
            AppPreferences.getInstance().notificationOptionIn = "DENIED"
        }
    }

    /**
     * Starts both chains. The options fetch begins right after the token call is made rather than
     * after it succeeds, so the two chains run independently.
     */
    fun initNotifications() {
        LogUtil.i("")
        setupMessagingToken()
        fetchNotificationOptions()
    }

}
