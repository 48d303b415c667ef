/*
 * Wraps the radius lookup in GetConfigManager as a BaseOperation. It logs the outcome, then hands
 * the Float radius or the FCException to the listener given at construction.
 */
package com.sydenex.android.cep.myCoke.provider.geofence

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.GetConfigManager
import com.sydenex.android.cep.base.provider.base.BaseOperation
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * Fetch the freestyle geofence radius from firebase
 *
 * @param listener receives the radius or the error
 */
class GetFreestyleGeofenceRadiusOperation(listener: Listener<Float>) :
    BaseOperation<Float>(listener) {

    override fun perform() {
        // The inner listener relays the radius unchanged and does no range check here, so a value
        // such as 0f reaches the caller as it is.
        GetConfigManager.getGeofenceRadius(object : Listener<Float>() {

            override fun onSuccess(result: Float) {
                LogUtil.i("Successfully retrieved geofence radius: $result")
                listener.onSuccess(result)
            }

            override fun onError(exception: FCException) {
                LogUtil.i("Error retrieving geofence radius information from firebase")
                listener.onError(exception)
            }

        })
    }
}
