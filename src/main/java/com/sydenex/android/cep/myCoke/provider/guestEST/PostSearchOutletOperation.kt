/*
 * Sends a search request as a JSON POST body and delivers either a parsed OutletResult or a
 * failure through the result callback. The request is fully built in init, so the URL, method,
 * body, listener and headers are set before anyone calls call(). call() starts a performance trace
 * named after the endpoint and hands the operation to the network engine. The engine then reports
 * back through onCompletion, which stops the trace and either parses a 200 body or passes any
 * other status to handleError. The trace field is shared between call() and onCompletion, so
 * call() has to run first.
 */
package com.sydenex.android.cep.myCoke.provider.guestEST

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
import com.sydenex.android.cep.myCoke.model.datamodels.OutletResult
import com.sydenex.android.cep.myCoke.model.datamodels.SearchOutlet
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import org.json.JSONException
import java.net.HttpURLConnection

/**
 * The caller's result callback receives either Success with the parsed model or Failure wrapping a
 * TechnicalException.
 */
@StabilityInferred(parameters = 0)
class PostSearchOutletOperation internal constructor(
    authenticator: RestAPIAuthenticator,
    private val networkManager: NetworkEngine,
    private val request: SearchOutlet,
    private val result: (APIResult<OutletResult, FCException>) -> Unit
) : GuestESTBaseOperation<OutletResult>(authenticator, networkManager) {
    private val endPoint = "naou108-tai-outlet-info"
    private var version = 1
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so endPoint is
     * already assigned when setUpURLRequest reads it; moving this block above endPoint would make
     * the URL read it as null.
     */
    init {
        setUpURLRequest()
    }

    /**
     * Gson returns null for an empty body, and the elvis turns that into JsonSyntaxException, so
     * onCompletion reports it as a parse failure instead of passing a null model on.
     */
    override fun parse(response: String): OutletResult {
        return Gson().fromJson(response, OutletResult::class.java)
            ?: throw JsonSyntaxException("Empty response body")
    }

    /**
     * Assigned only in call(); reaching onCompletion without it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var trace: Trace
    override fun call() {
        trace = APIMonitoring.getInstance().startTrace(operationName())
        networkManager.executeOperation(this@PostSearchOutletOperation, operationName())
    }

    override fun handleError(errorCode: Int, errorMessage: String?) {
        // A null message is replaced by "" before parsing, and the status is recorded as text, for
        // example 500 becomes "500".
        APIMonitoring.getInstance().recordFailedCall(operationName(),AppUtility.parseErrorMessage(errorMessage?:""),errorCode.toString())
        // A 401 maps to HTTP_UNAUTHORIZED with no code attached; any other status, for example
        // 503, becomes REST_API_FAILED carrying 503 through setIntValue.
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
        // A null body becomes "", so a 200 with no body reaches parse, throws there, and the
        // caller gets the "Parse exception" failure.
        val responseString = operation.responseString ?: ""
        if (statusCode == HttpURLConnection.HTTP_OK) {
            // Stopped before parsing, so the trace times only the network exchange.
            trace.stop()
            try {
                val responseModel = parse(responseString)
                result.invoke(Success(responseModel))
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
            // This class's handleError doesn't stop the trace, so it is stopped here before
            // delegating.
            trace.stop()
            handleError(operation.httpStatusCode, operation.responseString ?: "")
        }
    }

    override fun operationName(): String {
        return endPoint
    }

    override fun setUpURLRequest() {
        // The base-class prefix is followed directly by endPoint, with no separator added here.
        setUrlString(baseAzureURL + endPoint)
        try {
            val json = Gson().toJson(request)
            setHttpMethod(NetworkOperation.HttpMethod.POST)
            setBody(json.toByteArray(Charsets.UTF_8))
            setListener(this)
        } catch (e: JSONException) {
        }
        // Runs outside the try, so headers are added whether or not the body step completed.
        addRequestHeaders(true)
    }

    companion object {
    }
}
