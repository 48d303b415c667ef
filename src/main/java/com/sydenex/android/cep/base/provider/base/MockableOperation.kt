/*
 * Runs a request either as a mock network call or through a subclass's own handling, after
 * checking the Wi-Fi-only preference. perform works out the connection error first. In mock mode
 * it reports that error to the listener, or else builds the subclass's NetworkOperation, attaches
 * a listener that parses HTTP 200 bodies, and runs it on NetworkEngine. Outside mock mode the
 * connection type and the error go to handleConnectionError. cancel stops both the mock network
 * operation and any real operation stored through setRealOperation.
 */
package com.sydenex.android.cep.base.provider.base

import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.FCConnectivityManager
import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.infrastructure.logger.AppFlow
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.sydenex.android.networkingsdk.OperationListener
import com.google.gson.JsonSyntaxException
import java.net.HttpURLConnection

abstract class MockableOperation<ResponseType, OperationType>(listener: Listener<ResponseType>) :
    BaseOperation<ResponseType>(listener) {

    /**
     * Set only through setRealOperation, so cancel can reach it only after a subclass stores it.
     */
    private var realOperation: OperationType? = null
    /**
     * Stays null until executeMockOperation runs, so cancel before that skips it.
     */
    private var networkOperation: NetworkOperation? = null

    override fun cancel() {
        super.cancel()

        // Both operations are cancelled because either may be running. A real operation that is
        // null, or neither a NetworkOperation nor a BaseOperation, is only logged.
        networkOperation?.cancel()

        (realOperation as? NetworkOperation)?.cancel()
            ?: (realOperation as? BaseOperation<*>)?.cancel()
            ?: LogUtil.e("Could not cancel real operation: $realOperation")
    }

    /**
     * This is the method that triggers the operation.
     * It needs to perform additional checks, like the configurations for Wifi.
     * At this point if the configurations are correct, either the operation
     * is run against production or mocked servers depending on the current
     * AppPreferences configuration.
     *
     * @see AppPreferences.isMockMode
     */
    override fun perform() {
        val connectionType = FCConnectivityManager.getConnectionType(ApplicationEx.getInstance().applicationContext)
        // Worked out before the mode branch. In mock mode a non-null value stops the call;
        // otherwise the subclass decides what to do with it in handleConnectionError.
        val connectionConstraintError = if (AppPreferences.getInstance().isWifiOnly && connectionType != FCConnectivityManager.Connection.WIFI) {
            BusinessException(BusinessErrorType.WIFI_ONLY)
        } else {
            null
        }

        if (AppPreferences.getInstance().isMockMode) {
            if (connectionConstraintError != null) {
                LogUtil.e("WIFI only is on and the current connection is not WIFI. Cancelling network operation")
                listener.onError(connectionConstraintError)
            } else {
                executeMockOperation()
            }
        } else {
            handleConnectionError(connectionType, connectionConstraintError)
        }
    }

    fun createOperationListener() = object : OperationListener {
        override fun onCompletion(operation: NetworkOperation) {
            // Any status other than 0 goes through onError to onOperationFailed.
            if (operation.status == 0) {
                // Only exactly 200 is parsed; codes such as 201 or 204 are reported as HTTP_ERROR
                // with the body.
                if (operation.getHttpStatusCode() == HttpURLConnection.HTTP_OK) {
                    try {
                        AppFlow.logFlowInfo("Response: ${operation.getHttpStatusCode()}")
                        // A null body is parsed as an empty string. Only JsonSyntaxException is
                        // caught, so other exceptions from parseResponse reach the caller.
                        val response = parseResponse(operation.responseString ?: "")
                        listener.onSuccess(response)
                    } catch (exception: JsonSyntaxException) {
                        AppFlow.logFlowInfo("Parse failed: ${exception.message}")
                        LogUtil.e("Parse failed: ${operation.responseString}")
                        listener.onError(TechnicalException(TechnicalErrorType.PARSE))
                    }
                } else {
                    AppFlow.logFlowInfo("Operation returned error: ${operation.getHttpStatusCode()}")
                    listener.onError(
                        TechnicalException(
                            TechnicalErrorType.HTTP_ERROR,
                            operation.responseString ?: ""
                        )
                    )
                }
            } else {
                onError(operation)
            }
        }

        override fun onError(operation: NetworkOperation) {
            onOperationFailed(operation)
        }
    }

    /**
     * Open so subclasses can map failures differently. Here a 401 becomes HTTP_UNAUTHORIZED and
     * every other code becomes HTTP_ERROR carrying the body, or an empty string if there is none.
     */
    open fun onOperationFailed(operation: NetworkOperation) {
        LogUtil.i("")
        AppFlow.logFlowInfo("Operation failed:  ${operation.getHttpStatusCode()}")
        LogUtil.i("Error message: ${operation.responseString}")
        if (operation.getHttpStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            listener.onError(TechnicalException(TechnicalErrorType.HTTP_UNAUTHORIZED))
        } else
           listener.onError(
               TechnicalException(
                   TechnicalErrorType.HTTP_ERROR,
                   operation.responseString ?: ""
               )
           )
    }
    fun executeMockOperation() {
        // Kept in the field before it runs so that cancel can stop it. It is run under its own tag
        // with a "Mock-" prefix.
        networkOperation = createNetworkOperation()

        networkOperation!!.listener = createOperationListener()
        val instance = NetworkEngine.getInstance()
        instance.executeOperation(networkOperation!!, "Mock-${networkOperation!!.operationTagValue}")
    }


    fun setRealOperation(operation: OperationType?) {
        realOperation = operation
    }

    abstract fun buildRealOperation(): OperationType

    abstract fun createNetworkOperation(): NetworkOperation

    abstract fun parseResponse(response: String): ResponseType

    /**
     * Called on every perform outside mock mode, with the WIFI_ONLY error, or null when the Wi-Fi
     * rule allows the call.
     */
    abstract fun handleConnectionError(
        connectionType: FCConnectivityManager.Connection,
        connectionConstraintError: FCException?
    )
}
