/*
 * Builds and runs the authenticated POST that sends a location request and returns the equipment
 * location response. Construction fully prepares the request, call() submits it to the network
 * engine, and onCompletion sorts the outcome. A 200 or 202 body is parsed into a success, while
 * parse errors and other status codes become technical failures. Each outcome reaches
 * resultCallback once, and failures are also recorded with APIMonitoring.
 */
package com.sydenex.android.cep.thirsty.provider.equipment

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.guest.GuestESTBaseOperation
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.EquipmentLocationAPI
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.FetchLocation
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.net.HttpURLConnection
import org.json.JSONException

class PostEquipmentLocationAPIOperation(
    authenticator: RestAPIAuthenticator,
    private val networkEngine: NetworkEngine,
    private val request: FetchLocation,
    private val resultCallback: (APIResult<EquipmentLocationAPI, FCException>) -> Unit): GuestESTBaseOperation<EquipmentLocationAPI>(authenticator, networkEngine) {

    companion object

    /**
     * Serves both as the operation name and as the final URL path segment.
     */
    private val operationId: String = "myck21-thirsty-equipment-location"
    private val baseUrl: String = "https://equipment-api.example/apis/prod/"
    private var attempt: Int = 1

    /**
     * Runs after the property initializers above, so operationId and baseUrl are already assigned
     * when the request is built. Moving this block above them would read them before assignment.
     */
    init {
        setUpURLRequest()
    }

    /**
     * Gson returns null for an empty body, so that case is rethrown as JsonSyntaxException to
     * follow the same failure path as malformed JSON. For example, a 200 with body "" ends as
     * REST_API_FAILED with "Parse exception".
     */
    override fun parse(response: String): EquipmentLocationAPI {
        val gson = Gson()
        return gson.fromJson(response, EquipmentLocationAPI::class.java)
            ?: throw JsonSyntaxException("Empty response body")
    }

    override fun call() {
        networkEngine.executeOperation(this, operationName())
    }

    /**
     * Only 401 maps to HTTP_UNAUTHORIZED. Any other code, such as 404 or 500, maps to
     * REST_API_FAILED, and both keep the raw error body.
     */
    override fun handleError(responseCode: Int, errorResponse: String?) {
        APIMonitoring.getInstance().recordFailedCall(operationName(), AppUtility.parseErrorMessage(errorResponse ?: ""), responseCode.toString())
        if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            resultCallback.invoke(Failure(TechnicalException(TechnicalErrorType.HTTP_UNAUTHORIZED, errorResponse)))
        } else {
            resultCallback.invoke(Failure(TechnicalException(TechnicalErrorType.REST_API_FAILED, errorResponse)))
        }
    }

    override fun onCompletion(operation: NetworkOperation) {
        val statusCode: Int = operation.httpStatusCode
        val responseString = operation.responseString ?: ""
        // Only 200 and 202 count as success, so a 201 or 204, for example, goes to handleError.
        if (operation.getHttpStatusCode() == HttpURLConnection.HTTP_OK || operation.getHttpStatusCode() == HttpURLConnection.HTTP_ACCEPTED) {
            try {
                // parse the response and create service response object
                val apiResult: EquipmentLocationAPI = this.parse(responseString)
                resultCallback.invoke(Success(apiResult))
            } catch (e: JsonSyntaxException) {
                // The failure is recorded with status 200 even when the response was a 202.
                APIMonitoring.getInstance().recordFailedCall(operationName(), "Parse exception", HttpURLConnection.HTTP_OK.toString())
                resultCallback.invoke(Failure(TechnicalException(TechnicalErrorType.REST_API_FAILED, "Parse exception")))
            }
        } else {
            this.handleError(operation.getHttpStatusCode(), operation.responseString ?: "")
        }
    }

    override fun operationName(): String = operationId

    override fun setUpURLRequest() {
        val urlString = baseUrl + operationId
        setUrlString(urlString)
        try {
            val requestString: String = Gson().toJson(request)
            setHttpMethod(com.sydenex.android.networkingsdk.NetworkOperation.HttpMethod.POST)
            // The request object is serialized with Gson and sent as UTF-8 bytes.
            setBody(requestString.toByteArray(charset("UTF-8")))
            // Registers this operation as its own listener so that onCompletion receives the
            // response.
            setListener(this)
        } catch (jsonException: JSONException) {
            APIMonitoring.getInstance().recordFailedCall(operationName(), "JSON Exception - Request")
        }
        // The flag is true when no profile is active.
        addRequestHeaders(!AppUtility.hasActiveProfile())
    }
}
