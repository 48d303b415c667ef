/*
 * Posts a simulate-order status request and delivers the parsed result, wrapped according to the
 * request type, through the result callback. The init block builds the request from requestType,
 * setting the endpoint, a UTF-8 JSON body, POST, the listener and headers. call() then hands it to
 * the network engine, which reports back through onCompletion. Statuses 200 and 202 are parsed
 * with Gson; any other status, and any parse failure, is recorded with APIMonitoring under one
 * operation name before a Failure is delivered.
 */
package com.sydenex.android.cep.myCoke.provider.orders

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.base.restApi.BaseClassForRestAPI
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.SimulateOrderIngress
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.net.HttpURLConnection

class GetSimulateOrderOperationRestAPI(
    authenticator: RestAPIAuthenticator,
    networkManager: NetworkEngine,
    private val requestType: SimulateOrderRequestsType,
    private val result: (APIResult<SimulateOrderResponseType, FCException>) -> Unit
) : BaseClassForRestAPI<Any>(authenticator, networkManager) {

    /**
     * Filled by setUpURLRequest with the serialized request before it is passed to setBody.
     */
    private var requestBody: ByteArray? = null

    private val networkManager: NetworkEngine = networkManager

    /**
     * Declared above init so its initializer runs before setUpURLRequest, which assigns the path
     * for the request type.
     */
    private var endpointPath: String = "myck26/myCoke/v2/simulateOrder/getStatus"

    init {
        setUpURLRequest()
    }

    fun call() {
        networkManager.executeOperation(this, operationName())
    }

    /**
     * An empty body makes Gson return null; the elvis turns that into a JsonSyntaxException so
     * onCompletion reports it as a parse failure.
     */
    fun parseResponse(responseJson: String): SimulateOrderIngress =
        Gson().fromJson(responseJson, SimulateOrderIngress::class.java)
            ?: throw JsonSyntaxException("Empty response body")

    /**
     * Each error is first recorded with the message AppUtility extracts from the body and the
     * status as text, for example "500". Then a 401 becomes an unauthorized TechnicalException and
     * other codes go through mapHttpError.
     */
    override fun handleError(errorCode: Int, errorResponse: String?) {
        val apiMonitoring = APIMonitoring.getInstance()
        apiMonitoring.recordFailedCall(
            GET_SIMULATE_ORDER_GET_STATUS_OPERATION,
            AppUtility.parseErrorMessage(errorResponse ?: ""),
            errorCode.toString()
        )
        if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            val error = TechnicalException(TechnicalErrorType.HTTP_UNAUTHORIZED, errorResponse)
            result(Failure(error))
        } else {
            val error = AppUtility.mapHttpError(errorCode, errorResponse)
            result(Failure(error))
        }
    }

    override fun onCompletion(operation: NetworkOperation) {
        operation.httpStatusCode
        val responseStr = operation.responseString ?: ""
        if (operation.httpStatusCode != HttpURLConnection.HTTP_OK &&
            operation.httpStatusCode != HttpURLConnection.HTTP_ACCEPTED
        ) {
            handleError(operation.httpStatusCode, operation.responseString ?: "")
        } else {
            try {
                val responseObj = parseResponse(responseStr)
                // Used as an expression, this when must cover every SimulateOrderRequestsType
                // subtype. A new request type therefore needs a branch here and in
                // setUpURLRequest.
                val response: SimulateOrderResponseType = when (requestType) {
                    is SimulateOrderRequestsType.GetStatusV2 -> {
                        SimulateOrderResponseType.StatusV2(responseObj)
                    }
                }
                result(Success(response))
            } catch (exception: JsonSyntaxException) {
                // The parse failure is recorded with a fixed status of "200" before the callback
                // receives REST_API_FAILED.
                val apiMonitoring: APIMonitoring = APIMonitoring.getInstance()
                apiMonitoring.recordFailedCall(
                    GET_SIMULATE_ORDER_GET_STATUS_OPERATION,
                    "Parse exception", "200"
                )
                val error = TechnicalException(TechnicalErrorType.REST_API_FAILED, "Parse exception")
                result(Failure(error))
            }
        }
    }

    override fun operationName(): String = endpointPath

    fun setUpURLRequest() {

        // The request type decides both the endpoint and the object serialized as the body;
        // GetStatusV2 sends its request field.
        val requestObject: Any = when (requestType) {
            is SimulateOrderRequestsType.GetStatusV2 -> {
                endpointPath = "myck26/myCoke/v2/simulateOrder/getStatus"
                requestType.request
            }
        }
        val jsonElement = Gson().toJson(requestObject)
        // Explicit UTF-8 keeps the body bytes independent of the device's default charset.
        val postData = jsonElement.toByteArray(Charsets.UTF_8)
        requestBody = postData

        val baseUrl = baseURL
        val url = baseUrl + endpointPath

        setUrlString(url)
        try {
            setHttpMethod(NetworkOperation.HttpMethod.POST)
            requestBody?.let {
                setBody(it)
            }
            setListener(this)
        } catch (e: JSONException) {
            val apiMonitoring = APIMonitoring.getInstance()
            apiMonitoring.recordFailedCall(
                GET_SIMULATE_ORDER_GET_STATUS_OPERATION,
                "JSON Exception - Request"
            )
        }
        // Headers are added after the try block, so they are set whatever happens inside it.
        addRequestHeaders()
    }

    companion object {
        private const val GET_SIMULATE_ORDER_GET_STATUS_OPERATION = "GetSimulateOrderGetStatusOperation"
    }

    private val operationTag: String = "GetSimulateOrderOperationRestAPI"
}
