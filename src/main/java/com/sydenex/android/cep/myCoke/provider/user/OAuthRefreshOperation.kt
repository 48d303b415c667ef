/*
 * Builds the refresh-token request: createNetworkOperation delegates to a GET on
 * Constants.placeholder plus endpoint, while buildRealOperation posts a form-encoded refresh_token
 * grant with the stored refresh token and client id. Device and session ids are only read from
 * AppPreferences here, never created as OAuthNewOperation does. The response is parsed with Gson
 * into OAuthTokenParent.
 */
package com.sydenex.android.cep.myCoke.provider.user

import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.provider.base.NTBaseOperation
import com.sydenex.android.cep.myCoke.model.OAuthTokenParent
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkOperation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * refresh operation
 */
class OAuthRefreshOperation protected constructor() : NTBaseOperation<OAuthTokenParent>(null) {
    /**
     * refreshToken and clientId must be set before buildRealOperation, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var refreshToken: String
    lateinit var clientId: String
    protected lateinit var apiKey: String
    protected lateinit var endpoint: String

    public override fun createNetworkOperation(): NetworkOperation {
        return buildGetOperation()
    }

    fun buildGetOperation(): NetworkOperation {

        val url = Constants.placeholder + endpoint
        val operation = NetworkOperation(url, NetworkOperation.HttpMethod.GET)
        operation.operationTagValue = endpoint
        return operation

    }

    override fun buildRealOperation(): NetworkOperation {
        val operation = NetworkOperation("https://oauth.brand.example/prod", NetworkOperation.HttpMethod.POST)
        operation.operationTagValue = endpoint
        val headers = HashMap<String, String>()
        headers.put("Content-Type", "application/x-www-form-urlencoded")
        headers.put("x-api-key", apiKey)
        headers.put("referer", "brand.example")
        val params = HashMap<String, String>()
        params.put("refresh_token", refreshToken)
        params.put("client_id", clientId)
        // A missing device or session id is sent as an empty string rather than generated, so the
        // POST still goes out with both keys present.
        val deviceId = AppPreferences.getInstance().getDeviceId()
        params.put("device_id", if (deviceId != null) deviceId else "")
        val sessionId = AppPreferences.getInstance().getSessionId()
        params.put("session_id", if (sessionId != null) sessionId else "")
        // The grant type is fixed, so this operation only ever renews a token.
        params.put("grant_type", "refresh_token")
        // only the keys are logged, the values carry credentials
        LogUtil.i("Add headers " + headers.keys + " and params " + params.keys)
        operation.addHeaders(headers)
        operation.addParams(params)
        return operation
    }

    /**
     * An empty body makes Gson return null, which is turned into a JsonSyntaxException instead of
     * a null result.
     */
    override fun parseResponse(response: String): OAuthTokenParent {
        LogUtil.i("Server response received")
        val gson = Gson()
        return gson.fromJson(response, OAuthTokenParent::class.java!!)
            ?: throw JsonSyntaxException("Empty response body")
    }
}
