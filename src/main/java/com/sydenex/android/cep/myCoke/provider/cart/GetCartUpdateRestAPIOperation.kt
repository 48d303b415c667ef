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
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.restapi.GetCartV2
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.net.HttpURLConnection

/**
 * The GetCartUpdateRestAPIOperation class handles the request and response to the server
 * for a cart query/update of current items on cart sent to server. It holds a callback for the result of the
 * method called.
 *
 * A successful result is parsed into GetCartV2 and an error is caught by the handleError method.
 */

class GetCartUpdateRestAPIOperation(
    authenticator: RestAPIAuthenticator,
    networkManager: NetworkEngine,
    private val request: CartUpdateRequest,
    private val result: (APIResult<CartUpdateResponses, FCException>) -> Unit
) : BaseClassForRestAPI<Any>(authenticator, networkManager) {

    private var requestBody: ByteArray? = null
    private var urlPath = "myck26/myCoke/v2/updateCart"

    // Network engine manager
    private val networkEngine: NetworkEngine = networkManager

    /**
     * This init block must stay below the urlPath and requestBody declarations. Kotlin runs
     * initializers in source order, so if it moved above them, their initial values would
     * overwrite what setUpURLRequest sets.
     */
    init {
        setUpURLRequest()
    }

    fun call() {
        // Submit the request to the network engine to execute
        networkEngine.executeOperation(this, operationName())
    }

    fun parse(response: String): Any {
        return when (request) {
            is CartUpdateRequest.UpdateCartV2 -> {
                Gson().fromJson(response, GetCartV2::class.java)
            }
            
        }
    }

    /**
     * Request data for update cart
     */
    private fun setUpURLRequest() {
        when (request) {
            is CartUpdateRequest.UpdateCartV2 -> {
                val requestBody = request.updateProduct
                // This runs before serialising so each item carries its action in the body. A
                // quantity of 0 becomes "delete" and any other quantity becomes "upsert". It
                // changes the items of the request object passed in.
                requestBody.cartItems.map { it.dmlAction = if (it.quantity == 0) ACTION_DELETE else ACTION_UPSERT }
                this.requestBody = Gson().toJson(requestBody).toByteArray()
                urlPath = UPDATE_API_PATH

            }
        }
        // The path and base URL are joined directly, and the path has no leading slash.
        val urlRequest = baseURL + urlPath
        urlString = urlRequest

        try {
            httpMethod = NetworkOperation.HttpMethod.POST
            // A body is set only when the request branch produced one.
            requestBody?.let { setBody(it) }
            listener = this
        } catch (exception: JSONException) {
            APIMonitoring.getInstance()
                .recordFailedCall("GetCartUpdateOperation", "JSON Exception - Request")
        }

        // Headers are added last, after the URL, method, body and listener are in place.
        addRequestHeaders()
    }

    /**
     * This method handles the response from the server.
     * @param operation Network operation that was performed
     */
    override fun onCompletion(operation: NetworkOperation) {
        val statusCode = operation.httpStatusCode
        val responseString = operation.responseString ?: ""

        // Only exactly 200 counts as success. Every other status, including other 2xx codes, goes
        // through handleError.
        if (statusCode == HttpURLConnection.HTTP_OK) {
            try {
                if (responseString.isBlank()) throw JsonSyntaxException("Empty response body")
                val response = parse(responseString)

                when (request) {
                    is CartUpdateRequest.UpdateCartV2 -> {
                        result(
                            Success(
                                CartUpdateResponses.CartUpdatedV2(response as GetCartV2)
                            )
                        )
                    }
                }
            } catch (exception: JsonSyntaxException) {
                APIMonitoring.getInstance()
                    .recordFailedCall("GetCartUpdateOperation", "Parse exception", statusCode.toString())
                result(
                    Failure(
                        TechnicalException(TechnicalErrorType.REST_API_FAILED, "Parse exception")
                    )
                )
            }

        } else {
            handleError(operation.httpStatusCode, operation.responseString ?: "")
        }
    }

    /**
     * This method records the failed call and passes the mapped error to the callback
     * @param errorCode HTTPStatusCode that contain the error code
     * @param errorMessage HTTPErrorMessage that contain the error message
     */
    override fun handleError(errorCode: Int, errorMessage: String?) {
        val errorAnalyzer = APIMonitoring.getInstance()
        errorAnalyzer.recordFailedCall(
            "GetCartUpdateOperation",
            AppUtility.parseErrorMessage(errorMessage ?: ""),
            errorCode.toString()
        )

        // The callback always gets a Failure here. The raw message is passed to mapHttpError,
        // while monitoring gets the parsed form.
        val failure = AppUtility.mapHttpError(errorCode, errorMessage)
        result(Failure(failure))
    }

    /**
     * This method returns the operation name where the network request is made
     */
    override fun operationName(): String {
        // The URL path doubles as the operation name, so the engine and monitoring identify this
        // call by its path.
        return urlPath
    }

    companion object {
        private const val UPDATE_API_PATH = "myck26/myCoke/v2/updateCart"
        private const val ACTION_DELETE = "delete"
        private const val ACTION_UPSERT = "upsert"
    }
}
