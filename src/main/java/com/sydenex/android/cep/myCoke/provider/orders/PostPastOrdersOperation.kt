/*
 * Builds a POST request for past orders and reports the outcome through the result callback. The
 * init block runs setUpURLRequest, which serializes the request payload, picks the endpoint and
 * sets the URL, method, body, listener and headers; call() then hands the operation to the network
 * engine under its endpoint path. The engine calls onCompletion, where a 200 or 202 body is parsed
 * into PastOrdersV2 and wrapped in Success. A parse error or any other status is recorded with
 * APIMonitoring and passed on as Failure.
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
import com.sydenex.android.cep.myCoke.model.datamodels.PastOrdersV2
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.net.HttpURLConnection

class PostPastOrdersOperation(
	authenticator: RestAPIAuthenticator,
	private val networkManager: NetworkEngine,
	private val request: PastOrdersRequest,
	private val result: ((APIResult<PastOrdersResponse, FCException>) -> Unit)
): BaseClassForRestAPI<Any>(authenticator, networkManager) {
	private var endpointPath = "myck26/myCoke/v2/getPastOrders"
	private val baseUrl = "https://api.example/apis/mprod/"
   
    private var requestBody: ByteArray? = null

	/**
	 * Kotlin runs initializers in declaration order, so the fields above are set before this block
	 * runs; a requestBody declared below it would have its null initializer run after the body is
	 * built.
	 */
	init {
		setUpURLRequest()		
	}

	companion object {}

	private var requestState: Int = 1

	fun call(){
		this.networkManager.executeOperation(this, operationName())
	}

	override fun operationName(): String {
		return endpointPath
	}

    /**
     * Gson returns null for an empty body, and that null is rethrown as JsonSyntaxException so
     * onCompletion reports it as a parse failure; the Any result is cast by the caller.
     */
    fun parse(response: String): Any {
	    return when (val request = request) {
		    is PastOrdersRequest.PastOrdersV2Details -> Gson().fromJson(response, PastOrdersV2::class.java) ?: throw JsonSyntaxException("Empty response")
		    }
	   }

    override fun onCompletion(operation: NetworkOperation) {
		var restAPIResponse = operation.responseString ?: ""
		// Only 200 and 202 count as success; a 201 or 204, for instance, goes to handleError.
		if(operation.httpStatusCode == HttpURLConnection.HTTP_OK || operation.httpStatusCode == HttpURLConnection.HTTP_ACCEPTED){
			try {
				val parsedResponse = parse(restAPIResponse)
                when (request) {
                    is PastOrdersRequest.PastOrdersV2Details -> 
                        result(Success(PastOrdersResponse.PastOrdersV2Details(parsedResponse as PastOrdersV2)))
                }
			} catch (e: JsonSyntaxException) {
				APIMonitoring.getInstance().recordFailedCall("GetPastOrdersOperation", "Parse exception", HttpURLConnection.HTTP_OK.toString())
				result(Failure(TechnicalException(TechnicalErrorType.REST_API_FAILED, "Parse exception")))
			}
		} else {
			handleError(operation.httpStatusCode, operation.responseString ?: "")
		}
	}

    override fun handleError(errorCode: Int, errorMessage: String?) {
        APIMonitoring.getInstance().recordFailedCall(
			"GetPastOrdersOperation",
			AppUtility.parseErrorMessage(
					errorMessage ?: ""
			),
			errorCode.toString()
	    )
		val error = AppUtility.mapHttpError(errorCode, errorMessage)
		result(Failure(error))
    }

    fun setUpURLRequest() {
		val requestData = when (request) {
            is PastOrdersRequest.PastOrdersV2Details -> {
				// serializeNulls writes null fields as explicit JSON nulls instead of dropping
				// them.
				val gson = GsonBuilder().serializeNulls().create()
				gson.toJson(request.fetchPastOrderV2).toByteArray()
            }
        }
        val endpoint = when (request) {
            is PastOrdersRequest.PastOrdersV2Details -> {
				val endpointPath = "myck26/myCoke/v2/getPastOrders"
				requestBody = requestData
				endpointPath
            }
        }
		this.endpointPath = endpoint
		this.setUrlString(baseUrl + endpoint)
		try{
			this.setHttpMethod(NetworkOperation.HttpMethod.POST)
			val body = requestBody
            if (body != null) {
                this.setBody(body)
            }
			this.setListener(this)
		}catch (e: JSONException){
			APIMonitoring.getInstance().recordFailedCall("GetPastOrdersOperation","JSON Exception - Request")
		}
		// Headers are added outside the try, so they are set even when a JSONException was caught.
		addRequestHeaders()
	}
    
}
