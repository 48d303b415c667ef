/*
 * Creates a guest support ticket by POSTing the CreateGuestTicket as JSON, and reports the parsed
 * GuestBottlerTicket or an FCException through the result callback. Construction runs
 * setUpURLRequest, which serialises the request once into body bytes, so later changes to the
 * request object are not sent. call starts a trace named after the endpoint and hands the
 * operation to the network engine. On 200, onCompletion stops the trace and parses the body;
 * otherwise handleError stops it, records the failure and maps the status.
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
import com.sydenex.android.cep.myCoke.model.datamodels.CreateGuestTicket
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.GuestBottlerTicket
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlin.text.Charsets
import org.json.JSONException
import java.net.HttpURLConnection

class PostCreateTicketOperation(authenticator: RestAPIAuthenticator,
                                networkManager: NetworkEngine,
                                private val request: CreateGuestTicket,
                                private val result: (APIResult<GuestBottlerTicket, FCException>) -> Unit
): GuestESTBaseOperation<GuestBottlerTicket>(
    authenticator,
    networkManager
) {
    private val networkEngine: NetworkEngine = networkManager
    /**
     * Assigned only in call, so call must come before either completion path stops it.
     */
    private lateinit var trace: Trace

    /**
     * Declared above init because Kotlin runs property initializers and init blocks in textual
     * order, and setUpURLRequest reads this value.
     */
    private val endpoint = "naou109-tai-support-ticket-create"
    private var attemptCount  = 1

    init {
        setUpURLRequest()
    }

    /**
     * An empty body makes Gson return null. The elvis turns that null into a JsonSyntaxException,
     * which onCompletion reports as a parse Failure.
     */
    override fun parse(response: String): GuestBottlerTicket {
        return Gson().fromJson(response, GuestBottlerTicket::class.java)
            ?: throw JsonSyntaxException("Empty response body")
    }

    override fun call() {
        trace = APIMonitoring.getInstance().startTrace(endpoint)
        networkEngine.executeOperation(this, operationName())
    }

    /**
     * Status 401 maps to HTTP_UNAUTHORIZED, and any other code, for example 503, maps to
     * REST_API_FAILED passed through setIntValue with that code. A null message is recorded as "".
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
        // Only exactly 200 counts as success, so a 201 reply goes through handleError as
        // REST_API_FAILED with code 201.
        if (operation.httpStatusCode == HttpURLConnection.HTTP_OK) {
            trace.stop()
            // An unparsable 200 body is reported as REST_API_FAILED with "Parse exception", after
            // the trace has stopped and without recordFailedCall.
            try {
                val guest = parse(response)
                result(Success(guest))
                guest.caseNumber.isNotEmpty()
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
     * This URL has no query string. The whole request travels in the body as the UTF-8 bytes of
     * Gson's JSON for the CreateGuestTicket.
     */
    override fun setUpURLRequest() {
        urlString = getBaseAzureURL() + endpoint

        try {
            val jsonInString = Gson().toJson(request)
            httpMethod = NetworkOperation.HttpMethod.POST
            body = jsonInString!!.toByteArray(Charsets.UTF_8)

            setListener(this)
        } catch (e: JSONException) {
        }

        // Passes true when AppUtility reports no active profile.
        addRequestHeaders(!AppUtility.hasActiveProfile())
    }

}
