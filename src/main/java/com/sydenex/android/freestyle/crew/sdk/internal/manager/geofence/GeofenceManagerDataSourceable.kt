/*
 * Declares what the geofence logic needs from its data layer: dispenser lookup, the display name,
 * stored monitored regions and pending events, local notifications, and sending a geofence update.
 * Asynchronous results come back through Listener.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence

import android.content.Context

import com.sydenex.android.freestyle.crew.sdk.api.ListDispensersForOutletQuery
import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model.MonitoredRegion
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.RegionGeofenceEvent
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener

internal interface GeofenceManagerDataSourceable {
    fun getAllDispensersByOutlet(listener: Listener<Map<String, ListDispensersForOutletQuery.Data>>)

    fun getDisplayName(): String?

    fun persistMonitoredRegions(newValue: List<MonitoredRegion>)

    fun persistPendingEvents(newValue: List<RegionGeofenceEvent>)

    /**
     * GeofenceManagerDataSource returns null both when nothing is stored and when the stored JSON
     * cannot be parsed.
     */
    fun retrieveMonitoredRegions(): List<MonitoredRegion>?

    fun retrievePendingEvents(): List<RegionGeofenceEvent>?

    fun triggerGeofenceNotification(context: Context?, title: String, subtitle: String)

    fun updateGeofenceOperation(event: RegionGeofenceEvent, listener: Listener<Unit>)
}
