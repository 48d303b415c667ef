/*
 * Parcelable region states; Unknown is what MonitoredRegion starts with when none is given.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
internal enum class GeofenceableState : Parcelable {
    Inside,
    Outside,
    Unknown
}
