/*
 * Reads the current notification permissions with an authenticated GET and maps the JSON reply to
 * a NotificationPermission. The request mirrors the history fetch: base URL plus endpoint, a tag,
 * the headers passed in and no body. SetNotificationPermissionsOperation posts the same model type
 * back.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.operation.notification

import com.sydenex.android.freestyle.crew.sdk.internal.manager.StateManager
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationPermission
import com.sydenex.android.freestyle.crew.sdk.internal.operation.base.NTAuthOperation
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

internal class GetNotificationPermissionsOperation(private val stateManager: StateManager,
                                 networkManager: NetworkEngine,
                                 listener: Listener<NotificationPermission>) : NTAuthOperation<NotificationPermission>(stateManager, networkManager, listener) {

    /**
     * Sent verbatim after the base URL, so it must match the server path exactly.
     */
    private val ENDPOINT: String = "ccna-frm-fsop14-getPermisions"

    override fun getRealOperationWithHeaders(headers: Map<String, String>): NetworkOperation {
        val url = stateManager.getNotificationServiceBaseUrl()+ENDPOINT

        val operation = NetworkOperation(url, NetworkOperation.HttpMethod.GET)
        operation.operationTagValue = "fsop14-getPermisions"
        operation.addHeaders(headers)

        return operation
    }

    
    /**
     * An empty body or a JSON null becomes a JsonSyntaxException rather than a null result.
     */
    override fun parse(response: String): NotificationPermission {
        val gson = Gson()
        return gson.fromJson(response, NotificationPermission::class.java)
            ?: throw JsonSyntaxException("Empty response body")
    }
}
