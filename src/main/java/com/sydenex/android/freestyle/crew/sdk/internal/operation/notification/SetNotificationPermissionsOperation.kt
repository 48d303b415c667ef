/*
 * Sends an updated NotificationPermission to the notification service as the JSON body of an
 * authenticated POST. The body is the whole object as Gson renders it, so its field names become
 * the keys the server receives. parse ignores the reply.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.operation.notification

import com.sydenex.android.freestyle.crew.sdk.internal.manager.StateManager
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationPermission
import com.sydenex.android.freestyle.crew.sdk.internal.operation.base.NTAuthOperation
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson

internal class SetNotificationPermissionsOperation(private val stateManager: StateManager,
                                          networkManager: NetworkEngine,
                                          private val notificationPermission: NotificationPermission,
                                          listener: Listener<Unit>) : NTAuthOperation<Unit>(stateManager, networkManager, listener) {

    /**
     * Joined to the base URL with no separator and sent exactly as written.
     */
    private val ENDPOINT: String = "ccna-frm-fsop15-updatePermisions"

    override fun getRealOperationWithHeaders(headers: Map<String, String>): NetworkOperation {

        val url = stateManager.getNotificationServiceBaseUrl()+ENDPOINT

        val operation = NetworkOperation(url, NetworkOperation.HttpMethod.POST)
        operation.operationTagValue = "fsop15-updatePermisions"
        operation.addHeaders(headers)

        val gson = Gson()
        // Fields left null are left out by a default Gson instance, so the server receives only
        // the keys that are set.
        val bodyString = gson.toJson(notificationPermission)
        operation.body = bodyString.toByteArray()

        return operation
    }

    
    /**
     * Success carries no data, so any reply body is ignored.
     */
    override fun parse(response: String) {
        //No response expected
    }
}
