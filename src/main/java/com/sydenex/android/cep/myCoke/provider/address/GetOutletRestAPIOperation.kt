/*
 * Fetches outlets with a POST request and hands the parsed result to the result callback.
 * Construction builds the request in init through setUpURLRequest: a JSON body with restLang and
 * removeFilters=true, the URL from getBaseURL plus path, the headers, and this object as listener.
 * call then gives the operation to NetworkEngine under the path as its name. onCompletion parses a
 * 200 body with Gson into OutletResponse.OutletsV2 and sends other status codes to handleError.
 * Each outcome, parse and HTTP failures included, reaches the caller as an APIResult Success or
 * Failure.
 */
package com.sydenex.android.cep.myCoke.provider.address

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.base.restApi.BaseClassForRestAPI
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.model.OutletsResultV2
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.net.HttpURLConnection

/**
 * Operation class used to fetch outlets.
 *
 * @param authenticator The [RestAPIAuthenticator] object (used internaly by [BaseClassForRestAPI]).
 * @param networkManager The [NetworkEngine] object used to execute the operation.
 * @param request The request object.
 * @param result The onCompletion callback.
 */
@Suppress("UNUSED_PARAMETER")
class GetOutletRestAPIOperation(
    authenticator: RestAPIAuthenticator,
    private val networkManager: NetworkEngine,
    @Suppress("UNUSED_PARAMETER")
    private val request: OutletRequest,
    @Suppress("UNUSED_PARAMETER")
    private val cacheControl : String,
    private val result: (APIResult<OutletResponse, FCException>) -> Unit
) : BaseClassForRestAPI<OutletResponse>(authenticator, networkManager) {

    /**
     * Also serves as the operation name used by call; setUpURLRequest assigns it again per request
     * type.
     */
    private var path: String = "myck26/myCoke/v2/getOutlets"

    private var requestBody : ByteArray? = null

    /**
     * Keep this block below path and requestBody. Initializers run in declaration order, so placed above
     * them, requestBody = null would run after the body had been built.
     */
    init {
        setUpURLRequest()
    }

    fun call() {
        networkManager.executeOperation(this, operationName())
    }

    @Throws(JsonSyntaxException::class)
    fun parseResponse(response: String): OutletResponse {
        // The when expressions here have one branch per OutletRequest subtype, so adding a subtype
        // stops them compiling until it is handled.
        return when(request) {
            is OutletRequest.GetOutletsV2 -> {
                // Gson returns null for an empty body, so that case becomes the same
                // JsonSyntaxException that onCompletion reports as a parse failure.
                val result = Gson().fromJson(response, OutletsResultV2::class.java)
                    ?: throw JsonSyntaxException("Empty response body")
                OutletResponse.OutletsV2(result)
            }
        }
    }

    override fun handleError(errorCode: Int, errorMessage: String?) {
        // Maps the HTTP status and message to an FCException, reports it to the caller, then
        // records the failed call with the status code as text.
        val error = AppUtility.mapHttpError(errorCode, errorMessage)
        result(Failure(error))
        APIMonitoring.getInstance().recordFailedCall("GetOutletsOperation",
            AppUtility.parseErrorMessage(errorMessage.orEmpty()), errorCode.toString())
    }

    override fun operationName(): String {
        return path
    }

    override fun onCompletion(operation: NetworkOperation) {
        val statusCode = operation.getHttpStatusCode()
        var responseStr = operation.getResponseString() ?: ""

        if (statusCode == HttpURLConnection.HTTP_OK) {
            try {

                val responseData = parseResponse(responseStr)
                val result = when (request) {
                    is OutletRequest.GetOutletsV2 ->
                        Success(responseData)
                }

                this.result(result)

            } catch (ex: JsonSyntaxException) {
                // A 200 whose body does not parse is still recorded as a failed call with status
                // 200 and reported as REST_API_FAILED.
                APIMonitoring.getInstance().recordFailedCall("GetOutletsOperation", "Parse exception", "200")
                result(Failure(TechnicalException(TechnicalErrorType.REST_API_FAILED, "Parse exception")))
            }
        } else {
            handleError(operation.getHttpStatusCode(), operation.getResponseString() ?: "")
        }
    }

    /**
     * Sets up URL request
     */
    fun setUpURLRequest() {
        try {

            val data = when (request) {
                is OutletRequest.GetOutletsV2 -> {
                    // For restLang "en" the body is {"restLang":"en","removeFilters":true}.
                    Gson().toJson(mapOf(REST_LANGUAGE to request.restLang, REMOVE_FILTERS to true))
                }
            }

            requestBody = data.toByteArray()
            path = when (request) {
                is OutletRequest.GetOutletsV2 -> {
                    "myck26/myCoke/v2/getOutlets"
                }
            }

            // Needs path set first; the URL is the base URL followed directly by path, with no
            // separator added here.
            setUrlString(StringBuilder().append(getBaseURL()).append(path).toString())
            setHttpMethod(NetworkOperation.HttpMethod.POST)

            if (requestBody != null) {
                setBody(requestBody!!)
            }
            setListener(this)

        } catch (ex: JSONException) {
            APIMonitoring.getInstance().recordFailedCall("GetOutletsOperation", "JSON Exception - Request")
        }

        when (request) {
            is OutletRequest.GetOutletsV2 -> {
                // Headers are added outside the try, so they are set even if building the body
                // fails.
                addRequestHeaders()
            }
        }
    }

    companion object {
        /**
         * JSON keys of the request body.
         */
        private const val REST_LANGUAGE = "restLang"
        private const val REMOVE_FILTERS = "removeFilters"
    }
}
