/*
 * Sends a POST request carrying a serialized equipment search, then passes the outcome to the
 * result callback as either Success with the parsed ThirstyOutletEquipmentResult or Failure with a
 * TechnicalException. The init block runs setUpURLRequest, so the URL, method, body, listener and
 * headers are set before call hands the operation to the NetworkEngine. call starts a performance
 * trace, and the completion and error paths stop it, so call must run before either callback.
 * Responses with 200 or 202 are parsed with Gson. Any other status goes to handleError, which
 * records the failure with APIMonitoring and maps 401 to its own error type.
 */
package com.sydenex.android.cep.thirsty.provider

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
import com.sydenex.android.cep.thirsty.model.SearchThirstyEquipment
import com.sydenex.android.cep.thirsty.model.ThirstyOutletEquipmentResult
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.net.HttpURLConnection
import kotlin.text.Charsets

/**
 * [GuestESTBaseOperation] class to get the Outlet Equipment
 */
class PostThirstyEquipmentOperation(
    authenticator: RestAPIAuthenticator,
    private val networkManager: NetworkEngine,
    private val request: SearchThirstyEquipment,
    private val result: ((APIResult<ThirstyOutletEquipmentResult, FCException>) -> Unit)
) :

    GuestESTBaseOperation<ThirstyOutletEquipmentResult> (
        authenticator, networkManager
    ) {

    companion object

    /**
     * This value is both the trace and monitoring name returned by operationName and the path
     * segment appended to baseUrl.
     */
    private val operationTag = "myck16-thirsty-fetch-equipment"
    private val baseUrl = "https://services.example/apis/prod/"

    private var attempt: Int = 1

    // The request is built as soon as the operation is created
    init {
        // Property initializers run in declaration order, so operationTag and baseUrl are already
        // set when this runs. Moving the init block above them would build the URL from nulls.
        setUpURLRequest()
    }

    override fun parse(response: String): ThirstyOutletEquipmentResult {
        // Gson returns null for an empty body instead of throwing, so the elvis turns that case
        // into a JsonSyntaxException that onCompletion catches.
        return Gson().fromJson(response, ThirstyOutletEquipmentResult::class.java)
            ?: throw JsonSyntaxException("Empty response body")
    }

    /**
     * This is assigned only in call. Reading it in handleError or onCompletion before call has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var trace: Trace

    override fun call() {
        trace = APIMonitoring.getInstance().startTrace(operationName())
        networkManager.executeOperation(this, operationName())
    }

    override fun handleError(errorCode: Int, errorMessage: String?) {
        // The trace is stopped on every error, including non-2xx statuses forwarded from
        // onCompletion. The success branch stops it separately, so each completed call stops it
        // once.
        trace.stop()
        // A null errorMessage becomes an empty string before parsing, and the status code is
        // recorded as text.
        APIMonitoring.getInstance()
            .recordFailedCall(operationName(), AppUtility.parseErrorMessage(errorMessage.orEmpty()), errorCode.toString())

        // Only 401 gets its own error type. Any other code, for example 500, becomes
        // REST_API_FAILED carrying 500 through setIntValue.
        when (errorCode) {
            HttpURLConnection.HTTP_UNAUTHORIZED ->
                result(
                    Failure(
                        TechnicalException(
                            TechnicalErrorType.HTTP_UNAUTHORIZED,
                            errorMessage
                        )
                    )
                )
            else ->
                result(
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
            // A 202 is treated the same as a 200, so its body is parsed as a full result.
            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_ACCEPTED -> {
                trace.stop()
                try {
                    val response = parse(responseString)
                    result(Success(response))
                } catch (e: JsonSyntaxException) {
                    // The caller gets a fixed "Parse exception" message with no status code, and
                    // unlike the error path nothing is recorded with APIMonitoring.
                    result(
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
                // A null body becomes an empty string, so a 404 with no body reaches handleError
                // as (404, "").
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
            // The body is the Gson JSON of request, encoded as UTF-8 bytes.
            this.setBody(requestJson.toByteArray(Charsets.UTF_8))
            this.setListener(this)
        } catch (json: JSONException) {

        }
        // Headers are added outside the try, so they are set even when the catch branch is taken.
        addRequestHeaders()
    }
}
