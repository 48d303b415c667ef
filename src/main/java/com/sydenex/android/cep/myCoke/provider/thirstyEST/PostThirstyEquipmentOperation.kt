/*
 * Sends a SearchThirstyEquipment request as a Gson-encoded JSON POST to baseUrl plus path through
 * the given NetworkEngine, times it with a performance trace and reports a Success or Failure to
 * callback. The request, engine, callback, path and baseUrl must be set before call(). call()
 * creates the trace, so it must run before any completion or error handling reaches trace.stop().
 * The object registers itself as listener, so onCompletion receives the finished operation.
 */
package com.sydenex.android.cep.myCoke.provider.thirstyEST

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.guest.GuestESTBaseOperation
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.SearchThirstyEquipment
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.thirsty.model.ThirstyOutletEquipmentResult
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.net.HttpURLConnection

class PostThirstyEquipmentOperation protected constructor() :
    GuestESTBaseOperation<ThirstyOutletEquipmentResult>(null, null) {

    lateinit var request: SearchThirstyEquipment
    lateinit var networkEngine: NetworkEngine
    lateinit var callback: (APIResult<ThirstyOutletEquipmentResult, FCException>) -> Unit
    lateinit var path: String
    lateinit var baseUrl: String
    lateinit var trace: Trace

    /**
     * Gson returns null for an empty body, so that case becomes a JsonSyntaxException, which
     * onCompletion reports the same way as malformed JSON.
     */
    override fun parse(response: String): ThirstyOutletEquipmentResult {
        val gson = Gson()
        return gson.fromJson(response, ThirstyOutletEquipmentResult::class.java)
            ?: throw JsonSyntaxException("Empty response body")
    }

    /**
     * The path serves as both the trace name and the name the engine executes the operation under.
     */
    override fun operationName(): String {
        return path
    }

    override fun setUpURLRequest() {
        this.setUrlString(baseUrl + path)
        try {
            val data = Gson().toJson(this.request)
            this.setHttpMethod(NetworkOperation.HttpMethod.POST)
            this.setBody(data.toByteArray())
            this.setListener(this)
        } catch (jsonE: JSONException) {

        }
        // Headers are added after the method and body, whether or not the try block completed.
        this.addRequestHeaders()
    }

    override fun call() {
        trace = APIMonitoring.getInstance().startTrace(
            traceName = this.operationName()
        )
        this.networkEngine.executeOperation(this, this.operationName())
    }

    override fun handleError(
        errorCode: Int,
        errorMessage: String?
    ) {
        // Each error ends the trace and is recorded under the path as trace name; a null message
        // reaches the parser as an empty string.
        trace.stop()
        APIMonitoring.getInstance().recordFailedCall(
            traceName = this.operationName(),
            errorMessage = AppUtility.parseErrorMessage(errorMessage ?: ""),
            httpErrorCode = "$errorCode"
        )
        // 4XX errors
        if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // 401 maps to HTTP_UNAUTHORIZED; every other code, for example 404 or 500, becomes
            // REST_API_FAILED tagged with that code through setIntValue.
            this.callback(
                Failure(failure =
                TechnicalException(errorType =
                TechnicalErrorType.HTTP_UNAUTHORIZED, message = errorMessage))
            )
        } else {
            this.callback(
                Failure(failure =
                TechnicalException(errorType =
                TechnicalErrorType.REST_API_FAILED.setIntValue(value = errorCode), message = errorMessage))
            )
        }
    }

    override fun onCompletion(operation: NetworkOperation) {
        val statusCode = operation.httpStatusCode
        val responseString = operation.responseString ?: ""
        // Only 200 and 202 count as success. For example, 204 goes to handleError, which stops the
        // trace, and the return keeps it from being stopped again below.
        if (statusCode != HttpURLConnection.HTTP_OK && statusCode != HttpURLConnection.HTTP_ACCEPTED) {
            this.handleError(
                errorCode = operation.httpStatusCode,
                errorMessage = operation.responseString ?: ""
            )
            return
        }
        // The trace stops before parsing, so parse time is not included in it.
        trace.stop()
        try {
            // callback runs inside the try, so a JsonSyntaxException thrown by the callback itself
            // would also lead to a second, parse-failure callback.
            this.callback(Success(this.parse(response = responseString)))
        } catch (jsonE: JsonSyntaxException) {
            this.callback(
                Failure(failure =
                TechnicalException(errorType =
                TechnicalErrorType.REST_API_FAILED, message = "Parse exception"))
            )
        }
    }

    companion object
}
