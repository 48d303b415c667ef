package com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model

import com.sydenex.android.loggingsdk.util.LogUtil

internal interface Geofenceable {
    val outletIds: HashSet<String>
    val latitude: Double
    val longitude: Double
    var regionState: GeofenceableState

    // Built from the outlet ids, sorted case-insensitively, so the same set always gives the same id
    val identifier: String
        get() {
            // For outlet ids {"b", "A"} this gives "Freestyle-A|b"; the string is rebuilt on every
            // read.
            return ("Freestyle-" + outletIds.toList().sortedWith(String.CASE_INSENSITIVE_ORDER).joinToString("|")).also {
                // Logs on every access to identifier, not just once.
                LogUtil.i("The Geofence Identifier created is $it")
            }
        }
}
