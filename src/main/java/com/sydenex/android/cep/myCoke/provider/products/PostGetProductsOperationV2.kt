/*
 * Builds and sends one POST request for an outlet's product list and reports the outcome through a
 * callback. Construction runs setUpURLRequest from init, so the URL, JSON body, listener and
 * headers are set before call hands the operation to the network engine. The engine then calls
 * onCompletion, which parses 200 and 202 bodies with Gson and passes Success. Any other status
 * goes to handleError, which maps 401 to an unauthorized error and everything else to a failed-API
 * error that carries the code. Each run of onCompletion calls the callback exactly once.
 */
package com.sydenex.android.cep.myCoke.provider.products

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.base.restApi.BaseClassForRestAPI
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.FetchProductDataV2
import com.sydenex.android.cep.myCoke.model.datamodels.GetAmlProductResultV2
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.net.HttpURLConnection

/**
 * Operation to get products for specific outlet
 */
class PostGetProductsOperationV2(
    authenticator: RestAPIAuthenticator,
    networkManager: NetworkEngine,
    private val request: FetchProductDataV2,
    result: (APIResult<GetAmlProductResultV2, FCException>) -> Unit
) : BaseClassForRestAPI<GetAmlProductResultV2>(authenticator, networkManager) {

    companion object {}

    private val networkEngine = networkManager
    private val resultCallback = result
    /**
     * Serves as both the URL suffix and the operation name that call passes to executeOperation.
     */
    private val endpointPath = "myck26/myCoke/v2/getAML"
    override fun operationName(): String {
        return endpointPath
    }

    private val baseUrl = "https://products.example/apis/mprod/"
    private val logTag = "PostGetAMLProductsOperation"

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below baseUrl and
     * endpointPath, or setUpURLRequest would read them before they are assigned.
     */
    init {
        setUpURLRequest()
    }

    /**
     * Depends on the request already being configured by init, so it needs no setup of its own.
     */
    fun call(){
        //get products remote
        networkEngine.executeOperation(this, operationName())
    }
    /**
     * Sets the URL, serialises the request as the POST body, registers this operation as
     * listener and adds the request headers.
     */
    fun setUpURLRequest() {
        setUrlString(baseUrl + endpointPath)
        this.apply{

        try {
            //serialise request to json
            val body = Gson().toJson(request)
            setHttpMethod(NetworkOperation.HttpMethod.POST) // Set Request Body

            // Kotlin's toByteArray encodes the JSON as UTF-8.
            setBody(body.toByteArray())
            // Registers this object so the engine reports back through onCompletion.
            setListener(this)
        } catch (e: JSONException) {
            // serialisation errors are ignored
        }
        // Sits outside the try, so headers are added even when the caught exception is thrown.
        addRequestHeaders()
    }

    }

    /**
     * Gson returns null for an empty body such as "", and that null is turned into
     * JsonSyntaxException so onCompletion takes its parse-failure branch.
     */
    fun parseResponse(response: String): GetAmlProductResultV2 {
        return Gson().fromJson(response, GetAmlProductResultV2::class.java)
            ?: throw JsonSyntaxException("Empty response body")
    }

    override fun handleError(errorCode: Int, errorMessage: String?) {

        if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            resultCallback(Failure(TechnicalException(TechnicalErrorType.HTTP_UNAUTHORIZED, errorMessage)))
        } else {
            // A status such as 500 becomes REST_API_FAILED with 500 stored as its int value, along
            // with the message.
            resultCallback(
                Failure(
                    TechnicalException(
                        TechnicalErrorType.REST_API_FAILED.setIntValue(errorCode), errorMessage
                    )
                )
            )
        }
    }

    /**
     * Passes the parsed result, or the error for any status other than 200 and 202, to the callback.
     */
    override fun onCompletion(operation: NetworkOperation) {
        val statusCode = operation.httpStatusCode
        // A null body becomes "", which parseResponse rejects, so a 200 with no body is reported
        // as a parse failure.
        val rawBody = operation.responseString ?: ""
        val prettyPrintBody = ""

        when (operation.httpStatusCode) {
            // Only 200 and 202 count as success; for example, 204 or 201 falls through to
            // handleError.
            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_ACCEPTED -> {
                try {
                    val parsedResult = parseResponse(rawBody)
                    resultCallback(Success(parsedResult))
                } catch (e: JsonSyntaxException) {

                    // The caller gets a fixed "Parse exception" message, and the original
                    // exception is not forwarded.
                    resultCallback(Failure(TechnicalException(TechnicalErrorType.REST_API_FAILED, "Parse exception")))
                    return
                }
            }
            else -> {
                // Passes the raw response text, or an empty string when it is null.
                handleError(operation.httpStatusCode, operation.responseString ?: prettyPrintBody)
            }
        }
    }
}
