/*
 * Sends a NotificationSubscription to the notification service as the JSON body of an
 * authenticated POST. The request is built like the other notification posts here: base URL plus
 * endpoint, a tag, the headers passed in, then the Gson body. The subscription's string form is
 * logged first, and parse ignores the reply.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.operation.notification

import com.sydenex.android.freestyle.crew.sdk.internal.manager.StateManager
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationSubscription
import com.sydenex.android.freestyle.crew.sdk.internal.operation.base.NTAuthOperation
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson

internal class SetNotificationSubscriptionsOperation(private val stateManager: StateManager,
                                          networkManager: NetworkEngine,
                                          private val notificationSubscription: NotificationSubscription,
                                          listener: Listener<Unit>) : NTAuthOperation<Unit>(stateManager, networkManager, listener) {

    private val ENDPOINT: String = "ccna-frm-fsop9-manageSubscriptions"

    override fun getRealOperationWithHeaders(headers: Map<String, String>): NetworkOperation {
        // String concatenation calls the subscription's toString, so what this logs depends on
        // that class.
        LogUtil.i(" parameter "+notificationSubscription)

        val url = stateManager.getNotificationServiceBaseUrl()+ENDPOINT

        val operation = NetworkOperation(url, NetworkOperation.HttpMethod.POST)
        operation.operationTagValue = "fsop9-manageSubscriptions"
        operation.addHeaders(headers)

        val gson = Gson()
        // The whole subscription object is written as JSON, with its field names as keys.
        val bodyString = gson.toJson(notificationSubscription)
        operation.body = bodyString.toByteArray()

        return operation
    }

    
    /**
     * Success carries no result, so the body is not read.
     */
    override fun parse(response: String) {
        //No response expected
    }
}
