/*
 * Fetches one level of a problem-type decision tree for a guest with a GET request and delivers a
 * Success or Failure through the result callback. setUpURLRequest runs from init, so the URL,
 * method, listener and headers are all fixed when the object is built, and the request data must
 * be final by then. call starts a performance trace under the endpoint name and hands the
 * operation to the network engine. onCompletion then either parses a 200 body or routes the status
 * to handleError, and both paths stop the trace.
 */
package com.sydenex.android.cep.myCoke.provider.guestEST

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.guest.GuestESTBaseOperation
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.EquipmentRequest
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.ProblemTypeGuest
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.net.HttpURLConnection
import java.net.URLEncoder
import kotlin.text.Charsets
import org.json.JSONException

class GuestProblemTypeOperation(authenticator: RestAPIAuthenticator,
                                networkManager: NetworkEngine,
                                private val request: EquipmentRequest,
                                private val result: (APIResult<ProblemTypeGuest, FCException>) -> Unit
):GuestESTBaseOperation<ProblemTypeGuest>(
    authenticator,
    networkManager
) {
    private val networkEngine: NetworkEngine = networkManager
    /**
     * Assigned only in call, so call must run before onCompletion or handleError, which both stop
     * it.
     */
    private lateinit var trace: Trace

    // Must be set before init builds the request URL
    private val endpoint = "naou110-tai-decision-tree"

    init {
        setUpURLRequest()
    }

    /**
     * Gson yields null for an empty body, for example a missing responseString that onCompletion
     * turned into "". The elvis turns that null into a JsonSyntaxException, so the caller gets a
     * parse Failure instead of a null result.
     */
    override fun parse(response: String): ProblemTypeGuest {
        return Gson().fromJson(response, ProblemTypeGuest::class.java)
            ?: throw JsonSyntaxException("Empty response body")
    }

    override fun call() {
        trace = APIMonitoring.getInstance().startTrace(operationName())
        networkEngine.executeOperation(this, operationName())
    }

    /**
     * Records the failure with APIMonitoring, turning a null message into "" before
     * AppUtility.parseErrorMessage. It then maps the status: 401 gives an HTTP_UNAUTHORIZED
     * exception, while any other code, for example 500, gives REST_API_FAILED passed through
     * setIntValue with that code.
     */
    override fun handleError(errorCode: Int, errorMessage: String?) {
        trace.stop()
        APIMonitoring.getInstance().recordFailedCall(
            operationName(),
            AppUtility.parseErrorMessage(errorMessage ?: ""),
            errorCode.toString()
        )
        if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            result(Failure(TechnicalException(TechnicalErrorType.HTTP_UNAUTHORIZED, errorMessage)))
        } else {
            result(
                Failure(
                    TechnicalException(
                        TechnicalErrorType.REST_API_FAILED.setIntValue(errorCode),
                        errorMessage
                    )
                )
            )
        }
    }

    override fun onCompletion(operation: NetworkOperation) {
        val message = operation.httpStatusCode
        val response = operation.responseString ?: ""
        // Only exactly 200 counts as success, so a 204 goes to handleError and comes back as
        // REST_API_FAILED with code 204.
        if (operation.httpStatusCode == HttpURLConnection.HTTP_OK) {
            trace.stop()
            // If the body does not parse, the callback gets REST_API_FAILED with "Parse
            // exception". The trace is already stopped at that point, and no recordFailedCall is
            // made for it.
            try {
                val guest = parse(response)
                result(Success(guest))
                guest.data
            } catch (parserExcpetion: JsonSyntaxException) {
                result(Failure(TechnicalException(TechnicalErrorType.REST_API_FAILED, "Parse exception")))
                return
            }
        } else {
            handleError(operation.httpStatusCode, operation.responseString ?: "")
        }
    }

    override fun operationName(): String {
        return endpoint
    }

    companion object {}

    /**
     * The URL is the base Azure URL, then the endpoint, then the query. chosenEquipment and locale
     * are always sent, each URL-encoded as UTF-8, so a chosenEquipment of "Soda Tower" is sent as
     * "Soda+Tower".
     */
    override fun setUpURLRequest() {
        val sb = StringBuilder(getBaseAzureURL())
        sb.append(endpoint)
        sb.append("?")

        sb.append("chosenEquipment")
        sb.append("=")
        sb.append(URLEncoder.encode(request.chosenEquipment, Charsets.UTF_8.name()))
        sb.append("&")

        sb.append("locale")
        sb.append("=")
        sb.append(URLEncoder.encode(LocationManager.getLocaleRegion(), Charsets.UTF_8.name()))

        // Each optional parameter is appended with a leading & only when it is non-empty.
        // parentDecisionId may also be null, while sourceType and externalOutletNumber are only
        // checked for empty. With all three empty, the URL ends at the locale value.
        if (request.parentDecisionId.isNullOrEmpty().not()) {
            sb.append("&")
            sb.append("parentDecisionId")
            sb.append("=")
            sb.append(URLEncoder.encode(request.parentDecisionId, Charsets.UTF_8.name()))
        }

        if (request.sourceType.isNotEmpty()) {
            sb.append("&")
            sb.append("sourceType")
            sb.append("=")
            sb.append(URLEncoder.encode(request.sourceType, Charsets.UTF_8.name()))
        }

        if (request.externalOutletNumber.isNotEmpty()) {
            sb.append("&")
            sb.append("externalOutletNumber")
            sb.append("=")
            sb.append(URLEncoder.encode(request.externalOutletNumber, Charsets.UTF_8.name()))
        }

        try {
            httpMethod = NetworkOperation.HttpMethod.GET
            setListener(this)
        } catch (e: JSONException) {
        }

        urlString = sb.toString()

        // Passes true when AppUtility reports no active profile.
        addRequestHeaders(!AppUtility.hasActiveProfile())
    }


}
