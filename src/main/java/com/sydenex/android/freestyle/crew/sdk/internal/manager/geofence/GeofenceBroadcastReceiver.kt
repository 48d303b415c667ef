/*
 * Receives two kinds of broadcast: boot completed, and anything else, which is treated as a Play
 * services geofencing intent. After a boot it sets up FreestyleCrewManager with the application
 * context and asks it to reapply geofences. For a geofencing intent it sets up the manager, then
 * forwards each triggering geofence's requestId as an enter or exit event. In both paths setup is
 * called before any other manager call.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewManager
import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model.GeofenceLocationEvent
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.Geofence as GmsGeofence

class GeofenceBroadcastReceiver : BroadcastReceiver() {

    init {
        LogUtil.i("GeofenceLog GeofenceBroadcastReceiver Initialized")
    }

    /**
     * Forwards enter and exit transitions of the triggering geofences to [FreestyleCrewManager]
     */
    private fun handleGeofencingEvent(
        context: Context,
        geofencingEvent: GeofencingEvent
    ) {
        LogUtil.i("GeofenceLog GeofencingClientManager handleGeofencingEvent $geofencingEvent")
        // An errored event is logged with its readable status string and dropped.
        if (geofencingEvent.hasError()) {
            LogUtil.e(GeofenceStatusCodes.getStatusCodeString(geofencingEvent.errorCode))
            LogUtil.i("GeofenceLog handleGeofencingEvent hasError ${geofencingEvent.errorCode}")
            return
        }

        val geofenceTransition = geofencingEvent.geofenceTransition
        // DWELL passes this check, but the when below has no DWELL branch, so dwell events are
        // logged per geofence and not forwarded.
        if (geofenceTransition == GmsGeofence.GEOFENCE_TRANSITION_ENTER || geofenceTransition == GmsGeofence.GEOFENCE_TRANSITION_EXIT || geofenceTransition == GmsGeofence.GEOFENCE_TRANSITION_DWELL) {
            val triggeredGeofences = geofencingEvent.triggeringGeofences
            // A null list of triggering geofences forwards nothing.
            triggeredGeofences?.forEach { triggeredGeofence ->
                LogUtil.i("GeofenceLog handleGeofencingEvent: triggeredGeofence ${triggeredGeofence.requestId}")
                when (geofenceTransition) {
                    // One event per triggering geofence, each carrying only its requestId, which
                    // Geofence later maps back to a tracked entry.
                    GmsGeofence.GEOFENCE_TRANSITION_ENTER -> FreestyleCrewManager.getInstance().handleGeofenceLocationEvent(
                        context = context,
                        GeofenceLocationEvent.OnEnterRegion(requestId = triggeredGeofence.requestId)
                    )

                    GmsGeofence.GEOFENCE_TRANSITION_EXIT -> FreestyleCrewManager.getInstance().handleGeofenceLocationEvent(
                        context = context,
                        GeofenceLocationEvent.OnExitRegion(requestId = triggeredGeofence.requestId)
                    )
                }
            }
        } else {
            LogUtil.i("GeofenceLog handleGeofencingEvent geofence transition invalid type $geofenceTransition")
        }
    }

    /**
     * When device rebooted.
     * Sets up the manager again and reapplies the geofences
     */
    private fun onRebootCompleteEvent(context: Context?) {
        LogUtil.i("GeofenceLog GeofenceBroadcastReceiver reboot complete")
        // With a null context nothing happens; the manager always receives the application
        // context.
        context?.applicationContext?.let {
            FreestyleCrewManager.getInstance().setup(it)
            FreestyleCrewManager.getInstance().reapplyGeofences(it)
        }
    }

    /**
     * Builds a [GeofencingEvent] from the intent
     * and passes it to method [handleGeofencingEvent]
     */
    private fun onReceiveGeofenceEvent(intent: Intent?, context: Context?) {
        // A null intent, or a null result from fromIntent, leaves the event null and it is dropped
        // below.
        val geoFencingEvent = intent?.let { GeofencingEvent.fromIntent(it) }
        LogUtil.i("GeofenceLog GeofenceBroadcastReceiver geofencingEvent = $geoFencingEvent")
        // Both an event and an application context are required before the manager is touched.
        if (geoFencingEvent != null && context?.applicationContext != null) {
            FreestyleCrewManager.getInstance().setup(context.applicationContext)
            handleGeofencingEvent(context, geoFencingEvent)
        }
    }

    /**
     * This method will trigger either
     * [onReceiveGeofenceEvent] or [onRebootCompleteEvent] based on
     * the action of the intent.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtil.i("GeofenceLog GeofenceBroadcastReceiver intent = $intent")
        // equals on a nullable String treats a null intent as no match, so it falls to the
        // geofence path, which then does nothing.
        if (intent?.action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            onRebootCompleteEvent(context)
        } else {
            onReceiveGeofenceEvent(intent, context)
        }
    }
}
