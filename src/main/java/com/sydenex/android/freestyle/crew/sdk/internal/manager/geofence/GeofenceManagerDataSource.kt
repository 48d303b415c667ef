/*
 * Backs the geofence logic with persistence, notifications and network work. Dispenser lookup and
 * the display name are delegated to the injected managers. Monitored regions and pending events
 * are stored as Gson JSON arrays in secured shared preferences, each list replaced whole on write
 * and read back as null when absent or unparseable. Notifications are posted on a fixed channel
 * id. Geofence updates run through a SetHandleGeofenceUpdateOperation whose result is logged and
 * then relayed to the caller's listener.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.R
import com.sydenex.android.freestyle.crew.sdk.api.ListDispensersForOutletQuery
import com.sydenex.android.freestyle.crew.sdk.internal.manager.AppSyncManager
import com.sydenex.android.freestyle.crew.sdk.internal.manager.DispenserManager
import com.sydenex.android.freestyle.crew.sdk.internal.manager.OutletManager
import com.sydenex.android.freestyle.crew.sdk.internal.manager.StateManager
import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model.MonitoredRegion
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.RegionGeofenceEvent
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.freestyle.crew.sdk.internal.operation.notification.SetHandleGeofenceUpdateOperation
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.securedsharedpref.SecuredSharedPrefManager
import com.google.gson.Gson
import com.google.gson.JsonParseException

import kotlin.random.Random

internal class GeofenceManagerDataSource(
    private val stateManager: StateManager,
    private val networkManager: NetworkEngine,
    private val appSyncManager: AppSyncManager,
    private val outletManager: OutletManager,
    private val dispenserManager: DispenserManager,
    private val sharedPreferences: SecuredSharedPrefManager
    ) : GeofenceManagerDataSourceable {
    /**
     * Unlike the two instance keys below, this key is reachable through the companion object
     * without an instance.
     */
    companion object {
        const val uuIDGeofenceSharedPrefKey = "geofenceKeyUUID"
    }
    /**
     * Each key holds one JSON array written by a persist method and read by the matching retrieve
     * method.
     */
    private val monitoredRegionsSharedPrefKey = "monitoredRegionsSharedPrefKey"
    private val pendingEventsSharedPrefKey = "pendingEventsSharedPrefKey"

    /**
     * Holds the most recently started update operation; each updateGeofenceOperation call replaces
     * it.
     */
    private var operation: SetHandleGeofenceUpdateOperation? = null

    @RequiresApi(26)
    private fun createNotificationChannel(notificationManager: NotificationManagerCompat): String {
        val channel = NotificationChannel(
            "com.sydenex.android.freestyle.crew.sdk.channelId",
            "Notification",
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationManager.createNotificationChannel(channel)
        return channel.id
    }

    override fun getAllDispensersByOutlet(listener: Listener<Map<String, ListDispensersForOutletQuery.Data>>) {
        dispenserManager.getAllDispensersByOutlet(appSyncManager, outletManager, listener)
    }

    override fun getDisplayName(): String? {
        return stateManager.displayName
    }

    /**
     * Overwrites the stored value with the complete new list; nothing is merged with the previous
     * contents.
     */
    override fun persistMonitoredRegions(newValue: List<MonitoredRegion>) {
        val gson = Gson()
        val json = gson.toJson(newValue)
        sharedPreferences.putString(monitoredRegionsSharedPrefKey, json)
    }

    override fun persistPendingEvents(newValue: List<RegionGeofenceEvent>) {
        LogUtil.i("Saving pending events on shared preferencs")
        // The copy serializes to the same JSON as newValue itself.
        val  updatedList = mutableListOf<RegionGeofenceEvent>().apply { addAll(newValue) }

        val gson = Gson()
        val json = gson.toJson(updatedList)
        sharedPreferences.putString(pendingEventsSharedPrefKey, json)
    }

    override fun retrieveMonitoredRegions(): List<MonitoredRegion>? {
        LogUtil.i("GeofenceLog GeofenceManager retrieveMonitoredRegions")
        // A missing key reads back as the empty default, which counts as nothing stored.
        val json = sharedPreferences.getString(monitoredRegionsSharedPrefKey, "")
        if (json.isNotEmpty()) {
            try {
                // Stored JSON of null parses to null and stays null through the safe call.
                // Malformed JSON is logged and also ends in null, so callers cannot tell it apart
                // from an empty store.
                return Gson().fromJson(json, Array<MonitoredRegion>::class.java)?.toList()
            } catch (exception: JsonParseException) {
                LogUtil.i("GeofenceLog GeofenceManager retrieveMonitoredRegions failed to parse $json")
            }
        } else {
            LogUtil.i("GeofenceLog GeofenceManager retrieveMonitoredRegions had nothing stored")
        }

        return null
    }

    override fun retrievePendingEvents(): List<RegionGeofenceEvent>? {
        LogUtil.i("Retrieving the pending events from shared preferences")
        val json = sharedPreferences.getString(pendingEventsSharedPrefKey, "")
        if (json.isNotEmpty()) {
            try {
                return Gson().fromJson(json, Array<RegionGeofenceEvent>::class.java)?.toList()
            } catch (exception: JsonParseException) {
                LogUtil.i("Failed to parse pending events json $json")
            }
        } else {
            LogUtil.i("No value to be retrieved from pending events shared preferences")
        }
        return null
    }

    override fun triggerGeofenceNotification(context: Context?, title: String, subtitle: String) {
        // Nothing is posted when the context is null.
        context?.let {
            val notificationManager = NotificationManagerCompat.from(it)
            // Before Android 8 the platform ignores channels, so the id passed to setChannelId has
            // no effect there.
            val channelId =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    createNotificationChannel(notificationManager)
                } else {
                    // If earlier version channel ID is not used
                    ""
                }
            val builder = NotificationCompat.Builder(it, "com.sydenex.android.freestyle.crew.sdk.channelId")
                .setSmallIcon(R.drawable.common_google_signin_btn_text_dark)
                .setContentTitle(title)
                .setContentText(subtitle)
                .setStyle(NotificationCompat.BigTextStyle()
                    .bigText(subtitle))
                .setChannelId(channelId)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

            // nextInt(0, 100) gives an id from 0 to 99; posting under an id that is already shown
            // replaces that notification.
            val uniqueID = Random.nextInt(0, 100)
            it.let { context ->
                NotificationManagerCompat.from(context).run {
                    notify(uniqueID, builder.build())
                }
            }
        }
    }

    override fun updateGeofenceOperation(event: RegionGeofenceEvent, listener: Listener<Unit>) {
        // The wrapping listener logs each outcome, including the error code and body on failure,
        // then forwards it unchanged to the caller's listener.
        operation = SetHandleGeofenceUpdateOperation(
            stateManager,
            networkManager,
            event,
            object : Listener<Unit>() {
                override fun onError(error: FreestyleCrewError) {
                    LogUtil.i(
                        "Handle Geofence Update operation failure with error:${error.code}-" +
                                "${error.body} event: $event"
                    )
                    listener.onError(error)
                }

                override fun onSuccess(result: Unit) {
                    LogUtil.i("Handle Geofence Update operation success $event")
                    listener.onSuccess(result)
                }
            })
        // The result arrives later through the listener, not on return from this call.
        operation?.start()
    }

}
