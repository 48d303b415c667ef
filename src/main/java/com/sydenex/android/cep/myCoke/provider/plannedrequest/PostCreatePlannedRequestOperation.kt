/*
 * Creates a planned request ticket by POSTing the serialized PlannedTicketRequest to an endpoint
 * under the base class's baseAzureURL. It reports the parsed PlannedTicketResponse or an
 * FCException through resultCallback. The request is fully prepared in the constructor. call()
 * starts a performance trace named after the endpoint and submits the operation. onCompletion and
 * handleError stop that trace before invoking the callback. Only HTTP 200 counts as success; 401
 * and all other failure statuses get different error types.
 */
package com.sydenex.android.cep.myCoke.provider.plannedrequest

import androidx.compose.runtime.internal.StabilityInferred
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.guest.GuestESTBaseOperation
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.PlannedTicketRequest
import com.sydenex.android.cep.myCoke.model.datamodels.PlannedTicketResponse
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.net.HttpURLConnection

@StabilityInferred(parameters = 0)
class PostCreatePlannedRequestOperation (
    authenticator: RestAPIAuthenticator,
    private val networkEngine: NetworkEngine,
    private val request: PlannedTicketRequest,
    private val resultCallback: (APIResult<PlannedTicketResponse, FCException>) -> Unit
) :GuestESTBaseOperation<PlannedTicketResponse>(authenticator, networkEngine) {

    private val endPoint = "naou101-tai-planned-request-ticket"
    /**
     * Only call() assigns this. handleError and the 200 branch both stop it, so call() must run
     * before any completion arrives; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var trace: Trace
    private var attempt=1;

    init {
        setUpURLRequest()

    }

    /**
     * An empty body makes Gson return null, and the elvis turns that into a JsonSyntaxException
     * for onCompletion to catch.
     */
    override fun parse(response: String): PlannedTicketResponse {
        return Gson().fromJson(response, PlannedTicketResponse::class.java)
            ?: throw JsonSyntaxException("Empty response body")
    }

    override fun call() {
        trace = APIMonitoring.getInstance().startTrace(endPoint)
        networkEngine.executeOperation(this, operationName())

    }
    override fun handleError(errorCode: Int, errorMessage: String?) {
        trace.stop()
        APIMonitoring.getInstance().recordFailedCall(operationName(), AppUtility.parseErrorMessage(errorMessage ?: ""),errorCode.toString())
        // A 401 gets its own error type so callers can tell an authorization failure apart. Any
        // other code, such as 404, is reported as REST_API_FAILED with that code passed through
        // setIntValue.
        if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED){
            resultCallback.invoke(Failure(TechnicalException(TechnicalErrorType.HTTP_UNAUTHORIZED, errorMessage)))
        }
        else {
            resultCallback.invoke(
                Failure(
                    TechnicalException(
                        TechnicalErrorType.REST_API_FAILED.setIntValue(
                            errorCode
                        ), errorMessage
                    )
                )
            )
        }
    }

    override fun onCompletion(operation: NetworkOperation) {
        val response = operation.responseString ?: ""
        when(operation.httpStatusCode) {
            HttpURLConnection.HTTP_OK -> {
                // The trace is stopped before parsing, so it never includes the parse step. A
                // parse failure is not sent to recordFailedCall, unlike errors that go through
                // handleError.
                trace.stop()
                try {
                    val caseNumber = parse(response)
                    resultCallback.invoke(Success(caseNumber))
                } catch (ex: JsonSyntaxException) {
                    val failure: FCException =
                        TechnicalException(TechnicalErrorType.REST_API_FAILED, "Parse exception")
                    resultCallback.invoke(Failure(failure))
                }
            }

            else -> {
                // handleError stops the trace itself, so this branch does not stop it first.
                handleError(operation.httpStatusCode, operation.responseString ?: "")
            }
        }
    }
    override fun operationName(): String {
        return endPoint
    }

    override fun setUpURLRequest() {
        setUrlString(baseAzureURL + endPoint)
        try {
            val requestBody = request.let {
                Gson().toJson(it)
            }
            setHttpMethod(HttpMethod.POST)
            setBody(requestBody.toByteArray())
            setListener(this)
        } catch (exception: JSONException) {
        }
        // The flag passed here is true exactly when AppUtility reports no active profile.
        addRequestHeaders(!AppUtility.hasActiveProfile())
    }

    companion object
}
