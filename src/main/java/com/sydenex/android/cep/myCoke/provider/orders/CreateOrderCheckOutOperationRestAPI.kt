/*
 * Sends one order-checkout request for an outlet as a POST and reports the outcome through the
 * result callback. The init block builds the whole request: URL, JSON body, method, listener and
 * headers. A caller therefore only has to invoke call(), which hands the operation to the network
 * engine. When the engine finishes, onCompletion sends any status other than 200 or 202 to
 * handleError. It parses accepted bodies into a CreateOrderCheckOutResponse, and a parse failure
 * becomes a technical failure.
 */
package com.sydenex.android.cep.myCoke.provider.orders

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.base.restApi.BaseClassForRestAPI
import com.sydenex.android.cep.myCoke.model.OrderPayment
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.restapi.CreateOrderCheckOutRequest
import com.sydenex.android.cep.myCoke.model.restapi.CreateOrderCheckOutResponse
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.net.HttpURLConnection

class CreateOrderCheckOutOperationRestAPI(
    authenticator: RestAPIAuthenticator,
    private val networkManager: NetworkEngine,
    private val outlet: Outlet,
    private val deliveryDate: String,
    private val cartId: String?,
    private val pickupCo2Canisters: Boolean,
    private val deliveryInstructions: String,
    private val poNumber: String?,
    private val hasPaymentData: Boolean,
    private val payment: OrderPayment?,
    private val result: (result: APIResult<CreateOrderCheckOutResponse, FCException>) -> Unit
) : BaseClassForRestAPI<CreateOrderCheckOutResponse>(authenticator, networkManager) {
    /**
     * This must stay above the init block, because Kotlin runs property initializers and init
     * blocks in source order; moved below, it would still be null when setUpURLRequest builds the
     * URL.
     */
    private val endpointPath = "myck26/myCoke/v2/createOrder/checkout"

    init {
        setUpURLRequest()
    }

    /**
     * This only dispatches the operation, since the init block has already prepared the full
     * request; the same endpoint path also serves as the operation name.
     */
    fun call() {
        networkManager.executeOperation(this, operationName())
    }

    /**
     * Gson returns null for an empty body, and that null is turned into a JsonSyntaxException so
     * onCompletion handles it on the same path as malformed JSON.
     */
    private fun parseResponse(response: String): CreateOrderCheckOutResponse {
        val data: CreateOrderCheckOutResponse? = Gson().fromJson(response, CreateOrderCheckOutResponse::class.java)
        return data ?: throw JsonSyntaxException("Empty response")
    }

    public override fun handleError(errorCode: Int, errorMessage: String?) {
        // A 401 skips the generic mapping so the caller gets the distinct HTTP_UNAUTHORIZED type;
        // every other code goes through AppUtility.mapHttpError.
        if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            result(Failure(TechnicalException(TechnicalErrorType.HTTP_UNAUTHORIZED,
                errorMessage)))
            return
        }
        result(Failure(AppUtility.mapHttpError(errorCode, errorMessage)))
    }

    override fun onCompletion(operation: NetworkOperation) {
        val response = operation.responseString ?: ""

        // Both 200 and 202 count as success; any other status, for example 500, is passed to
        // handleError with the response text (or an empty string) as the message.
        if (operation.httpStatusCode != HttpURLConnection.HTTP_OK && operation.httpStatusCode != HttpURLConnection.HTTP_ACCEPTED) {
            handleError(operation.httpStatusCode, operation.responseString ?: "")
            return
        }
        // Only JsonSyntaxException is caught here; it becomes a REST_API_FAILED failure, so the
        // callback is still invoked for an unparseable body.
        try {
            val payload = parseResponse(response)
            result(Success(payload))
        } catch (ignore: JsonSyntaxException) {
            result(Failure(TechnicalException(TechnicalErrorType.REST_API_FAILED,
                "Parse exception")))
        }
    }

    override fun operationName(): String {
        return endpointPath
    }

    fun setUpURLRequest() {
        val baseURL = getBaseURL()
        val restAPIURL = StringBuilder().append(baseURL).append(endpointPath).toString()
        setUrlString(restAPIURL)
        try {
            val bpNumber = outlet.bpNumber ?: ""
            // A missing region falls back to en_US and a missing bpNumber is sent as an empty
            // string; a missing payment gives a null payment id in the body below.
            val localeRegion = LocationManager.getLocaleRegion() ?: "en_US"
            // The channel is fixed to MOBILE, and cartId, poNumber and hasPaymentData are passed
            // through exactly as the constructor received them.
            val data = CreateOrderCheckOutRequest(bpNumber,
                deliveryDate,
                "MOBILE",
                cartId,
                pickupCo2Canisters,
                deliveryInstructions,
                poNumber,
                payment?.id,
                localeRegion,
                hasPaymentData)
            val json = Gson().toJson(data)


            this.body = json.toByteArray()
            this.httpMethod = NetworkOperation.HttpMethod.POST

            // Registering itself as the listener is what makes the engine call back into
            // onCompletion on this object.
            this.listener = this
        } catch (ignore: JSONException) {

        }

        addRequestHeaders()

    }

    companion object
}
