/*
 * Fetches the available planned request types by POSTing the optional PlannedRequestInput. It
 * delivers the parsed PlannedRequestTypes or an FCException to resultCallback. All request setup
 * happens in the constructor. call() opens a trace named by operationName() and submits the
 * operation to the engine, and the completion handlers close the trace before the callback fires.
 * Status 200 is parsed; 401 becomes HTTP_UNAUTHORIZED, and any other status becomes
 * REST_API_FAILED carrying the code.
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
import com.sydenex.android.cep.myCoke.model.datamodels.PlannedRequestInput
import com.sydenex.android.cep.myCoke.model.datamodels.PlannedRequestTypes
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.net.HttpURLConnection

@StabilityInferred(parameters = 0)
class PostRequestTypeOperation(
    authenticator: RestAPIAuthenticator,
    private val networkEngine: NetworkEngine,
    private val request: PlannedRequestInput?,
    private val resultCallback: (APIResult<PlannedRequestTypes, FCException>) -> Unit
) :GuestESTBaseOperation<PlannedRequestTypes>(authenticator, networkEngine) {

    /**
     * This value serves as the trace name, the monitoring label and the operation name. It must be
     * declared before init because setUpURLRequest reads it during construction.
     */
    private val endPoint = "naou100-tai-planned-request-type"
    /**
     * Only call() sets this. handleError and the success branch stop it, so either one running
     * before call() throws UninitializedPropertyAccessException.
     */
    private lateinit var trace: Trace

    init {
        setUpURLRequest()
    }

    /**
     * Gson returns null for an empty body, and the elvis turns that into a JsonSyntaxException
     * that onCompletion handles.
     */
    override fun parse(response: String): PlannedRequestTypes {
        return Gson().fromJson(response, PlannedRequestTypes::class.java)
            ?: throw JsonSyntaxException("Empty response body")
    }

    override fun call() {
        trace = APIMonitoring.getInstance().startTrace(operationName())
        networkEngine.executeOperation(this, operationName())
    }
    /**
     * Example: a 503 with the message "busy" is recorded with the code "503" and reported as
     * REST_API_FAILED with 503 set on it. A 401 is reported as HTTP_UNAUTHORIZED with the raw
     * message.
     */
    override fun handleError(errorCode: Int, errorMessage: String?) {
        trace.stop()
        APIMonitoring.getInstance().recordFailedCall(operationName(), AppUtility.parseErrorMessage(errorMessage ?: ""),errorCode.toString())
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
                // The trace is stopped before parse, so a parse failure still closes it exactly
                // once. That failure is not passed to recordFailedCall.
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
            // When request is null, Gson serializes it as the JSON literal null. The body is then
            // the four bytes "null", not an empty body.
            val requestBody = request.let {
                Gson().toJson(it)
            }
            setHttpMethod(HttpMethod.POST)
            setBody(requestBody.toByteArray())
            setListener(this)
        } catch (exception: JSONException) {
        }
        // The flag passed here is true exactly when no profile is active.
        addRequestHeaders(!AppUtility.hasActiveProfile())
    }

    companion object
}
