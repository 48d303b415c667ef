/*
 * Keeps the list of geofenceables registered with a GeofenceLocationManager and turns location
 * events into listener callbacks. update brings the registered list in line with a new one: it
 * observes new items and removes missing ones, and an empty list stops everything; setRadius
 * registers the whole list again at the new radius. handleGeofenceLocationEvent maps an event's
 * requestId to an entry in currentGeofences, either through the stored monitored-region UUID
 * records or directly by identifier. handleEntry and handleExit call the listener only when that
 * entry's recorded regionState changes. currentGeofences is shared by every method and holds both
 * which fences are tracked and each one's last known state.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence

import android.content.Context

import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model.GeofenceListener
import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model.GeofenceLocationEvent
import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model.Geofenceable
import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model.GeofenceableState
import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model.MonitoredRegion
import com.sydenex.android.freestyle.crew.sdk.internal.util.Utility
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * This class allows to broadcast regions updates and controls the GeofencingClientManager
 **/
internal open class Geofence(
    val geofencingClientManager: GeofenceLocationManager = GeofenceLocationManager()
) {

    /**
     * When null, transitions are still recorded in regionState, but nobody is told.
     */
    var geofenceListener: GeofenceListener? = null
    /**
     * Lookups here (contains, indexOf, minus, remove) rely on Geofenceable equality, and observe
     * adds an item only if no equal one is already present.
     */
    val currentGeofences: MutableList<Geofenceable> = mutableListOf()
    /**
     * Passed to every observe call, so a change reaches fences that are already registered only
     * through setRadius.
     */
    var radius: Float = DEFAULT_RADIUS

    private fun handleEntry(geofenceable: Geofenceable, context: Context?) {
        LogUtil.i("GeofenceLog Feed Geofence handleEntry geofenceable= $geofenceable")
        // Makes repeated events harmless: two ENTER events for the same fence give one onEntry.
        // The state changes after the callback, so the listener still sees the previous state.
        if (geofenceable.regionState != GeofenceableState.Inside) {
            geofenceListener?.onEntry(geofenceable, context)
            updateGeofenceState(geofenceable, GeofenceableState.Inside)
        } else {
            LogUtil.i("GeofenceLog Feed Geofence handleEntry state is already Inside")
        }
    }

    private fun handleExit(geofenceable: Geofenceable, context: Context?) {
        LogUtil.i("GeofenceLog Feed Geofence handleExit geofenceable= $geofenceable")
        // Mirrors handleEntry, so onExit fires only when the recorded state is not already
        // Outside.
        if (geofenceable.regionState != GeofenceableState.Outside) {
            geofenceListener?.onExit(geofenceable, context)
            updateGeofenceState(geofenceable, GeofenceableState.Outside)
        } else {
            LogUtil.i("GeofenceLog Feed Geofence handleEntry state is already Outside")
        }
    }

    private fun observe(geofenceable: Geofenceable, radius: Float, context: Context?) {
        // Duplicate guard: an equal item is neither registered twice nor listed twice.
        if (currentGeofences.contains(geofenceable)) {
            LogUtil.i("GeofenceLog geofence Tried to observe geofence that is already monitored: $geofenceable")
            return
        }
        // Registered with the manager before it is listed locally.
        geofencingClientManager.observe(geofenceable, radius, context)
        currentGeofences.add(geofenceable)
        LogUtil.i("GeofenceLog geofence started observing geofence $geofenceable and new geofence list is $currentGeofences")
    }

    private fun removeGeofenceable(geofenceable: Geofenceable, context: Context?) {
        LogUtil.i("GeofenceLog Geofence removeGeofenceable $geofenceable")
        // The manager is asked to remove only items that are tracked; remove below is then a no-op
        // for untracked ones.
        if (currentGeofences.contains(geofenceable)) {
            geofencingClientManager.removeGeofences(listOf(geofenceable), context)
        }
        currentGeofences.remove(geofenceable)
    }

    private fun stopMonitoringAllGeofences(context: Context?) {
        LogUtil.i("GeofenceLog Geofence stopMonitoringAllGeofences ")
        // toList passes a separate snapshot, so clearing the field on the next line does not empty
        // the list handed to the manager.
        geofencingClientManager.removeGeofences(currentGeofences.toList(), context)
        currentGeofences.clear()
    }

    fun handleGeofenceLocationEvent(context: Context?, geofenceLocationEvent: GeofenceLocationEvent) {

        LogUtil.i("GeofenceLog Feed Geofence handleGeofenceLocationEvent ${geofenceLocationEvent.requestId}")

        when (geofenceLocationEvent) {

            is GeofenceLocationEvent.OnEnterRegion -> {

                LogUtil.i("GeofenceLog Feed Geofence handleGeofenceLocationEvent OnEnterRegion ${geofenceLocationEvent.requestId}")

                // A stored record whose uuID equals the requestId maps the request back to an
                // identifier plus coordinates.
                val regionsUUID = Utility.retrieveMonitoredRegionsUUID().firstOrNull { geofenceUUIDItem ->  geofenceUUIDItem.uuID == geofenceLocationEvent.requestId }
                val geofencingEvent = if (regionsUUID == null) {
                    LogUtil.i("GeofenceLog Feed Geofence handleGeofenceLocationEvent OnEnterRegion migration policy with identifier ${geofenceLocationEvent.requestId}")

                    // With no record, the requestId is taken to be the identifier itself, which is
                    // the branch the logs call migration policy.
                    currentGeofences.firstOrNull { geofence -> geofence.identifier == geofenceLocationEvent.requestId }
                } else {
                    LogUtil.i("GeofenceLog Feed Geofence handleGeofenceLocationEvent OnEnterRegion found in UUID list ${geofenceLocationEvent.requestId}")

                    // Matching on identifier and exact coordinates tells apart fences that share
                    // an identifier at different places.
                    currentGeofences.firstOrNull { geofence -> geofence.identifier == regionsUUID.identifier && geofence.latitude == regionsUUID.latitude && geofence.longitude == regionsUUID.longitude }
                }

                // Events for fences no longer in currentGeofences are only logged.
                if (geofencingEvent != null) {
                    handleEntry(geofencingEvent, context)
                } else {
                    LogUtil.i("GeofenceLog Feed Geofence geofence not found with identifier ${geofenceLocationEvent.requestId}")
                }
            }

            is GeofenceLocationEvent.OnExitRegion -> {
                LogUtil.i("GeofenceLog Feed Geofence handleGeofenceLocationEvent OnExitRegion ${geofenceLocationEvent.requestId}")

                // Same two-step lookup as the entry branch.
                val regionsUUID = Utility.retrieveMonitoredRegionsUUID().firstOrNull { geofenceUUIDItem ->  geofenceUUIDItem.uuID == geofenceLocationEvent.requestId }
                val geofencingEvent = if (regionsUUID == null) {
                    LogUtil.i("GeofenceLog Feed Geofence handleGeofenceLocationEvent OnExitRegion migration policy with identifier ${geofenceLocationEvent.requestId}")

                    currentGeofences.firstOrNull { geofence -> geofence.identifier == geofenceLocationEvent.requestId }
                } else {
                    LogUtil.i("GeofenceLog Feed Geofence handleGeofenceLocationEvent OnExitRegion found in UUID list ${geofenceLocationEvent.requestId}")

                    currentGeofences.firstOrNull { geofence -> geofence.identifier == regionsUUID.identifier && geofence.latitude == regionsUUID.latitude && geofence.longitude == regionsUUID.longitude }
                }

                if (geofencingEvent != null) {
                    handleExit(geofencingEvent, context)
                } else {
                    LogUtil.i("GeofenceLog Feed Geofence geofence not found with identifier ${geofenceLocationEvent.requestId}")
                }
            }
        }
    }

    fun removeGeofenceableWithId(region: MonitoredRegion, context: Context?) {
        LogUtil.i("GeofenceLog Geofence removeGeofenceableWithId $region")
        // Found before removeIf so it can still be passed to the manager afterwards; only this
        // first match is sent, even if removeIf drops several.
        val geofence = currentGeofences.find {
            it.identifier == region.identifier && it.latitude == region.latitude && it.longitude == region.longitude
        }

        // removeIf returns false when nothing matched, and then the manager is not called.
        if (currentGeofences.removeIf {  it.identifier == region.identifier && it.latitude == region.latitude && it.longitude == region.longitude }) {
            LogUtil.i("GeofenceLog Geofence removeGeofenceableWithId $geofence removed")
            if (geofence != null) {
                geofencingClientManager.removeGeofences(listOf(geofence), context)
            }
        }
    }

    /**
     * Example: tracked [A, B], new list [B, C]. C is observed and B skipped, leaving [A, B, C];
     * the outdated set is [A], so A is removed.
     */
    open fun update(geofencables: List<Geofenceable>, context: Context?) {
        LogUtil.i("GeofenceLog Geofence update: geofencables $geofencables")
        // An empty list is treated as a request to stop monitoring everything.
        if (geofencables.isEmpty()) {
            stopMonitoringAllGeofences(context)
        } else {
            geofencables.forEach { geofenceable ->
                observe(geofenceable, radius, context)
            }
            // Geofences no longer in the new list, computed once before they are removed
            val outdatedGeofences = currentGeofences.minus(geofencables)
            // minus was evaluated before this loop, so removing items here does not change the set
            // being walked.
            outdatedGeofences.forEach { geofenceable ->
                removeGeofenceable(geofenceable, context)
            }
            geofencingClientManager.removeGeofences(
                outdatedGeofences
                    .toList(), context
            )
        }
    }

    /**
     * Items that are not tracked (index -1) are ignored silently.
     */
    fun updateGeofenceState(geofenceable: Geofenceable, geofenceableState: GeofenceableState) {
        LogUtil.i("GeofenceLog Geofence updateGeofenceState updated to $geofenceableState for $geofenceable")
        val geofencingKeyIndex = currentGeofences.indexOf(geofenceable)

        LogUtil.i("GeofenceLog Geofence updateGeofenceState updated to $geofencingKeyIndex in $currentGeofences")
        if (geofencingKeyIndex > -1) {
            // Changes the stored element in place, so later lookups see the new state.
            currentGeofences[geofencingKeyIndex].regionState = geofenceableState
        }
    }

    fun setRadius(newRadius: Float, context: Context?) {
        LogUtil.i("GeofenceLog Geofence setRadius newRadius=$newRadius context=$context")
        // Set first so the observe calls made by update use the new value.
        radius = newRadius
        // Snapshot needed: stopMonitoringAllGeofences clears the field, and passing it directly
        // would hand update an empty list. The same objects come back, keeping their regionState.
        val oldFences = this.currentGeofences.toList()
        // Clearing first makes observe register every fence again, because it skips ones still
        // listed.
        stopMonitoringAllGeofences(context)
        update(oldFences, context)
    }

    companion object {
        /**
         * Value of radius until setRadius is called.
         */
        private const val DEFAULT_RADIUS = 100f
    }
}
