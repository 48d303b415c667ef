/*
 * A two-state geofence action whose toString gives the lowercase label "enter" or "exit".
 */
package com.sydenex.android.freestyle.crew.sdk.internal.model.notification

sealed class RegionGeofenceAction {
    object Enter : RegionGeofenceAction()
    object Exit : RegionGeofenceAction()

    override fun toString(): String {
        return when (this) {
            is Enter -> "enter"
            is Exit -> "exit"
        }
    }
}
