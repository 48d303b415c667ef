/*
 * Posts a FetchOutlet request as Gson JSON to baseUrl plus path through the given NetworkEngine
 * and reports the parsed ThirstyOutletResult, or a TechnicalException, to callback. Its callback
 * type matches CurrentSelectedOutletCallback and ThirstyOutletResultCallback; those classes stop
 * their own traces, and this operation starts none. The request, engine, callback, path and
 * baseUrl must all be set before call(). The object is its own listener, so onCompletion handles
 * the response. Failures are recorded under one fixed trace name rather than the path.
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
import com.sydenex.android.cep.myCoke.model.datamodels.FetchOutlet
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.thirsty.model.ThirstyOutletResult
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.net.HttpURLConnection

class PostThirstyFetchAccountOperation protected constructor() :
    GuestESTBaseOperation<ThirstyOutletResult>(null, null) {

    lateinit var request: FetchOutlet
    lateinit var networkEngine: NetworkEngine
    lateinit var callback: (APIResult<ThirstyOutletResult, FCException>) -> Unit
    lateinit var path: String
    lateinit var baseUrl: String

    /**
     * An empty body makes Gson return null, which becomes a JsonSyntaxException, so onCompletion
     * reports it as a parse failure.
     */
    override fun parse(response: String): ThirstyOutletResult {
        val gson = Gson()
        return gson.fromJson(response, ThirstyOutletResult::class.java)
            ?: throw JsonSyntaxException("Empty response")
    }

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
            // A request serialisation error is only recorded; headers are still added below.
            APIMonitoring.getInstance().recordFailedCall(traceName = "myck18-thirsty-fetch-account", errorMessage = "JSON Exception - Request")
        }
        addRequestHeaders()
    }

    override fun call() {
        networkEngine.executeOperation(this, operationName())
    }

    override fun handleError(errorCode: Int, errorMessage: String?) {
        // Records every HTTP error with the status code as text; a null message reaches the parser
        // as an empty string.
        APIMonitoring.getInstance().recordFailedCall(
            traceName = "myck18-thirsty-fetch-account",
            errorMessage = AppUtility.parseErrorMessage(errorMessage ?: ""),
            httpErrorCode = "$errorCode"
        )
        // 4XX errors
        if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // 401 becomes HTTP_UNAUTHORIZED; any other code, for example 500, becomes
            // REST_API_FAILED tagged with that code through setIntValue.
            callback(
                Failure(
                    failure =
                    TechnicalException(
                        errorType =
                        TechnicalErrorType.HTTP_UNAUTHORIZED,
                        message = errorMessage
                    )
                )
            )
        } else {
            callback(
                Failure(failure =
                TechnicalException(errorType =
                TechnicalErrorType.REST_API_FAILED.setIntValue(value =
                errorCode), message = errorMessage))
            )
        }
    }

    override fun onCompletion(operation: NetworkOperation) {
        val statusCode = operation.httpStatusCode
        val responseString = operation.responseString ?: ""
        // Only 200 and 202 are parsed. For example, 204 goes to handleError, and the method then
        // returns.
        if (statusCode != HttpURLConnection.HTTP_OK
            && statusCode != HttpURLConnection.HTTP_ACCEPTED
        ) {
            this.handleError(
                errorCode = operation.httpStatusCode,
                errorMessage = operation.responseString ?: ""
            )
            return
        }

        try {
            val result = parse(response = responseString)
            // callback runs inside the try, so a JsonSyntaxException thrown by the callback itself
            // would also be recorded and reported as a parse failure.
            callback(Success(result))
        } catch (jsonE: JsonSyntaxException) {
            // The recorded code is always "200" here, even when the status was 202.
            APIMonitoring.getInstance().recordFailedCall(
                traceName = "myck18-thirsty-fetch-account",
                errorMessage = "Parse exception",
                httpErrorCode = "200"
            )
            this.callback(
                Failure(failure =
                TechnicalException(errorType =
                TechnicalErrorType.REST_API_FAILED, message = "Parse exception"))
            )
        }
    }

    companion object
}
