/*
 * Wraps the crew SDK so that each app call becomes one SDK call whose listener is re-posted to the
 * main thread. getInstance(context) has to run first, because the stored application context both
 * marks setup as done and is needed by the JWT methods. Those methods do nothing before it runs.
 * The SDK itself is looked up through FreestyleCrewManager.getInstance() on every use. Some pairs
 * and triples of public methods, such as fetchOutletsFromCrew and listOutlets, issue the same SDK
 * call and differ only in name.
 */
package com.sydenex.android.cep.base.infrastructure.utils

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewEnvironment
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewManager
import com.sydenex.android.freestyle.crew.sdk.api.CreatePairingMutation
import com.sydenex.android.freestyle.crew.sdk.api.DeleteDispenserForUserMutation
import com.sydenex.android.freestyle.crew.sdk.api.DeletePairingForMutation
import com.sydenex.android.freestyle.crew.sdk.api.ListDispensersForOutletQuery
import com.sydenex.android.freestyle.crew.sdk.api.ListOutletsQuery
import com.sydenex.android.freestyle.crew.sdk.api.OnDispenserUpdateSubscription
import com.sydenex.android.freestyle.crew.sdk.api.TickTaskMutation
import com.sydenex.android.freestyle.crew.sdk.api.UpdatePairingMutation
import com.sydenex.android.freestyle.crew.sdk.internal.manager.AppSyncManager
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationHistory
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationPermission
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationSubscription
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * The app's access to the crew SDK: sets the SDK up once, hands each call on to
 * [FreestyleCrewManager] and delivers every result on the main thread, where the app's callers
 * update their live data.
 */
object FreestyleCrewManagerWrapper {

    /**
     * Nothing of the SDK is cached here; each access asks the SDK for its singleton again.
     */
    private val crewManager: FreestyleCrewManager
        get() = FreestyleCrewManager.getInstance()

    /**
     * Created on first use and bound to the main looper, so every posted result runs on the main
     * thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Non-null only after getInstance(context); later calls to it keep the first application
     * context.
     */
    private var applicationContext: Context? = null

    /**
     * Returns this object without setting the SDK up.
     */
    val instance: FreestyleCrewManagerWrapper
        get() = this

    /**
     * The first call sets the SDK up with the application context and its environment.
     */
    fun getInstance(context: Context): FreestyleCrewManagerWrapper {
        if (applicationContext == null) {
            val appContext = context.applicationContext
            applicationContext = appContext
            crewManager.setup(appContext)
            // The environment is fixed to PROD; no other method here changes it.
            crewManager.setEnvironment(appContext, FreestyleCrewEnvironment.PROD)
            LogUtil.i("Freestyle crew SDK set up for ${crewManager.environment}")
        }
        return this
    }

    /**
     * Each call makes a fresh wrapper; results are posted even when the SDK already calls back on
     * the main thread, so they always arrive later, in posting order.
     */
    private fun <T> onMainThread(listener: Listener<T>): Listener<T> = object : Listener<T>() {
        override fun onSuccess(result: T) {
            mainHandler.post { listener.onSuccess(result) }
        }

        override fun onError(error: FreestyleCrewError) {
            mainHandler.post { listener.onError(error) }
        }
    }

    /**
     * Hands a new JWT to the SDK.
     */
    fun updateStatusFromToken(token: String?) {
        // A null token is passed through unchanged.
        applicationContext?.let { crewManager.setJwt(it, token) }
    }

    /**
     * Drops the SDK's AppSync client, so that the next call builds one from the current JWT and
     * environment.
     */
    fun invalidate() {
        // The client is dropped even before setup, but the JWT step needs the stored context.
        AppSyncManager.setClient(null)
        // The JWT is read back and set again unchanged.
        applicationContext?.let { crewManager.setJwt(it, crewManager.jwt) }
    }

    /**
     * Forgets the JWT of the signed-out user.
     */
    fun reset() {
        // Differs from invalidate only in passing null as the JWT.
        AppSyncManager.setClient(null)
        applicationContext?.let { crewManager.setJwt(it, null) }
    }

    fun fetchOutletsFromCrew(listener: Listener<ListOutletsQuery.Data>) {
        crewManager.getOutlets(onMainThread(listener))
    }

    fun listOutlets(listener: Listener<ListOutletsQuery.Data>) {
        crewManager.getOutlets(onMainThread(listener))
    }

    /**
     * getDispensers, fetchDispensersForOutlet and listDispensersForOutlet make the same SDK call.
     */
    fun getDispensers(outletId: String, listener: Listener<ListDispensersForOutletQuery.Data>) {
        crewManager.getDispensers(outletId, listener = onMainThread(listener))
    }

    fun fetchDispensersForOutlet(outletId: String, listener: Listener<ListDispensersForOutletQuery.Data>) {
        crewManager.getDispensers(outletId, listener = onMainThread(listener))
    }

    fun listDispensersForOutlet(outletId: String, listener: Listener<ListDispensersForOutletQuery.Data>) {
        crewManager.getDispensers(outletId, listener = onMainThread(listener))
    }

    fun setDispenserUpdate(outletId: String, listener: Listener<OnDispenserUpdateSubscription.Data>) {
        // Subscription results go through the same main-thread wrapper as the queries.
        crewManager.onDispenserUpdate(outletId, onMainThread(listener))
    }

    fun tickTask(
        serialNumber: String,
        outletId: String,
        taskId: Int,
        listener: Listener<TickTaskMutation.Data>
    ) {
        // This method takes serialNumber first but the SDK takes outletId first, so keep the order
        // when editing.
        crewManager.tickTask(outletId, serialNumber, taskId, onMainThread(listener))
    }

    fun createPairing(code: String, lat: Double, lon: Double, listener: Listener<CreatePairingMutation.Data>) {
        crewManager.createPairing(code, lat, lon, onMainThread(listener))
    }

    fun updatePairing(displayName: String, listener: Listener<UpdatePairingMutation.Data>) {
        crewManager.updatePairing(displayName, onMainThread(listener))
    }

    fun deleteOutletPairing(outletId: String, listener: Listener<DeletePairingForMutation.Data>) {
        // deleteOutletPairing and deletePairingFor make the same SDK call.
        crewManager.deleteOutlet(outletId, onMainThread(listener))
    }

    fun deletePairingFor(outletId: String, listener: Listener<DeletePairingForMutation.Data>) {
        crewManager.deleteOutlet(outletId, onMainThread(listener))
    }

    fun deleteDispenserForUser(
        outletId: String,
        serialNumber: String,
        listener: Listener<DeleteDispenserForUserMutation.Data>
    ) {
        crewManager.deleteDispenser(outletId, serialNumber, onMainThread(listener))
    }

    /**
     * Sets the geofences of this device's outlets, or clears them when [isDisable] is true.
     */
    fun refreshCrewGeofences(isDisable: Boolean, context: Context, listener: Listener<Unit>) {
        // The device-id step's own callback runs on the SDK's thread; only the final outcome, or
        // an error from either step, is posted to the listener.
        crewManager.getDeviceId(object : Listener<String>() {
            override fun onSuccess(result: String) {
                crewManager.setGeofence(result, context, onMainThread(listener), isDisable)
            }

            override fun onError(error: FreestyleCrewError) {
                onMainThread(listener).onError(error)
            }
        })
    }

    fun getNotificationHistory(listener: Listener<NotificationHistory>) {
        crewManager.getNotificationHistory(onMainThread(listener))
    }

    fun markAsRead(notificationId: String, listener: Listener<Unit>) {
        crewManager.markNotificationAsRead(notificationId, onMainThread(listener))
    }

    fun deleteNotification(notificationId: String, listener: Listener<Unit>) {
        crewManager.deleteNotification(notificationId, onMainThread(listener))
    }

    fun getNotificationPermissions(listener: Listener<NotificationPermission>) {
        crewManager.getNotificationPermissions(onMainThread(listener))
    }

    fun updateNotificationPermissions(permissions: NotificationPermission, listener: Listener<Unit>) {
        crewManager.setNotificationPermissions(permissions, onMainThread(listener))
    }

    /**
     * No token is passed from here; the SDK call takes only the listener.
     */
    fun setNotificationRegistrationId(listener: Listener<Unit>) {
        crewManager.updateNotificationToken(onMainThread(listener))
    }

    fun updateNotificationSubscriptions(subscriptions: NotificationSubscription, listener: Listener<Unit>) {
        crewManager.updateNotificationSubscription(subscriptions, onMainThread(listener))
    }
}
