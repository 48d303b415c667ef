/*
 * The URL, body and headers are set up once, in init. call queues the operation on the network
 * engine, and onCompletion turns the reply into a Success holding the parsed response or into a
 * Failure. Each failure path records the call with APIMonitoring under the endpoint name before
 * invoking the result callback.
 */
package com.sydenex.android.cep.myCoke.provider.user

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.guest.GuestESTBaseOperation
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.CaseHistoryRequest
import com.sydenex.android.cep.myCoke.model.datamodels.CaseHistoryResponse
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.net.HttpURLConnection

/**
 * Fetches one page of the outlet's service cases (filtered by case number, dates, status and type) by POSTing
 * the request as JSON to the equipment service API.
 */
class PostCaseHistoryRequestOperation(
    authenticator: RestAPIAuthenticator,
    private val networkManager: NetworkEngine,
    private val request: CaseHistoryRequest,
    private val result: (APIResult<CaseHistoryResponse, FCException>) -> Unit
) : GuestESTBaseOperation<CaseHistoryResponse>(authenticator, networkManager) {

    /**
     * Must stay above init: property initializers run in order, and setUpURLRequest reads this
     * while init runs. Declared below init, it would still be null when the URL is built.
     */
    private val endpoint = "naou103-tai-case-history"

    init {
        setUpURLRequest()
    }

    /**
     * Gson returns null for an empty body, so an empty 200 reply becomes a JsonSyntaxException and
     * is reported like unparseable JSON.
     */
    override fun parse(response: String): CaseHistoryResponse =
        Gson().fromJson(response, CaseHistoryResponse::class.java)
            ?: throw JsonSyntaxException("Empty response body")

    /**
     * Queues on the engine's pool, tagged with the endpoint string from operationName.
     */
    override fun call() {
        networkManager.executeOperation(this, operationName())
    }

    override fun operationName(): String = endpoint

    /**
     * The monitoring record gets the parsed server message and the status code as text. The
     * Failure comes from AppUtility.mapHttpError, which is given the raw message.
     */
    override fun handleError(errorCode: Int, errorMessage: String?) {
        APIMonitoring.getInstance().recordFailedCall(
            endpoint, AppUtility.parseErrorMessage(errorMessage.orEmpty()), errorCode.toString()
        )
        result(Failure(AppUtility.mapHttpError(errorCode, errorMessage)))
    }

    /**
     * Only 200 counts as success; any other status, 201 or 204 included, goes to handleError with
     * the body as the message. A parse failure is recorded with code 200.
     */
    override fun onCompletion(operation: NetworkOperation) {
        if (operation.httpStatusCode == HttpURLConnection.HTTP_OK) {
            try {
                result(Success(parse(operation.responseString ?: "")))
            } catch (ex: JsonSyntaxException) {
                APIMonitoring.getInstance().recordFailedCall(endpoint, "Parse exception", "200")
                result(Failure(TechnicalException(TechnicalErrorType.REST_API_FAILED, "Parse exception")))
            }
        } else {
            handleError(operation.httpStatusCode, operation.responseString ?: "")
        }
    }

    /**
     * The body is serialized from the request when this runs in init, so later changes to the
     * request are not sent. The header flag is true when no profile is active.
     */
    override fun setUpURLRequest() {
        urlString = getBaseAzureURL() + endpoint
        httpMethod = NetworkOperation.HttpMethod.POST
        body = Gson().toJson(request).toByteArray()
        listener = this
        addRequestHeaders(!AppUtility.hasActiveProfile())
    }
}
