/*
 * Requests the knowledge article list for the current locale with a GET and reports a Success
 * holding the list, or a Failure, through the result callback. setUpURLRequest runs from init, so
 * the URL, method and headers are fixed at construction. call hands the operation to the network
 * engine, and onCompletion then either parses a 200 body or passes the status to handleError.
 * handleError records the failure with APIMonitoring; no performance trace is kept in this
 * operation.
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
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.KnowledgeArticles
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.net.HttpURLConnection
import java.net.URLEncoder
import kotlin.text.Charsets
import org.json.JSONException

class KnowledgeArticlesOperation(authenticator: RestAPIAuthenticator,
                                 networkManager: NetworkEngine,
                                 private val result: (APIResult<List<KnowledgeArticles>, FCException>) -> Unit
): GuestESTBaseOperation<List<KnowledgeArticles>>(
    authenticator,
    networkManager
) {
    private val networkEngine: NetworkEngine = networkManager

    // Must be set before init builds the request URL
    private val endpoint = "naou107-tai-fetch-knowledge-article"

    init {
        setUpURLRequest()
    }

    /**
     * The body must be a JSON array. "[]" gives an empty list, which is still reported as a
     * Success. An empty body makes Gson return null, which becomes a JsonSyntaxException.
     */
    override fun parse(response: String): List<KnowledgeArticles> {
        val articles = Gson().fromJson(response, Array<KnowledgeArticles>::class.java)
        return articles?.toList() ?: throw JsonSyntaxException("Empty response body")
    }

    override fun call() {
        networkEngine.executeOperation(this, operationName())
    }

    /**
     * A null message becomes "" before it is recorded. Status 401 maps to HTTP_UNAUTHORIZED, and
     * any other code, for example 404, maps to REST_API_FAILED passed through setIntValue with
     * that code.
     */
    override fun handleError(errorCode: Int, errorMessage: String?) {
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
        // Only exactly 200 is treated as success, so any other status, including other 2xx codes,
        // goes through handleError.
        if (operation.httpStatusCode == HttpURLConnection.HTTP_OK) {

            // A parse failure is reported to the callback as REST_API_FAILED with "Parse
            // exception", without a recordFailedCall entry.
            try {
                val guest = parse(response)
                result(Success(guest))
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
     * locale is the only query parameter, so the URL is the base, then the endpoint, then
     * "?locale=" and the UTF-8-encoded region.
     */
    override fun setUpURLRequest() {
        val sb = StringBuilder(getBaseAzureURL())
        sb.append(endpoint)
        sb.append("?")
        sb.append("locale").append("=").append(
            URLEncoder.encode(
                LocationManager.getLocaleRegion(),
                Charsets.UTF_8.name()
            )
        )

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
