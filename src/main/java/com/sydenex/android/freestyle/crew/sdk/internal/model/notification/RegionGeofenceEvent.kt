/*
 * Carries one geofence event: the event id, the device id, the outlet id and an action string.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.model.notification

internal data class RegionGeofenceEvent(
    val id: String,
    val deviceId: String,
    val outletId: String,
    val action: String
)
