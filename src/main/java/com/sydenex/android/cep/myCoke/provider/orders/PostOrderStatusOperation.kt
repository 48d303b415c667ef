/*
 * Posts an order-status request for one order reference and reports the outcome through the result
 * callback as an APIResult. Construction builds the whole request (URL, POST method, JSON body,
 * listener and headers) through setUpURLRequest, so call() only has to hand the operation to the
 * NetworkEngine. When the request finishes, onCompletion parses 200 and 202 bodies with Gson and
 * sends every other status to handleError, which gives 401 its own error type.
 */
package com.sydenex.android.cep.myCoke.provider.orders

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.base.restApi.BaseClassForRestAPI
import com.sydenex.android.cep.myCoke.model.OrderStatusRequestV2
import com.sydenex.android.cep.myCoke.model.OrderStatusResponseModelV2
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.net.HttpURLConnection
import org.json.JSONException

class PostOrderStatusOperation(
    authenticator: RestAPIAuthenticator,
    private val networkManager: NetworkEngine,
    private val orderId: String,
    private val getInvoicePDF: Boolean = true,
    private val result: (APIResult<OrderStatusResponseModelV2, FCException>) -> Unit
) : BaseClassForRestAPI<OrderStatusResponseModelV2>(authenticator, networkManager) {

    /**
     * Both strings are declared above the init block so they are already set when setUpURLRequest
     * runs; Kotlin runs property initializers and init blocks in declaration order.
     */
    private val endpointPath = "myck26/myCoke/v2/getOrderStatus"
    private val baseUrl = "https://backend.example/apis/mprod/"

    companion object {}

    init {
        setUpURLRequest()
    }

    /**
     * Sends the request prepared in init, using the endpoint path from operationName() as the
     * operation name.
     */
    fun call() {
        networkManager.executeOperation(this, operationName())
    }

    /**
     * Gson returns null for an empty body, so an empty response throws JsonSyntaxException, which
     * onCompletion turns into a "Parse exception" failure.
     */
    fun parseResponse(response: String): OrderStatusResponseModelV2 =
        Gson().fromJson(response, OrderStatusResponseModelV2::class.java)
            ?: throw JsonSyntaxException("Empty response")

    override fun handleError(errorCode: Int, errorMessage: String?) {
        when (errorCode) {
            // A 401 gets its own HTTP_UNAUTHORIZED type; any other code, for example 500, is
            // passed to setIntValue on REST_API_FAILED.
            HttpURLConnection.HTTP_UNAUTHORIZED -> result(
                Failure(
                    TechnicalException(
                        TechnicalErrorType.HTTP_UNAUTHORIZED,
                        errorMessage
                    )
                )
            )
            else -> {
                result(
                    Failure(
                        TechnicalException(
                            TechnicalErrorType.REST_API_FAILED.setIntValue(
                                errorCode
                            ), errorMessage
                        )
                    )
                )
            }
        }
    }

    override fun onCompletion(operation: NetworkOperation) {
        // A null body becomes an empty string, which parseResponse then rejects.
        val responseString = operation.responseString ?: ""
        when (operation.httpStatusCode) {
            // Only 200 and 202 are parsed; a 201 or 204, for example, falls through to
            // handleError.
            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_ACCEPTED -> {
                try {
                    val parsedResponse = parseResponse(responseString)
                    result(Success(parsedResponse))
                } catch (exception: JsonSyntaxException) {
                    result(
                        Failure(
                            TechnicalException(
                                TechnicalErrorType.REST_API_FAILED, "Parse exception"
                            )
                        )
                    )
                }
            }
            else -> {
                // The response body, or an empty string, is passed on as the error message.
                handleError(operation.httpStatusCode, operation.responseString ?: "")
            }
        }
    }

    override fun operationName(): String = endpointPath
    fun setUpURLRequest() {
        setUrlString(baseUrl + endpointPath)
        try {
            // resLang falls back to "en_US" when LocationManager returns no locale region.
            val orderStatusRequest =
                OrderStatusRequestV2(
                    orderReferenceNumber = orderId,
                    resLang =
                    LocationManager
                        .getLocaleRegion() ?: "en_US",
                    getInvoicePDF = getInvoicePDF
                )
            val strinfiedRequest = Gson().toJson(orderStatusRequest)
            setHttpMethod(NetworkOperation.HttpMethod.POST)
            setBody(strinfiedRequest.toByteArray())
            setListener(this)
        } catch (ignore: JSONException) {
        }
        // Headers are added after the try block, so they are set even when building the body
        // throws JSONException.
        addRequestHeaders()
    }

}
