/*
 * Posts a list of messages as JSON and reports only success or failure, never reading the response
 * body. The order matches the search operation: init builds the request, call() starts a trace and
 * hands off to the network engine, and onCompletion sends Success(Unit) on 200 or delegates to
 * handleError. Here handleError stops the trace itself, so the non-200 branch of onCompletion
 * doesn't stop it a second time. The URL is built from this class's own base string instead of the
 * base class's prefix, and the header set depends on whether a profile is active.
 */
package com.sydenex.android.cep.myCoke.provider.infobip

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
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import org.json.JSONException
import java.net.HttpURLConnection

/**
 * The base type is Any while result carries Unit, because a successful body is never turned into a
 * model.
 */
@StabilityInferred(parameters = 0)
class GetInfoBipApiOperation (
    authenticator: RestAPIAuthenticator,
    private val networkManager: NetworkEngine,
    private val request: GetInfoBipRequest,
    val result: (APIResult<Unit, FCException>) -> Unit
) : GuestESTBaseOperation<Any>(authenticator, networkManager) {

    /**
     * The query string is part of ENDPOINT, so it appears in the URL, the trace name and
     * operationName alike.
     */
    private val endPoint = ENDPOINT
    private val urlBase = "https://gateway.example/apis/mprod/"
    /**
     * Placed after endPoint and urlBase so both are assigned when setUpURLRequest joins them.
     */
    init {
        setUpURLRequest()
    }

    override fun parse(response: String): Any {
        TODO("Not yet implemented")
    }

    /**
     * Both onCompletion and handleError stop this trace, so call() must run before either of them.
     */
    private lateinit var trace: Trace
    override fun call() {
        trace = APIMonitoring.getInstance().startTrace(endPoint)
        networkManager.executeOperation(this, operationName())
    }
    /**
     * Stops the trace first, so every non-200 completion ends its trace here before the failure is
     * recorded and reported.
     */
    override fun handleError(errorCode: Int, errorMessage: String?) {
        trace.stop()
        APIMonitoring.getInstance().recordFailedCall(operationName(),AppUtility.parseErrorMessage(errorMessage?:""),errorCode.toString())
        if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) { // invalid access token
            result.invoke(
                Failure(
                    TechnicalException(
                        TechnicalErrorType.HTTP_UNAUTHORIZED,
                        errorMessage
                    )
                )
            )
        } else {
            result.invoke(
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
        val statusCode = operation.httpStatusCode
        val responseString = operation.responseString ?: ""
        // On 200 the body isn't parsed; success means only that the status was OK.
        if (statusCode == HttpURLConnection.HTTP_OK) {
            trace.stop()
            try {
                result.invoke(Success(Unit))
            } catch (e: JsonSyntaxException) {
                result.invoke(
                    Failure(
                        TechnicalException(
                            TechnicalErrorType.REST_API_FAILED,
                            "Parse exception"
                        )
                    )
                )
            }
        } else {
            // No trace.stop() here, because handleError does it; adding one would stop the trace
            // twice.
            handleError(operation.httpStatusCode, operation.responseString ?: "")
        }
    }

    override fun operationName(): String {
        return endPoint
    }

    override fun setUpURLRequest() {
        setUrlString(urlBase + endPoint)
        try {
               val json = Gson().toJson(request)
            setHttpMethod(NetworkOperation.HttpMethod.POST)
            setBody(json.toByteArray(Charsets.UTF_8))
            setListener(this)
        } catch (e: JSONException) {
        }
        // The flag passed is true exactly when AppUtility reports no active profile.
        addInfoBipRequestHeaders(!AppUtility.hasActiveProfile())
    }

    companion object {
        const val ENDPOINT = "myck41-web-proxy?targetAPI=InfoBipMyCokeTech"
        const val TAG = "GetInfoBipApiOperation"
    }
}
