/*
 * Sends an authenticated POST asking the notification service to delete one notification,
 * identified by the id string given at construction. getRealOperationWithHeaders builds the whole
 * request from the state manager's base URL, the headers passed in and a JSON body, and parse
 * throws away whatever comes back.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.operation.notification

import com.sydenex.android.freestyle.crew.sdk.internal.manager.StateManager
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationId
import com.sydenex.android.freestyle.crew.sdk.internal.operation.base.NTAuthOperation
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson

internal class DeleteNotificationOperation(private val stateManager: StateManager,
                                  networkManager: NetworkEngine,
                                  private val notificationId: String,
                                  listener: Listener<Unit>) : NTAuthOperation<Unit>(stateManager, networkManager, listener) {
    /**
     * Joined to the base URL with no separator, so a base ending in /api/ gives
     * /api/ccna-frm-fsop12-deleteNotification.
     */
    private val ENDPOINT: String = "ccna-frm-fsop12-deleteNotification"

    override fun getRealOperationWithHeaders(headers: Map<String, String>): NetworkOperation {
        LogUtil.i("Trying to delete notification, parameter " + notificationId)

        val url = stateManager.getNotificationServiceBaseUrl()+ENDPOINT

        val operation = NetworkOperation(url, NetworkOperation.HttpMethod.POST)
        operation.operationTagValue = "fsop12-deleteNotification"
        operation.addHeaders(headers)

        val gson = Gson()
        // Wrapping the id in NotificationId makes Gson write a JSON object, not a bare string.
        val bodyString = gson.toJson(NotificationId(notificationId))
        operation.body = bodyString.toByteArray()

        return operation
    }

    
    /**
     * Any reply that reaches parse, empty or not, completes with Unit.
     */
    override fun parse(response: String) {
        //no result expected
    }
}
