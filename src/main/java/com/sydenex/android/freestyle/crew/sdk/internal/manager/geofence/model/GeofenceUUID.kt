/*
 * Snapshot of a geofenceable's identifier and coordinates plus a random uuID, so two snapshots of
 * one geofenceable compare unequal.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model

import java.util.UUID

internal data class GeofenceUUID(val identifier: String, val latitude: Double, val longitude: Double, val uuID: String = UUID.randomUUID().toString()) {
    constructor(geofenceable: Geofenceable) : this(geofenceable.identifier, geofenceable.latitude, geofenceable.longitude)
}
