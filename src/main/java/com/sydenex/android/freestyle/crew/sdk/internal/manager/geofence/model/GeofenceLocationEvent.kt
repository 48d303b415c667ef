/*
 * Enter and exit region events; both variants carry a request id string.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model

sealed class GeofenceLocationEvent(val requestId: String) {
    class OnEnterRegion(requestId: String) : GeofenceLocationEvent(requestId)
    class OnExitRegion(requestId: String) : GeofenceLocationEvent(requestId)
}
