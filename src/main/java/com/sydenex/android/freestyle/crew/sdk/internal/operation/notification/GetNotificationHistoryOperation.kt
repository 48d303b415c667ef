/*
 * Fetches the notification history with an authenticated GET and turns the JSON reply into a
 * NotificationHistory. The request has only the URL, a tag and the headers passed in, with no
 * body. parse maps the reply text with Gson and never returns null.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.operation.notification

import com.sydenex.android.freestyle.crew.sdk.internal.manager.StateManager
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationHistory
import com.sydenex.android.freestyle.crew.sdk.internal.operation.base.NTAuthOperation
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

internal class GetNotificationHistoryOperation(private val stateManager: StateManager,
                           networkManager: NetworkEngine,
                           listener: Listener<NotificationHistory>) : NTAuthOperation<NotificationHistory>(stateManager, networkManager, listener) {
    private val ENDPOINT: String = "ccna-frm-fsop11-getNotificationHistory"

    override fun getRealOperationWithHeaders(headers: Map<String, String>): NetworkOperation {
        // Plain concatenation, so the base URL must already end where the endpoint name should
        // follow.
        val url = stateManager.getNotificationServiceBaseUrl()+ENDPOINT

        val operation = NetworkOperation(url, NetworkOperation.HttpMethod.GET)
        operation.operationTagValue = "fsop11-getNotificationHistory"
        operation.addHeaders(headers)

        return operation
    }

    
    /**
     * Gson returns null for an empty body or a literal null, and the elvis turns that into a
     * JsonSyntaxException. Malformed JSON already throws that same type, so callers see one
     * exception type for every unusable body.
     */
    override fun parse(response: String): NotificationHistory {
        val gson = Gson()
        return gson.fromJson(response, NotificationHistory::class.java)
            ?: throw JsonSyntaxException("Empty response body")
    }
}
