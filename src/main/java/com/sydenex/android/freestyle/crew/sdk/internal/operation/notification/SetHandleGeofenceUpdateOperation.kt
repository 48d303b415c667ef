/*
 * Posts a RegionGeofenceEvent as JSON to the notification service over an authenticated request.
 * Unlike the other operations here, it adds a Content-Type header itself, by writing into the
 * header map it receives and then attaching that map. parse ignores the reply.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.operation.notification

import com.sydenex.android.freestyle.crew.sdk.internal.manager.StateManager
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.RegionGeofenceEvent
import com.sydenex.android.freestyle.crew.sdk.internal.operation.base.NTAuthOperation
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import java.util.HashMap

internal class SetHandleGeofenceUpdateOperation(private val stateManager: StateManager,
                                networkManager: NetworkEngine,
                                private val region: RegionGeofenceEvent,
                                listener: Listener<Unit>) : NTAuthOperation<Unit>(stateManager, networkManager, listener) {

    private val ENDPOINT: String = "ccna-frm-fsop17-handlegeofenceupdate"

    override fun getRealOperationWithHeaders(headers: Map<String, String>): NetworkOperation {

        val url = stateManager.getNotificationServiceBaseUrl()+ENDPOINT

        val operation = NetworkOperation(url, NetworkOperation.HttpMethod.POST)
        operation.operationTagValue = "fsop17-handlegeofenceupdate"

        // the incoming headers are expected to be a mutable HashMap
        val map = headers as HashMap<String, String>
        // The cast yields the same map object, not a copy, so this entry stays in the caller's map
        // after the call. If the map already held Content-Type, that value is replaced.
        map.put("Content-Type", "application/json")

        operation.addHeaders(map)

        val gson = Gson()
        // Gson serializes the event's fields by reflection, so renaming a field in
        // RegionGeofenceEvent changes the JSON key sent.
        val bodyString = gson.toJson(region)
        operation.body = bodyString.toByteArray()

        return operation
    }

    
    /**
     * A successful reply completes with Unit, and its text is not read.
     */
    override fun parse(response: String) {
        //No response expected
    }
}
