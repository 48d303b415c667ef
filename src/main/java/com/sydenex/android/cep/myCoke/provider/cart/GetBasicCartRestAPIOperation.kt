/*
 * Builds a POST request for a cart, sends it through the network engine and passes the decoded
 * reply to resultCallback as Success or Failure. Construction runs setUpURLRequest, which
 * serializes the request's bpNumber into a UTF-8 JSON body and sets the URL, method, body,
 * listener and headers. call() then hands the configured operation to the engine. onCompletion
 * decodes an HTTP 200 reply into GetCartV2 through parse and wraps it as
 * CartResponse.CartV2Details. Decoding errors and every other status are recorded with
 * APIMonitoring and reach the callback as a Failure.
 */
package com.sydenex.android.cep.myCoke.provider.cart

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.base.restApi.BaseClassForRestAPI
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.GetCartV2RequestBody
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.restapi.GetCartV2
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.net.HttpURLConnection

class GetBasicCartRestAPIOperation(
    authenticator: RestAPIAuthenticator,
    networkManager: NetworkEngine,
    private val request: CartRequest,
    private val resultCallback: (APIResult<CartResponse, FCException>) -> Unit
) : BaseClassForRestAPI<Any>(authenticator, networkManager) {

    companion object {}

    /**
     * Serialized JSON request, built during init by setRequestBodyV2 and then copied into body.
     */
    private var requestBody: ByteArray? = null

    private val networkEngine = networkManager

    var operationPath = "myck26/myCoke/v2/getCart"

    /**
     * Property initializers and init blocks run in declaration order. If this block came before
     * requestBody's declaration, the = null initializer would run afterwards and wipe out the body
     * that setUpURLRequest built.
     */
    init {
        setUpURLRequest()
    }

    fun call() {
        networkEngine.executeOperation(this, operationName())
    }

    override fun handleError(errorCode: Int, errorMessage: String?) {
        APIMonitoring.getInstance()
            .recordFailedCall(
                "GetCartOperation",
                AppUtility.parseErrorMessage(
                    errorMessage ?: ""
                ),
                errorCode.toString()
            )
        resultCallback(Failure(AppUtility.mapHttpError(errorCode, errorMessage)))
    }



    override fun onCompletion(operation: NetworkOperation) {
        // A missing body becomes an empty string, which Gson decodes to null. parse then throws
        // JsonSyntaxException, so an empty 200 reply ends in the Parse exception Failure.
        val responseString = operation.responseString ?: ""
        when (operation.httpStatusCode) {
            // Only status 200 counts as success; 201 or 204, for example, goes to handleError.
            HttpURLConnection.HTTP_OK -> {
                try {
                    val decodeResponse = parse(responseString)
                    when (request) {
                        is CartRequest.GetCartV2Details -> {
                            resultCallback(
                                Success(
                                    CartResponse.CartV2Details(
                                        decodeResponse as GetCartV2
                                    )
                                )
                            )
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    APIMonitoring.getInstance()
                        .recordFailedCall("GetCartOperation", "Parse exception", "200")
                    resultCallback(
                        Failure(
                            TechnicalException(
                                TechnicalErrorType.REST_API_FAILED,
                                "Parse exception"
                            )
                        )
                    )
                }
            }
            else -> {
                // The raw body is passed as the error message, so a 500 with an error body is
                // recorded under code 500 with the parsed message.
                handleError(operation.httpStatusCode, operation.responseString ?: "")
            }
        }
    }



    override fun operationName(): String {
        return operationPath
    }

    fun parse(response: String): Any {
        return when (request) {
            is CartRequest.GetCartV2Details -> {
                // Gson returns null for empty input. The elvis turns that into the same exception
                // as malformed JSON, so the single catch in onCompletion covers both cases.
                Gson().fromJson(response, GetCartV2::class.java)
                    ?: throw JsonSyntaxException("Empty response body")
            }
        }
    }

    fun setUpURLRequest() {
        when (request) {
            is CartRequest.GetCartV2Details -> {
                setRequestBodyV2(request.bpNumber)
            }
        }
        operationPath = "myck26/myCoke/v2/getCart"
        // operationPath is appended directly to baseURL, with no separator added.
        urlString = StringBuilder(baseURL).append(operationPath).toString()
        try {
            httpMethod = NetworkOperation.HttpMethod.POST
            this.requestBody?.let { body = it }
            listener = this
        } catch (jse: JSONException) {
            APIMonitoring.getInstance()
                .recordFailedCall("GetCartOperation", "JSON Exception - Request")
        }

        addRequestHeaders()
    }

    private fun setRequestBodyV2(bPNumber: String?) {
        // With Gson's default settings, a null bPNumber is left out of the JSON instead of being
        // written as null.
        val body = Gson().toJson(GetCartV2RequestBody(bPNumber))
        this.requestBody = body.toByteArray(Charsets.UTF_8)
    }


}
