/*
 * Registers a device registration id with the notification service through an authenticated POST.
 * The NotificationRegistrationId given at construction is serialized whole with Gson and sent as a
 * UTF-8 body. The base URL comes from the state manager each time the request is built. parse
 * ignores the reply.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.operation.notification

import com.sydenex.android.freestyle.crew.sdk.internal.manager.StateManager
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationRegistrationId
import com.sydenex.android.freestyle.crew.sdk.internal.operation.base.NTAuthOperation
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson

internal class SetNotificationRegistrationIdOperation(private val stateManager: StateManager,
                                             networkManager: NetworkEngine,
                                             private val registrationId: NotificationRegistrationId,
                                             listener: Listener<Unit>) : NTAuthOperation<Unit>(stateManager, networkManager, listener) {

    /**
     * The endpoint and tag names differ from the class name. They must match what the server
     * exposes, not this class.
     */
    private val ENDPOINT: String = "ccna-frm-fsop8-mapDeviceIdToEndpoint"

    override fun getRealOperationWithHeaders(headers: Map<String, String>): NetworkOperation {

        val url = stateManager.getNotificationServiceBaseUrl()+ENDPOINT

        val operation = NetworkOperation(url, NetworkOperation.HttpMethod.POST)
        operation.operationTagValue = "fsop8-mapDeviceIdToEndpoint"
        operation.addHeaders(headers)

        val gson = Gson()
        // Serialized at build time, not at construction, so changes made to the object before the
        // request is built are included.
        val bodyString = gson.toJson(registrationId)
        operation.body = bodyString.toByteArray()

        return operation
    }

    
    /**
     * Completes with Unit for any reply body.
     */
    override fun parse(response: String) {
        //No response expected
    }
}
