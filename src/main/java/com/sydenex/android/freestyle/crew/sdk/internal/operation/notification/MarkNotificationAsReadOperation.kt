/*
 * Marks one notification as read through an authenticated POST whose JSON body holds only that
 * notification's id. Apart from the endpoint, tag and log text, it builds the same request as
 * DeleteNotificationOperation. parse ignores the reply, so success carries no data.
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

internal class MarkNotificationAsReadOperation(private val stateManager: StateManager,
                                      networkManager: NetworkEngine,
                          private val notificationId: String,
                                      listener: Listener<Unit>) : NTAuthOperation<Unit>(stateManager, networkManager, listener) {
    
    private val ENDPOINT: String = "ccna-frm-fsop13-markNotificationAsRead"

    override fun getRealOperationWithHeaders(headers: Map<String, String>): NetworkOperation {
        // Logged each time the request is built, before any network call, so the id shows in logs
        // even if sending fails.
        LogUtil.i("Marking notification as read with parameter "+notificationId)

        val url = stateManager.getNotificationServiceBaseUrl()+ENDPOINT

        val operation = NetworkOperation(url, NetworkOperation.HttpMethod.POST)
        operation.operationTagValue = "fsop13-markNotificationAsRead"
        operation.addHeaders(headers)

        val gson = Gson()
        // Gson writes the NotificationId fields as a JSON object, and toByteArray encodes that
        // text as UTF-8.
        val bodyString = gson.toJson(NotificationId(notificationId))
        operation.body = bodyString.toByteArray()

        return operation
    }

    
    /**
     * Returns Unit whatever the body holds, including an empty string.
     */
    override fun parse(response: String) {
        //no output expected
    }
}
