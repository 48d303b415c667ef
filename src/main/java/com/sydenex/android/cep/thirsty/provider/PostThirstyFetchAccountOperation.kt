/*
 * Posts a serialized FetchOutlet request and reports either the parsed ThirstyOutletResult or a
 * TechnicalException through resultCallback. Every collaborator and setting is a lateinit
 * property, so networkEngine, request, resultCallback, operationTag and baseUrl must all be
 * assigned before setUpURLRequest, call or operationName use them, or Kotlin throws
 * UninitializedPropertyAccessException. The superclass receives null for both constructor
 * arguments, so call goes through this class's own engine reference. A 200 or 202 response is
 * parsed with Gson, and other statuses go to handleError, which logs under a fixed monitoring name
 * and maps 401 to its own error type. No performance trace is started here.
 */
package com.sydenex.android.cep.thirsty.provider

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.guest.GuestESTBaseOperation
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.thirsty.model.FetchOutlet
import com.sydenex.android.cep.thirsty.model.ThirstyOutletResult
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.net.HttpURLConnection
import kotlin.text.Charsets

/**
 * [GuestESTBaseOperation] class to get the Outlet Details
 */
class PostThirstyFetchAccountOperation protected constructor() :

    GuestESTBaseOperation<ThirstyOutletResult> (null, null) {

    companion object

    /**
     * call uses this engine and not anything held by the superclass, which was given null.
     */
    private lateinit var networkEngine: NetworkEngine
    private lateinit var request: FetchOutlet
    private lateinit var resultCallback: ((APIResult<ThirstyOutletResult, FCException>) -> Unit)

    /**
     * This value is returned by operationName and appended to baseUrl in setUpURLRequest, while
     * the monitoring calls below use a fixed literal.
     */
    private lateinit var operationTag: String
    private lateinit var baseUrl: String

    override fun parse(response: String): ThirstyOutletResult {
        // A null result from Gson, as for an empty body, is rethrown as JsonSyntaxException so
        // that onCompletion reports it as a parse failure.
        return Gson().fromJson(response, ThirstyOutletResult::class.java)
            ?: throw JsonSyntaxException("Empty response body")
    }

    override fun call() {
        // This class has no init block, so setUpURLRequest does not run on construction as it does
        // in the equipment operation.
        networkEngine.executeOperation(this, operationName())
    }

    override fun handleError(errorCode: Int, errorMessage: String?) {
        // Failures are logged under a fixed name and not under operationName(), and a null message
        // becomes an empty string before parsing.
        APIMonitoring.getInstance()
            .recordFailedCall("myck18-thirsty-fetch-account", AppUtility.parseErrorMessage(errorMessage.orEmpty()), errorCode.toString())

        // Only 401 maps to HTTP_UNAUTHORIZED. Any other code, such as 503, becomes REST_API_FAILED
        // with 503 attached.
        when (errorCode) {
            HttpURLConnection.HTTP_UNAUTHORIZED ->
                resultCallback(
                    Failure(
                        TechnicalException(
                            TechnicalErrorType.HTTP_UNAUTHORIZED,
                            errorMessage
                        )
                    )
                )
            else ->
                resultCallback(
                    Failure(
                        TechnicalException(
                            TechnicalErrorType.REST_API_FAILED.setIntValue(
                                errorCode
                            ),
                            errorMessage
                        )
                    )
                )
        }


    }

    override fun onCompletion(operation: NetworkOperation) {
        val statusCode = operation.httpStatusCode
        val responseString = operation.responseString ?: ""
        when (operation.httpStatusCode) {
            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_ACCEPTED -> {
                try {
                    val response = parse(responseString)
                    resultCallback(Success(response))
                } catch (e: JsonSyntaxException) {
                    // Parse failures are also reported to monitoring, with the status recorded as
                    // "200" even when the response was a 202.
                    APIMonitoring.getInstance().recordFailedCall("myck18-thirsty-fetch-account", "Parse exception", "200")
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
                // A non-2xx status such as 400 goes to handleError, with a null body replaced by
                // an empty string.
                handleError(operation.httpStatusCode, operation.responseString ?: "")
            }
        }
    }

    override fun operationName(): String = operationTag

    override fun setUpURLRequest() {
        this.setUrlString(baseUrl + operationTag)
        try {
            val requestJson = Gson().toJson(request)
            this.setHttpMethod(NetworkOperation.HttpMethod.POST)
            this.setBody(requestJson.toByteArray(Charsets.UTF_8))
            this.setListener(this)
        } catch (json: JSONException) {
            // A JSONException while building the request is recorded with APIMonitoring, and the
            // method then goes on to addRequestHeaders.
            APIMonitoring.getInstance().recordFailedCall("myck18-thirsty-fetch-account", "JSON Exception - Request")

        }
        addRequestHeaders()
    }
}
