package com.sydenex.android.freestyle.crew.sdk.internal.util

import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.GeofenceManagerDataSource
import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model.GeofenceUUID
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.securedsharedpref.SecuredSharedPrefManager
import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Keeps the request ids under which regions are registered with the geofencing client, as JSON in
 * the secured preferences that setup hands over. Before setup nothing is stored or found.
 */
internal object Utility {
    private var sharedPreferences: SecuredSharedPrefManager? = null

    fun setup(sharedPreferences: SecuredSharedPrefManager) {
        this.sharedPreferences = sharedPreferences
    }

    fun retrieveMonitoredRegionsUUID(): List<GeofenceUUID> {
        val json = sharedPreferences?.getString(GeofenceManagerDataSource.uuIDGeofenceSharedPrefKey, "").orEmpty()
        if (json.isEmpty()) return emptyList()
        return try {
            Gson().fromJson(json, Array<GeofenceUUID>::class.java)?.toList() ?: emptyList()
        } catch (exception: JsonParseException) {
            LogUtil.i("GeofenceLog failed to parse stored region ids $json")
            emptyList()
        }
    }

    fun persistMonitoredRegionsUUID(newValue: List<GeofenceUUID>) {
        sharedPreferences?.putString(GeofenceManagerDataSource.uuIDGeofenceSharedPrefKey, Gson().toJson(newValue))
    }
}
