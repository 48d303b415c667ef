/*
 * Sends a delivery-date request as a JSON POST and reports the outcome through the result callback
 * as either Success or Failure. The request is built at construction: init calls setUpURLRequest,
 * which sets the URL, the method, the Gson-serialised body, the listener and the headers on the
 * inherited fields. As a result, call only has to pass this operation to the network engine under
 * its endpoint name. When the operation finishes, onCompletion parses a 200 or 202 body with Gson
 * and sends every other status to handleError. A parse failure and a non-success status both reach
 * the callback as a TechnicalException wrapped in Failure.
 */
package com.sydenex.android.cep.myCoke.provider.address

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.base.restApi.BaseClassForRestAPI
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.DeliveryDateRequestForV2
import com.sydenex.android.cep.myCoke.model.datamodels.DeliveryResponseForV2
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.net.HttpURLConnection

class PostDeliveryDatesApiOperationV2(authenticator: RestAPIAuthenticator,
                                      networkManager: NetworkEngine,
                                      private val request:DeliveryDateRequestForV2,
                                      result:(APIResult<DeliveryResponseForV2, out FCException>) -> Unit):
        BaseClassForRestAPI<DeliveryResponseForV2>(authenticator, networkManager) {
    private val networkEngine = networkManager
    private val resultCallback = result
    /**
     * This value is used as the URL suffix and, through operationName, as the name the engine runs
     * the operation under.
     */
    private val endpointPath = "myck26/myCoke/v2/getDeliveryDates"
    private val baseUrl2 = "https://delivery.example/apis/mprod/"

    init {
        setUpURLRequest()
    }

    /**
     * This relies on init having already configured the URL, body and headers.
     */
    fun call() {
        networkEngine.executeOperation(this, operationName())
    }

    /**
     * Gson returns null for empty input, so null is turned into a JsonSyntaxException, which
     * onCompletion catches and reports as a parse failure.
     */
    fun parseResponse(response: String): DeliveryResponseForV2 {
        return Gson().fromJson(response, DeliveryResponseForV2::class.java)
            ?: throw JsonSyntaxException("Empty response")
    }

    override fun handleError(errorCode: Int, errorMessage: String?) {
        // A 401 gets its own HTTP_UNAUTHORIZED type; any other code, such as 500, is reported as
        // REST_API_FAILED with that code set through setIntValue.
        if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            resultCallback(
                    Failure(
                            TechnicalException(
                                    TechnicalErrorType.HTTP_UNAUTHORIZED,
                                    errorMessage
                            )
                    )
            )
        } else {
            resultCallback(
                    Failure(
                            TechnicalException(
                                    TechnicalErrorType.REST_API_FAILED.setIntValue(errorCode),
                                    errorMessage
                            )
                    )
            )

        }
    }

    override fun operationName(): String  = endpointPath

    fun setUpURLRequest() {
        // The base URL and the endpoint are joined directly, so the base must keep its trailing
        // slash.
        urlString =  baseUrl2 + endpointPath

        try {
            val data = Gson().toJson(request)
            httpMethod = NetworkOperation.HttpMethod.POST
            body = data.toByteArray()
            listener = this
        } catch (e: JSONException) {
        }
        addRequestHeaders()
    }

    override fun onCompletion(operation: NetworkOperation) {
        val httpStatusCode: Int = operation.httpStatusCode
        // A null body becomes an empty string, which parseResponse turns into the "Parse
        // exception" failure.
        val responseString = operation.responseString ?: ""
        // Only 200 and 202 count as success; for example, 201 or 204 go to handleError with the
        // raw body as the message.
        if (operation.httpStatusCode == HttpURLConnection.HTTP_OK || operation.httpStatusCode == HttpURLConnection.HTTP_ACCEPTED)
            try {
                val result = parseResponse(responseString)
                resultCallback(Success(result))
            }
            catch (jseException: JsonSyntaxException) {
                resultCallback(
                    Failure(
                        TechnicalException(
                            TechnicalErrorType.REST_API_FAILED,
                            "Parse exception"
                        )
                    )
                );
            }
        else
            handleError(operation.httpStatusCode, operation.responseString ?: "")
    }

    companion object
}
