/*
 * Registers circular geofences with Play services and removes them, keeping a persisted list of
 * GeofenceUUID entries. Each entry maps a Geofenceable's identifier and coordinates to the request
 * id used with the geofencing client. observe looks up or creates the entry, registers a geofence
 * under its uuID, and has transitions delivered to GeofenceBroadcastReceiver. removeGeofences
 * resolves the same entries to request ids, removes those geofences and rewrites the stored list
 * without them.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model.GeofenceUUID
import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model.Geofenceable
import com.sydenex.android.freestyle.crew.sdk.internal.util.Utility
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices

internal class GeofenceLocationManager {

    /**
     * From Android 10 onward, background location is also required, because geofence transitions
     * must reach the app while it is not in the foreground.
     */
    private val requestPermissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        else
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    @SuppressLint("MissingPermission")
    fun observe(geofenceable: Geofenceable, radius: Float, _context: Context?) {
        LogUtil.i("GeofenceLog observe $geofenceable")

        _context?.let {
            val uuIDList = Utility.retrieveMonitoredRegionsUUID()
            // An entry matches only when identifier, latitude and longitude are all exactly equal.
            // For example, the same identifier at a moved latitude finds no match, so a second
            // GeofenceUUID is stored next to the old one.
            val uuID: GeofenceUUID = uuIDList.firstOrNull {
                it.identifier == geofenceable.identifier &&
                        it.latitude == geofenceable.latitude && it.longitude == geofenceable.longitude
            }?.apply {
                LogUtil.i("GeofenceLog found the uuID in SP ${this.uuID} for ${geofenceable.identifier}")
            } ?: run {
                val newID = GeofenceUUID(geofenceable)
                val updatedList = uuIDList.toMutableList()
                updatedList.add(newID)
                Utility.persistMonitoredRegionsUUID(updatedList)
                LogUtil.i(
                    "GeofenceLog create new uuID as not found in SP ${newID.uuID} " +
                            "with details ${geofenceable.identifier}  " +
                            "${geofenceable.latitude} ${geofenceable.longitude}"
                )
                newID
            }

            // Build the geofence.
            val geofence = Geofence.Builder()
                .setRequestId(uuID.uuID)
                .setCircularRegion(geofenceable.latitude, geofenceable.longitude, radius)
                .setExpirationDuration(-1L)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                .build()

            val geofencingClient = LocationServices.getGeofencingClient(it)
            val intent = Intent(it, GeofenceBroadcastReceiver::class.java)
            // Request code 0 with the same Intent yields one PendingIntent shared by every
            // geofence. From Android 12 a mutability flag is required, and it is mutable so Play
            // services can attach transition data.
            val geofencePendingIntent: PendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getBroadcast(
                        it, 0, intent,
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                } else {
                    PendingIntent.getBroadcast(it, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                }
            val geofencingRequest = GeofencingRequest.Builder().apply {
                setInitialTrigger(
                    GeofencingRequest.INITIAL_TRIGGER_ENTER or
                            GeofencingRequest.INITIAL_TRIGGER_DWELL or
                            GeofencingRequest.INITIAL_TRIGGER_EXIT
                )
                addGeofences(listOf(geofence))
            }.build()

            // Both outcomes are only logged, and observe returns before either arrives.
            geofencingClient?.addGeofences(geofencingRequest, geofencePendingIntent)?.run {
                addOnSuccessListener {
                    LogUtil.i("GeofenceLog GeofencingClientManager addOnSuccessListener added $geofence")
                }
                addOnFailureListener { exception ->
                    LogUtil.i("GeofenceLog GeofencingClientManager Failed to add geofences $geofence : $exception ${exception.localizedMessage}")
                }
            }
        }
    }

    fun removeGeofences(ids: List<Geofenceable>, context: Context?) {
        LogUtil.i("GeofenceLog received Ids for removal $ids")
        context?.let {
            val uuIDList = Utility.retrieveMonitoredRegionsUUID()
            // The stored uuID is used when an entry matches exactly; otherwise the identifier
            // itself serves as the request id.
            val UUIDIDList = ids.map {
                uuIDList.firstOrNull { uuid -> uuid.identifier == it.identifier && uuid.latitude == it.latitude && uuid.longitude == it.longitude }?.uuID ?:
                run {
                    LogUtil.i("GeofenceLog migration policy with identifier ${it.identifier}")
                    it.identifier
                }
            }

            LogUtil.i("GeofenceLog removeGeofence UUID ID $UUIDIDList")
            LocationServices.getGeofencingClient(it).removeGeofences(UUIDIDList)

            // Keep all the items from the old list which have not been removed
            val newUUIDList = ArrayList<GeofenceUUID>().apply {
                for (stored in uuIDList) {
                    if (!UUIDIDList.contains(stored.uuID)) add(stored)
                }
            }

            LogUtil.i("GeofenceLog UUID new list in SP ${newUUIDList}")
            Utility.persistMonitoredRegionsUUID(newUUIDList)
        }
    }

    /**
     * Stops at the first permission not granted. Before Android 10, fine location alone decides
     * the result.
     */
    fun validatePermissions(context: Context): Boolean {
        for (eachPermission in requestPermissions) {
            if (ContextCompat.checkSelfPermission(context, eachPermission)
                != PackageManager.PERMISSION_GRANTED) {

                return false
            }
        }
        return true

    }

}
