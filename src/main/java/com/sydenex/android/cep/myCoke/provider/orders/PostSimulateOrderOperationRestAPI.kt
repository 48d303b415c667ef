/*
 * Builds a POST request that submits an order simulation and reports the result through a
 * callback. The init block runs setUpURLRequest, which serializes the SubmitV2 payload and sets
 * the URL, method, body, listener and headers; call() then queues the operation on the network
 * engine under its endpoint path. On completion, a 200 or 202 body is parsed into
 * SimulateOrderIngress and delivered as Success wrapped in StatusV2. A parse error or any other
 * status is recorded with APIMonitoring and delivered as Failure.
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

class PostSimulateOrderOperationRestAPI(
	authenticator: RestAPIAuthenticator,
	private val networkManager: NetworkEngine,
	private val requestType: SimulateOrderRequestType,
	private val result: ((APIResult<SimulateOrderResponseType, FCException>) -> Unit)
) : BaseClassForRestAPI<Any>(authenticator, networkManager) {

	companion object {}

	private val tag = "PostSimulateOrderOperationRestAPI"
	private var endpointPath = "myck26/myCoke/v2/simulateOrder/submit"

	private var requestBody: ByteArray? = null

	init {
		setUpURLRequest()
	}

	/**
	 * The request is fully set up in init, so this only queues it; the response arrives at
	 * onCompletion because the listener is this object.
	 */
	fun call() {
		networkManager.executeOperation(this, operationName())
	}

	override fun operationName(): String {
		return endpointPath
	}

	/**
	 * A null from Gson, as for an empty body, becomes JsonSyntaxException so it is handled like
	 * malformed JSON.
	 */
	fun parseIngress(response: String): SimulateOrderIngress {
		val gson = Gson()
		return gson.fromJson(
			response,
			SimulateOrderIngress::class.java
		) ?: throw JsonSyntaxException("Empty response")
	}

	override fun onCompletion(operation: NetworkOperation) {
		// A missing body is treated as an empty string, which parseIngress then rejects.
		var restAPIResponse = operation.responseString ?: ""
		if(operation.httpStatusCode == HttpURLConnection.HTTP_OK || operation.httpStatusCode == HttpURLConnection.HTTP_ACCEPTED){

			try {
				val response = this.parseIngress(restAPIResponse)
				when (requestType) {
					is SimulateOrderRequestType.SubmitV2 -> result(Success(SimulateOrderResponseType.StatusV2(response)))
				}
			} catch (jsonSyntaxException: JsonSyntaxException) {
				APIMonitoring.getInstance().recordFailedCall("GetSimulateOrderGetStatusOperation","Parse exception", HttpURLConnection.HTTP_OK.toString())
				result(Failure(TechnicalException(TechnicalErrorType.REST_API_FAILED, "Parse exception")))
			}
		} else {
			this.handleError(operation.httpStatusCode, operation.responseString ?: "")
		}
	}

	/**
	 * Records the failure with the parsed message and status code, then maps both into an
	 * FCException and delivers it as Failure.
	 */
	override fun handleError(errorCode: Int, errorMessage: String?) {
		APIMonitoring.getInstance().recordFailedCall("GetSimulateOrderSubmitOperation",AppUtility.parseErrorMessage(errorMessage ?: ""),errorCode.toString())
		val error = AppUtility.mapHttpError(errorCode, errorMessage)
		result(Failure(error))
	}

	fun setUpURLRequest() {
		val requestData = when (requestType) {
			is SimulateOrderRequestType.SubmitV2 -> Gson().toJson(requestType.requestV2).toByteArray()
		}
		val endpoint = when (requestType) {
			is SimulateOrderRequestType.SubmitV2 -> {
				val endpointPath = "myck26/myCoke/v2/simulateOrder/submit"
				requestBody = requestData
				endpointPath
			}
		}

		endpointPath = endpoint
		// baseURL and endpointPath are joined with no separator added.
		urlString = (StringBuilder().append(baseURL).append(endpointPath)).toString()

		try {
			this.setHttpMethod(NetworkOperation.HttpMethod.POST)
			val body = requestBody
			if (body != null) setBody(body)
			this.setListener(this)
		} catch (e: JSONException){
			APIMonitoring.getInstance().recordFailedCall("GetSimulateOrderGetStatusOperation","JSON Exception - Request")
		}

		addRequestHeaders()
	}

}
