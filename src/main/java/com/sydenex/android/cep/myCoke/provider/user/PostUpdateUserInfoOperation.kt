/*
 * Works like the other REST operations here: init sets up the URL, body and headers, and call
 * queues the operation under the endpoint path. onCompletion then yields the parsed user or a
 * Failure, and each failure is also recorded with APIMonitoring.
 */
package com.sydenex.android.cep.myCoke.provider.user

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.base.restApi.BaseClassForRestAPI
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.datamodels.UserResponseV2
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.net.HttpURLConnection

/**
 * Posts the user request as JSON (a GetUserRequest reads the user's details, a GetUpdateUserRequestV2 also
 * changes the fields it sets) and reports the user as the server holds it afterwards.
 */
class PostUpdateUserInfoOperation(
    authenticator: RestAPIAuthenticator,
    private val networkManager: NetworkEngine,
    private val request: Any,
    private val result: (APIResult<UserResponseV2, FCException>) -> Unit
) : BaseClassForRestAPI<UserResponseV2>(authenticator, networkManager) {

    /**
     * Must stay above init, since setUpURLRequest reads it while the init block runs. It also
     * serves as the operation's name for the engine.
     */
    private val endpointPath = "myck26/myCoke/v2/updateUserInfo"

    init {
        setUpURLRequest()
    }

    fun call() {
        networkManager.executeOperation(this, operationName())
    }

    /**
     * An empty body makes Gson return null. That case is thrown as a JsonSyntaxException, so
     * onCompletion reports a parse failure rather than a Success holding null.
     */
    fun parseResponse(response: String): UserResponseV2 =
        Gson().fromJson(response, UserResponseV2::class.java)
            ?: throw JsonSyntaxException("Empty response body")

    override fun operationName(): String = endpointPath

    /**
     * Failures are recorded under the fixed name UpdateUserInfoOperation rather than the endpoint
     * path, along with the parsed server message and the status code as text.
     */
    override fun handleError(errorCode: Int, errorMessage: String?) {
        APIMonitoring.getInstance().recordFailedCall(
            "UpdateUserInfoOperation", AppUtility.parseErrorMessage(errorMessage.orEmpty()), errorCode.toString()
        )
        result(Failure(AppUtility.mapHttpError(errorCode, errorMessage)))
    }

    /**
     * Any status but 200 is treated as an error; for example, a 204 with no body reaches
     * handleError with an empty message.
     */
    override fun onCompletion(operation: NetworkOperation) {
        if (operation.httpStatusCode == HttpURLConnection.HTTP_OK) {
            try {
                result(Success(parseResponse(operation.responseString ?: "")))
            } catch (ex: JsonSyntaxException) {
                APIMonitoring.getInstance().recordFailedCall("UpdateUserInfoOperation", "Parse exception", "200")
                result(Failure(TechnicalException(TechnicalErrorType.REST_API_FAILED, "Parse exception")))
            }
        } else {
            handleError(operation.httpStatusCode, operation.responseString ?: "")
        }
    }

    private fun setUpURLRequest() {
        urlString = baseURL + endpointPath
        httpMethod = NetworkOperation.HttpMethod.POST
        // request is typed Any, and Gson serializes by the object's runtime class, so every field
        // of the actual request type is written.
        body = Gson().toJson(request).toByteArray()
        listener = this
        addRequestHeaders()
    }
}
