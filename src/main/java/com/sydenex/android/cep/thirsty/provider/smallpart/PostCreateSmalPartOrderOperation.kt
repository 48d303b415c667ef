/*
 * Sends a small-part order ticket as a JSON POST and reports the outcome through the result
 * callback. The constructor builds the URL, body and headers. call() starts a performance trace
 * and hands the operation to NetworkEngine. onCompletion parses an HTTP 200 body into a
 * SmallPartResponse. Any other status goes to handleError, which maps the code to a
 * TechnicalException failure and records the failed call with APIMonitoring.
 */
package com.sydenex.android.cep.thirsty.provider.smallpart

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.guest.GuestESTBaseOperation
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.thirsty.model.SmallPartResponse
import com.sydenex.android.cep.thirsty.model.SmallPartTicketRequest
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.net.HttpURLConnection

class PostCreateSmalPartOrderOperation(
    authenticator: RestAPIAuthenticator,
    private val networkManager: NetworkEngine,
    private val request: SmallPartTicketRequest,
    private val result: (APIResult<SmallPartResponse, FCException>) -> Unit
) : GuestESTBaseOperation<SmallPartResponse>(
    authenticator = authenticator,
    networkManager = networkManager
) {
    /**
     * Assigned only in call(). onCompletion and handleError stop it, so if either runs before
     * call() it throws UninitializedPropertyAccessException.
     */
    private lateinit var trace: Trace
    companion object
    /**
     * This value is the path appended to the base URL, the trace name and the operation name sent
     * to monitoring.
     */
    private val endpoint = "naou97-tai-smallpart-create-ticket"
    private var attempts = 1

    /**
     * The body is serialized from request here, at construction, so the request that is sent is
     * the one passed to the constructor.
     */
    init {
        setUpURLRequest()
    }

    /**
     * Gson returns null for an empty body. That case becomes JsonSyntaxException, so onCompletion
     * reports it as a parse failure instead of passing on a null.
     */
    override fun parse(response: String): SmallPartResponse {
        return Gson().fromJson(response, SmallPartResponse::class.java)
            ?: throw JsonSyntaxException("Empty response body")
    }

    override fun call() {
        trace = APIMonitoring.getInstance().startTrace(endpoint)
        networkManager.executeOperation(this, operationName())
    }

    /**
     * A 401 becomes HTTP_UNAUTHORIZED. Any other code, for example 500, becomes REST_API_FAILED
     * with 500 attached through setIntValue, and errorMessage goes along in both cases.
     */
    override fun handleError(errorCode: Int, errorMessage: String?) {
        if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            result(Failure(TechnicalException(TechnicalErrorType.HTTP_UNAUTHORIZED, errorMessage)))
        } else {
            result(Failure(TechnicalException(TechnicalErrorType.REST_API_FAILED.setIntValue(errorCode), errorMessage)))
        }
        // Here the callback fires before the trace stops and before the failure is recorded.
        trace.stop()
        APIMonitoring.getInstance().recordFailedCall(
            apiName = operationName(),
            failureReason = AppUtility.parseErrorMessage(errorMessage.orEmpty()),
            httpCode = errorCode.toString()
        )
    }

    override fun onCompletion(operation: NetworkOperation) {
        val httpStatusCode = operation.httpStatusCode
        // A missing body becomes an empty string, and parse turns that into a parse failure.
        val responseString = operation.responseString ?: ""
        // Only exactly 200 counts as success. Other 2xx codes, such as 201 or 204, go to
        // handleError and are reported as REST_API_FAILED.
        if (operation.httpStatusCode == HttpURLConnection.HTTP_OK) {
            // The trace stops before parsing, and the catch below does not call recordFailedCall,
            // so a 200 with an unparsable body is reported to the caller but not logged as a
            // failed call.
            trace.stop()
            try {
                val response = parse(responseString)
                result(Success(response))
                response.caseNumber.length
            } catch (e: JsonSyntaxException) {
                result(Failure(TechnicalException(TechnicalErrorType.REST_API_FAILED, "Parse exception")))
            }
        } else {
            handleError(operation.httpStatusCode, operation.responseString ?: "")
        }
    }

    override fun operationName(): String {
        return endpoint
    }

    override fun setUpURLRequest() {
        // The endpoint is appended directly to the base URL, so any separator between them has to
        // come from getBaseAzureURL().
        urlString = getBaseAzureURL() + endpoint

        try {
            val data = Gson().toJson(request)
            httpMethod = NetworkOperation.HttpMethod.POST
            // The JSON is sent as UTF-8 bytes. Setting listener to this lets NetworkEngine call
            // back into onCompletion.
            val bodyBytes = data.toByteArray(Charsets.UTF_8)
            body = bodyBytes
            listener = this
        } catch (e: JSONException) {
        }
        // The flag is true when AppUtility reports no active profile, so the header set depends on
        // the profile state at construction.
        addRequestHeaders(AppUtility.hasActiveProfile().not())
    }
}
