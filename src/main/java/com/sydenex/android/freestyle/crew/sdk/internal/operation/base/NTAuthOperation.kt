/*
 * Adds authentication to network operations. Each call to getRealOperation reads the current token
 * and API key from StateManager, then passes the resulting header map to the subclass's
 * getRealOperationWithHeaders to build the request.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.operation.base

import com.sydenex.android.freestyle.crew.sdk.internal.manager.StateManager
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation

internal abstract class NTAuthOperation<T>(
    private val stateManager: StateManager,
    networkManager: NetworkEngine,
    listener: Listener<T>
) : NTBaseOperation<T>(networkManager, listener) {

    override fun getRealOperation(): NetworkOperation {
        val token = stateManager.jwt
        // Builds three headers: the bearer token, the token type and the API key. Subclasses
        // receive them as a read-only Map.
        val headers = hashMapOf("Authorization" to "Bearer $token", "TokenType" to "JWT", "x-api-key" to stateManager.getNotificationServiceApiKey())
        return getRealOperationWithHeaders(headers)
    }

    abstract fun getRealOperationWithHeaders(headers: Map<String, String>): NetworkOperation
}
