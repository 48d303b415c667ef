/*
 * Runs one network request through NetworkEngine and turns its outcome into Listener callbacks.
 * execute gets the request from getRealOperation, keeps it so cancel can reach it, attaches a
 * completion listener and submits it. Only a transport status of 0 together with HTTP 200 leads to
 * parse and onSuccess. Every other result goes through onError to handleError, which subclasses
 * may override, and is also reported to APIMonitoring.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.operation.base

import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.freestyle.crew.sdk.internal.provider.firebase.APIMonitoring
import com.sydenex.android.freestyle.crew.sdk.internal.util.AppFlow
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.sydenex.android.networkingsdk.OperationListener
import com.google.gson.JsonSyntaxException
import java.net.HttpURLConnection

internal abstract class NTBaseOperation<T>(private val networkManager: NetworkEngine, listener: Listener<T>) : BaseOperation<T>(listener) {

    init {
        NetworkEngine.getInstance().init(1)
    }

    private var realOp: NetworkOperation? = null

    override fun cancel() {
        super.cancel()

        // Before execute has run, realOp is null, so only a log entry is written.
        realOp?.cancel() ?: LogUtil.e("Could not cancel real operation: $realOp")
    }

    override fun execute() {
        val realOperation = getRealOperation()
        // Stored here so that a later cancel reaches the in-flight request.
        realOp = realOperation
        realOperation.listener = object : OperationListener {
            override fun onCompletion(operation: NetworkOperation) {
                // A status of 0 means the request itself went through
                if (operation.status == 0) {
                    val httpCode = operation.httpStatusCode
                    val response = operation.responseString.orEmpty()

                    // Any other code, such as 201 or 404, is treated as a failure and routed to
                    // onError.
                    if (httpCode == HttpURLConnection.HTTP_OK) {
                        try {
                            AppFlow.fromNotificationToSDK("Response: $httpCode")

                            val entity = parse(response)

                            listener.onSuccess(entity)
                        } catch (e: JsonSyntaxException) {
                            AppFlow.fromSDKToSDK("Parse failed: ${e.message}")
                            LogUtil.e("Parse failed: $response due: ${e.message}")
                            listener.onError(FreestyleCrewError.ParseError(response))
                        }
                    } else {
                        this.onError(operation)
                    }
                } else {
                    this.onError(operation)
                }
            }

            // Shared by network failures and the two non-success branches above. handleError
            // notifies the listener before the failure is recorded.
            override fun onError(operation: NetworkOperation) {
                val httpCode = operation.httpStatusCode
                val response = operation.responseString.orEmpty()
                this@NTBaseOperation.handleError(httpCode, response)

                APIMonitoring.getInstance().addFailureToPerformanceSDK(operation.operationTagValue.orEmpty(), response, " $httpCode")
            }
        }

        networkManager.executeOperation(realOperation, realOperation.operationTagValue.orEmpty())
    }

    abstract fun getRealOperation(): NetworkOperation

    abstract fun parse(response: String): T

    /**
     * For example, code 401 gives InvalidJwtError(body), while 500 gives
     * NotificationServerError(500, body).
     */
    open fun handleError(code: Int, body: String) {
        AppFlow.fromNotificationToSDK("Operation failed:  $code")
        when (code) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> listener.onError(FreestyleCrewError.InvalidJwtError(body))
            else -> listener.onError(FreestyleCrewError.NotificationServerError(code, body))
        }
    }
}
