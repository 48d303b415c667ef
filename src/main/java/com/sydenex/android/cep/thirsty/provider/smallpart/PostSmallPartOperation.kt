/*
 * Posts small-part filter criteria as JSON and returns the matching parts as a list through the
 * result callback. The constructor builds the URL, body and headers. call() starts a trace named
 * after the endpoint and hands the operation to NetworkEngine. onCompletion parses an HTTP 200
 * body, which must be a JSON array. Any other status goes to handleError, which stops the trace,
 * records the failure with APIMonitoring and then reports a TechnicalException.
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
import com.sydenex.android.cep.thirsty.model.SmallPartPostData
import com.sydenex.android.cep.thirsty.model.SmallPartResult
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.net.HttpURLConnection

class PostSmallPartOperation(
    authenticator: RestAPIAuthenticator,
    private val networkManager: NetworkEngine,
    private val request: SmallPartPostData,
    private val result: (APIResult<List<SmallPartResult>, FCException>) -> Unit
) : GuestESTBaseOperation<List<SmallPartResult>>(authenticator, networkManager) {
    /**
     * Set only by call(). onCompletion and handleError read it, so call() must run before the
     * network engine reports back.
     */
    private lateinit var trace: Trace
    companion object

    /**
     * The same string is the URL path suffix, the trace name and the monitored operation name.
     */
    val endpoint = "naou102-tai-smallpart-filter"
    private var attempts = 1

    init {
        // The body is serialized from request here, so the criteria sent are the ones given to the
        // constructor.
        setUpURLRequest()
    }

    /**
     * The body is read as an array and copied into a List. For example "[]" gives an empty list
     * and a Success, while an empty body gives null from Gson, which becomes JsonSyntaxException.
     */
    override fun parse(response: String): List<SmallPartResult> {
        return Gson().fromJson(response, Array<SmallPartResult>::class.java)?.toList()
            ?: throw JsonSyntaxException("Empty response body")
    }

    override fun call() {
        trace = APIMonitoring.getInstance().startTrace(operationName())
        networkManager.executeOperation(this, operationName())
    }

    /**
     * Unlike the create-ticket operation, the trace stops and the failure is recorded before the
     * caller is notified, so monitoring is done by the time the callback runs.
     */
    override fun handleError(errorCode: Int, errorMessage: String?) {
        trace.stop()
        APIMonitoring.getInstance().recordFailedCall(
            apiName = operationName(),
            failureReason = AppUtility.parseErrorMessage(errorMessage.orEmpty()),
            httpCode = errorCode.toString()
        )
        // A 401 becomes HTTP_UNAUTHORIZED. Any other code, for example 404, becomes
        // REST_API_FAILED with 404 attached through setIntValue.
        if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            result(Failure(TechnicalException(TechnicalErrorType.HTTP_UNAUTHORIZED, errorMessage)))
        } else {
            result(Failure(TechnicalException(TechnicalErrorType.REST_API_FAILED.setIntValue(errorCode), errorMessage)))
        }
    }

    override fun onCompletion(operation: NetworkOperation) {
        val httpStatusCode = operation.httpStatusCode
        val responseString = operation.responseString ?: ""
        // Only exactly 200 is success. Other 2xx codes, such as 204, are sent to handleError.
        if (operation.httpStatusCode == HttpURLConnection.HTTP_OK) {
            // Stopped before parsing, so a parse failure on a 200 reaches the caller but is not
            // passed to recordFailedCall.
            trace.stop()
            try {
                val response = parse(responseString)
                result(Success(response))
            } catch (e: JsonSyntaxException) {
                result(Failure(TechnicalException(TechnicalErrorType.REST_API_FAILED, "Parse exception")))
            }
        } else {
            // A null body is passed as an empty string, so the failure reason given to
            // recordFailedCall is parsed from "" in that case.
            handleError(operation.httpStatusCode, operation.responseString.orEmpty())
        }
    }

    override fun operationName(): String {
        return endpoint
    }

    override fun setUpURLRequest() {
        // The endpoint is appended directly to the base URL with no separator added here.
        val urlBuilder = StringBuilder(getBaseAzureURL())
        urlBuilder.append(endpoint)

        try {
            val data = Gson().toJson(request)
            httpMethod = NetworkOperation.HttpMethod.POST
            val bodyBytes = data.toByteArray(Charsets.UTF_8)
            body = bodyBytes
            // Setting listener to this lets NetworkEngine call back into onCompletion.
            listener = this
        } catch (e: JSONException) {
        }
        // urlString is assigned after the body setup, so it is set even if the block above exits
        // through its catch.
        urlString = urlBuilder.toString()
        // The flag is true when AppUtility reports no active profile, and it is read once, at
        // construction.
        addRequestHeaders(AppUtility.hasActiveProfile().not())
    }
}
