/*
 * Fetches a user's stored payment methods with one POST request and reports the outcome once
 * through the result callback, as either Success or Failure. The constructor builds the whole
 * request through setUpURLRequest: the URL, a JSON body made from the wrapped UserDataV2, and the
 * headers. After that, call() only hands the operation to the network engine. The engine reports
 * back through onCompletion, which parses 200 and 202 bodies and sends every other status to
 * handleError. Failures are recorded with the monitoring service under one fixed label.
 */
package com.sydenex.android.cep.myCoke.provider.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.base.restApi.BaseClassForRestAPI
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.PaymentResponse
import com.sydenex.android.cep.myCoke.model.datamodels.StoredPaymentsV2Response
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.datamodels.UserDataV2
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.net.HttpURLConnection

@StabilityInferred(parameters = 0)
class ASGetStoredPaymentOperation(
    authenticator: RestAPIAuthenticator,
    private val networkManager: NetworkEngine,
    private val request: StoredPaymentRequest,
    private val result: (APIResult<StoredPaymentsResponseDetails, FCException>) -> Unit
) : BaseClassForRestAPI<ASGetStoredPaymentOperation.StoredPaymentsResponseDetails>(authenticator, networkManager) {


    /**
     * This value is the path appended to baseUrlV2 and also the operation name given to the
     * engine. It is declared above init so it is already set when setUpURLRequest runs during
     * construction.
     */
    private val v2_Endpoint = "myck26/myCoke/v2/getStoredPayments"

    private val baseUrlV2 = "https://payments.example/apis/mprod/"

    private val tag = "ASPaymentOperations"

    /**
     * Kotlin runs this block after the property initializers above it, so the URL pieces are set
     * by then. If the block were moved above them, those properties would still be null during
     * setup.
     */
    init {
        setUpURLRequest()
    }

    fun call() {
        networkManager.executeOperation(this, operationName())
    }

    /**
     * Gson returns null for an empty body. A null or empty response string therefore ends here as
     * a JsonSyntaxException, which onCompletion turns into a Failure. Only the V2 result variant
     * is ever built.
     */
    fun parse(response: String): StoredPaymentsResponseDetails {
        val userDetailsV2: StoredPaymentsV2Response = Gson().fromJson(response, StoredPaymentsV2Response::class.java)
            ?: throw JsonSyntaxException("Empty response")
        return StoredPaymentsResponseDetails.StoredPaymentsResponseV2(userDetailsV2)
    }

    /**
     * AppUtility.mapHttpError turns the status into the FCException that is reported. For example,
     * a 500 with a null message is recorded with an empty parsed message and the code "500".
     */
    override fun handleError(errorCode: Int, errorMessage: String?) {
        APIMonitoring.getInstance()
            .recordFailedCall("GetStoredPaymentsOperation", AppUtility.parseErrorMessage(errorMessage ?: ""), errorCode.toString())
        val failure: FCException = AppUtility.mapHttpError(errorCode, errorMessage)
        result.invoke(Failure(failure))
    }

    override fun onCompletion(operation: NetworkOperation) {
        val response = operation.responseString ?: ""
        when (operation.httpStatusCode) {
            // Only 200 and 202 are parsed as success. Any other code, including other 2xx values,
            // goes to handleError.
            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_ACCEPTED -> {
                try {
                    val userDetails: StoredPaymentsResponseDetails = parse(response)
                    result.invoke(Success<StoredPaymentsResponseDetails>(userDetails))
                    return
                } catch (exception: JsonSyntaxException) {
                    // The recorded code is always "200", whichever of 200 or 202 actually arrived.
                    APIMonitoring.getInstance().recordFailedCall("GetStoredPaymentsOperation", "Parse exception", "200")
                    val failure: FCException = TechnicalException(TechnicalErrorType.REST_API_FAILED, "Parse exception")
                    result.invoke(Failure(failure))
                    return
                }
            }
            else -> {
                handleError(operation.httpStatusCode, operation.responseString ?: "")
                return
            }
        }
    }

    override fun operationName(): String {
        return v2_Endpoint
    }

    fun setUpURLRequest() {
        setUrlString("$baseUrlV2$v2_Endpoint")
        try {
            // The cast holds because StoredPaymentsV2 is the only subclass of the sealed request
            // type. Only the wrapped UserDataV2 is serialized, not the wrapper around it.
            val requestString = Gson().toJson((request as StoredPaymentRequest.StoredPaymentsV2).userDataV2)
            setHttpMethod(HttpMethod.POST)
            setBody(requestString.toByteArray())
            setListener(this)
        } catch (exception: JSONException) {
            APIMonitoring.getInstance().recordFailedCall("GetStoredPaymentsOperation", "JSON Exception - Request")
        }
        // This call sits outside the try, so headers are still added when the catch branch runs.
        addRequestHeaders()
    }


    @StabilityInferred(parameters = 1)
    sealed class StoredPaymentRequest {
        data class StoredPaymentsV2(val userDataV2: UserDataV2) : StoredPaymentRequest()
    }

    @StabilityInferred(parameters = 1)
    sealed class StoredPaymentsResponseDetails {
        data class StoredPaymentsResponseV2(val paymentDetailsResponse: StoredPaymentsV2Response) : StoredPaymentsResponseDetails()
        data class StoredPaymentsResponse(var paymentResponse: PaymentResponse) : StoredPaymentsResponseDetails()
    }

    companion object

}
