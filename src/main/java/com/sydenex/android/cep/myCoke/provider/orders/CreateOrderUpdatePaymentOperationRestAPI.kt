/*
 * Sends one POST that updates the payment on an order for an outlet and reports the outcome
 * through the result callback. The init block builds the whole request from the constructor
 * values, so call() only hands this operation to the network engine under its endpoint name. The
 * engine then calls onCompletion, which parses 200 and 202 responses with Gson and routes every
 * other status to handleError; each path ends in one call to result.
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
import com.sydenex.android.cep.myCoke.model.restapi.CreateOrderUpdatePaymentRequestV2
import com.sydenex.android.cep.myCoke.model.restapi.CreateOrderUpdatePaymentResponse
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.net.HttpURLConnection

class CreateOrderUpdatePaymentOperationRestAPI(
    authenticator: RestAPIAuthenticator,
    networkManager: NetworkEngine,
    private val outlet: Outlet,
    private val deliveryDate: String,
    private val cartId: String?,
    private val pickupCo2Canisters: Boolean,
    private val deliveryInstructions: String,
    private val referenceCode: String?,
    private val hasPaymentData: Boolean,
    private val orderPayment: OrderPayment?,
    private val result: (APIResult<CreateOrderUpdatePaymentResponse, FCException>) -> Unit
) : BaseClassForRestAPI<CreateOrderUpdatePaymentResponse>(authenticator, networkManager) {

    /**
     * The constructor parameter only reaches the superclass, so call() needs this copy to run the
     * operation.
     */
    private val networkManager: NetworkEngine = networkManager

    /**
     * Serves as both the URL suffix and the operation name. It is declared above init because
     * property initializers and init blocks run in source order, and setUpURLRequest reads it.
     */
    private val endpointPath: String = "myck26/myCoke/v2/createOrder/updatePayment"

    init {
        setUpURLRequest()
    }

    fun call() {
        networkManager.executeOperation(this, operationName())
    }

    /**
     * Gson returns null for empty input, such as the "" that onCompletion substitutes for a
     * missing body. The elvis turns that null into a JsonSyntaxException, so it is reported as a
     * parse failure.
     */
    fun parseResponse(responseJson: String): CreateOrderUpdatePaymentResponse =
        Gson().fromJson(responseJson, CreateOrderUpdatePaymentResponse::class.java)
            ?: throw JsonSyntaxException("Empty response")

    /**
     * A 401 gets its own unauthorized TechnicalException carrying the raw body; every other status
     * is left to AppUtility.mapHttpError.
     */
    override fun handleError(errorCode: Int, errorResponse: String?) {
        if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            val error = TechnicalException(TechnicalErrorType.HTTP_UNAUTHORIZED, errorResponse)
            result(Failure(error))
        } else {
            val error = AppUtility.mapHttpError(errorCode, errorResponse)
            result(Failure(error))
        }
    }

    override fun onCompletion(operation: NetworkOperation) {
        val responseStr = operation.responseString ?: ""

        // Only 200 and 202 count as success, so a 204 or a 500 goes to handleError even if it has
        // a body.
        if (operation.httpStatusCode != HttpURLConnection.HTTP_OK &&
            operation.httpStatusCode != HttpURLConnection.HTTP_ACCEPTED
        ) {
            handleError(operation.httpStatusCode, operation.responseString ?: "")
        } else {
            try {
                val response = parseResponse(responseStr)
                result(Success(response))
            } catch (exception: JsonSyntaxException) {
                val error = TechnicalException(TechnicalErrorType.REST_API_FAILED, "Parse exception")
                result(Failure(error))
            }
        }
    }

    override fun operationName(): String = endpointPath

    /**
     * Called once from init. The URL is set first, then the body, the POST method and this object
     * as listener; headers are added after the try block.
     */
    fun setUpURLRequest() {
        val baseUrl = baseURL
        val url = baseUrl + endpointPath
        setUrlString(url)
        var orderRequest: CreateOrderUpdatePaymentRequestV2? = null
        try {
            // A missing bpNumber is sent as "" and a missing locale region as "en_US". The default
            // Gson() omits null fields, so a null cartId, referenceCode or payment id is left out
            // of the body.
            orderRequest = CreateOrderUpdatePaymentRequestV2(
                outlet.bpNumber ?: "",
                deliveryDate,
                "MOBILE",
                cartId,
                pickupCo2Canisters,
                deliveryInstructions,
                referenceCode,
                orderPayment?.id,
                LocationManager.getLocaleRegion() ?: "en_US",
                hasPaymentData
            )
            val jsonElement = Gson().toJson(orderRequest)
            val data = jsonElement.toByteArray()
            setBody(data)
            setHttpMethod(NetworkOperation.HttpMethod.POST)
            setListener(this)
        } catch (e: JSONException) {
        }
        addRequestHeaders()
    }

    companion object
}
