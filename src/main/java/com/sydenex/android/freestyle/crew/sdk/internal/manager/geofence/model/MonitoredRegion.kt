/*
 * Parcelable Geofenceable tying a device id to a set of outlet ids, with equality and hash based
 * only on coordinates.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class MonitoredRegion(
    val deviceId: String,
    override val outletIds: HashSet<String>,
    override val latitude: Double,
    override val longitude: Double,
    override var regionState: GeofenceableState = GeofenceableState.Unknown
) : Geofenceable, Parcelable {
    // Any geofenceable at the same coordinates counts as the same region
    override fun equals(other: Any?): Boolean {
        // Only latitude and longitude are compared, so regions with different devices, outlets or
        // states match when coordinates match.
        return if (other is Geofenceable) {
            other.latitude == latitude && other.longitude == longitude
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        // Built from the coordinates alone, in line with equals, so a HashSet keeps one region per
        // coordinate pair.
        return 31 * latitude.hashCode() + longitude.hashCode()
    }
}
