package com.sydenex.android.cep.base.provider.base.restApi

import com.sydenex.android.cep.BuildConfig
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.sydenex.android.networkingsdk.OperationListener
import kotlinx.coroutines.runBlocking

/**
 * Base of the app's REST operations. A subclass builds its URL, method and body, calls [addRequestHeaders] and
 * listens to itself; the token is fetched through the [RestAPIAuthenticator] on the network thread right before
 * the request is sent, so building an operation never waits for a token. A failed request (including a timeout)
 * reaches [handleError] with its HTTP status and body.
 */
abstract class BaseClassForRestAPI<T>(
    private val authenticator: RestAPIAuthenticator?,
    @Suppress("UNUSED_PARAMETER") networkManager: NetworkEngine?
) : NetworkOperation(), OperationListener {

    /**
     * The header that carries the token, and the text put before the token; null while no auth header is wanted.
     */
    private var tokenHeader: Pair<String, String>? = null

    /**
     * Base URL of the app's REST API; paths are appended without a separator.
     */
    val baseURL: String
        get() = BuildConfig.CEP_V1_BASE_URL

    /**
     * Base URL of the Azure-hosted (equipment service and guest) API.
     */
    val baseAzureURL: String
        get() = BuildConfig.BASE_AZURE_URL

    @JvmName("baseURLValue")
    fun getBaseURL(): String = baseURL

    @JvmName("baseAzureURLValue")
    fun getBaseAzureURL(): String = baseAzureURL

    @JvmName("applyUrlString")
    fun setUrlString(url: String) {
        urlString = url
    }

    @JvmName("applyHttpMethod")
    fun setHttpMethod(method: HttpMethod) {
        httpMethod = method
    }

    abstract fun operationName(): String

    abstract fun handleError(errorCode: Int, errorMessage: String?)

    /**
     * JSON request and response, sent with the signed-in user's token.
     */
    fun addRequestHeaders() {
        addJsonHeaders()
        tokenHeader = HEADER_AUTHORIZATION to BEARER
    }

    protected fun addJsonHeaders() {
        addHeaders(mapOf(HEADER_CONTENT_TYPE to JSON, HEADER_ACCEPT to JSON))
    }

    /**
     * A guest's token is an App Check token and goes in its own header.
     */
    protected fun useGuestToken(isGuest: Boolean) {
        tokenHeader = if (isGuest) HEADER_APP_CHECK to "" else HEADER_AUTHORIZATION to BEARER
    }

    override fun onError(operation: NetworkOperation) {
        handleError(operation.getHttpStatusCode(), operation.getResponseString())
    }

    override fun run() {
        val header = tokenHeader
        if (header != null && authenticator != null) {
            val result = runBlocking { authenticator.getToken() }
            if (result.hasToken) {
                addHeaders(mapOf(header.first to header.second + result.token))
            } else {
                LogUtil.e("No token for ${operationName()}")
            }
        }
        super.run()
    }

    companion object {
        const val REST_LANGUAGE = "restLang"
        const val REMOVE_FILTERS = "removeFilters"
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_APP_CHECK = "X-Firebase-AppCheck"
        const val HEADER_CONTENT_TYPE = "Content-Type"
        const val HEADER_ACCEPT = "Accept"
        const val BEARER = "Bearer "
        const val JSON = "application/json"
    }
}
