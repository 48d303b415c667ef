/*
 * Callbacks invoked with a Geofenceable on region entry or exit; the Context argument is nullable.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model

import android.content.Context

internal interface GeofenceListener {
    fun onEntry(geofencable: Geofenceable, context: Context?)
    fun onExit(geofencable: Geofenceable, context: Context?)
}
