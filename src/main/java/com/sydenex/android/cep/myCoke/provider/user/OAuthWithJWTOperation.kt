package com.sydenex.android.cep.myCoke.provider.user

import com.sydenex.android.cep.BuildConfig
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.restApi.BaseClassForRestAPI
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.JWTToken
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.net.HttpURLConnection

/**
 * Trades the identity provider's token (or a refresh token) of the signed-in user for the app's JWT. It is the
 * call that makes the token, so it carries none: no authenticator is given to the base.
 */
class OAuthWithJWTOperation(
    private val networkManager: NetworkEngine,
    idpToken: String?,
    email: String?,
    private val result: (APIResult<JWTToken, FCException>) -> Unit
) : BaseClassForRestAPI<JWTToken>(null, networkManager) {

    init {
        urlString = BuildConfig.OAUTH_URL
        httpMethod = NetworkOperation.HttpMethod.POST
        body = Gson().toJson(mapOf(ID_TOKEN to idpToken.orEmpty(), EMAIL to email.orEmpty())).toByteArray()
        listener = this
        addJsonHeaders()
    }

    /**
     * Runs on its own thread rather than the engine's pool: a REST operation waits on a pool thread for the token
     * this call makes, and the pool can be a single thread (the crew SDK re-inits the engine with one), so a token
     * call queued behind the waiting operation would never run.
     */
    fun call() {
        operationTagValue = operationName()
        Thread(this, operationName()).start()
    }

    override fun operationName(): String = OPERATION_NAME

    /**
     * 401 means the given token was refused (JWTTokenManager then forgets the stored token); any other failure is
     * a generic OAuth failure. The server's message is kept as the description.
     */
    override fun handleError(errorCode: Int, errorMessage: String?) {
        val type = if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) TechnicalErrorType.OAUTH_FAILED_UNAUTHORIZED else TechnicalErrorType.OAUTH_FAILED_GENERIC
        result(Failure(TechnicalException(type, errorMessage)))
    }

    override fun onCompletion(operation: NetworkOperation) {
        if (operation.httpStatusCode != HttpURLConnection.HTTP_OK) {
            handleError(operation.httpStatusCode, operation.responseString ?: "")
            return
        }
        try {
            val token = Gson().fromJson(operation.responseString ?: "", JWTToken::class.java)
            if (token != null && token.token.isNotEmpty()) {
                result(Success(token))
            } else {
                result(Failure(TechnicalException(TechnicalErrorType.OAUTH_FAILED_NEW, token?.errorMessage)))
            }
        } catch (ex: JsonSyntaxException) {
            result(Failure(TechnicalException(TechnicalErrorType.OAUTH_FAILED_GENERIC, "Parse exception")))
        }
    }

    companion object {
        private const val OPERATION_NAME = "OAuthWithJWTOperation"
        private const val ID_TOKEN = "idpToken"
        private const val EMAIL = "email"
    }
}
