/*
 * Builds the OAuth token request in two forms: createNetworkOperation makes a GET to
 * Constants.placeholder plus endpoint, and buildRealOperation makes a form-encoded POST to the
 * token server. When both authCode and clientId are set the POST sends an authorization_code_azure
 * grant, otherwise a client_credentials grant that uses the device id as client id. Device and
 * session ids are read from AppPreferences and generated and stored on first use, so later
 * requests reuse them. The response is parsed with Gson into OAuthTokenParent.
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
import java.util.UUID

/**
 * return only OAuth Token
 */
class OAuthNewOperation protected constructor() : NTBaseOperation<OAuthTokenParent>(null) {

    /**
     * Together with clientId, decides which grant buildRealOperation sends.
     */
    @JvmField
    var authCode: String? = null
    @JvmField
    var clientId: String? = null
    /**
     * apiKey and endpoint must be assigned before either builder runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var apiKey: String
    protected lateinit var endpoint: String


    override public fun createNetworkOperation(): NetworkOperation {
        var url = Constants.placeholder + endpoint

        // For example endpoint "token" and authCode "abc" give placeholder plus "token/abc"; a
        // null authCode leaves the URL without a suffix.
        authCode?.let { authcode -> url += ("/" + authcode) }
        val operation = NetworkOperation(url, NetworkOperation.HttpMethod.GET)

        operation.operationTagValue = endpoint

        return operation

    }

    fun generateId(): String {
        LogUtil.i("create deviceId")
        return UUID.randomUUID().toString()
    }

    /**
     * A null or empty stored id counts as missing: a new UUID is saved and returned, so the next
     * call reads back the same value.
     */
    fun getDeviceId(): String {
        //from prefs or generate
        val deviceId = AppPreferences.getInstance().getDeviceId()
        if (deviceId == null || deviceId.isEmpty()) {
            val id = generateId()
            AppPreferences.getInstance().setDeviceId(id)
            LogUtil.i("The device id is: " + id)
            return id
        } else {
            LogUtil.i("The device id is: " + deviceId)
            return deviceId
        }
    }

    override fun buildRealOperation(): NetworkOperation {
        // The server URL is fixed; endpoint only sets the operation tag here.
        val operation = NetworkOperation("https://oauth.brand.example/prod", NetworkOperation.HttpMethod.POST)
        operation.operationTagValue = endpoint

        val headers = HashMap<String, String>()
        headers.put("Content-Type", "application/x-www-form-urlencoded")
        headers.put("x-api-key", apiKey)
        headers.put("referer", "brand.example")

        val params = HashMap<String, String>()
        // Both values must be non-null for the code grant; if only one is set the request falls
        // through to client credentials.
        if (authCode != null && clientId != null) {
            params.put("code", authCode!!)
            params.put("client_id", clientId!!)
            //device_id
            //if exists in data store use
            //else create and store
            params.put("device_id", getDeviceId())
            //session_id
            //if exists in data store use
            //else create and store
            params.put("session_id", getSessionId())
            params.put("grant_type", "authorization_code_azure")

        } else {

            // The first getDeviceId call may generate and store the id, and the second reads it
            // back, so client_id and device_id carry the same value.
            params.put("client_id", getDeviceId())
            //device_id
            //if exists in data store use
            //else create and store
            params.put("device_id", getDeviceId())
            //session_id
            //if exists in data store use
            //else create and store
            params.put("session_id", getSessionId())

            params.put("grant_type", "client_credentials")

        }

        // only the keys are logged, the values carry credentials
        LogUtil.i("Add headers " + headers.keys + " and params " + params.keys)
        // Headers are added before params on the operation built above.
        operation.addHeaders(headers)
        operation.addParams(params)
        return operation

    }

    //session_id
    //if exists in data store use else create and store
    fun getSessionId(): String {
        // Same read-or-create rule as getDeviceId, kept under the session key.
        val sessionId = AppPreferences.getInstance().getSessionId()
        if (sessionId == null || sessionId.isEmpty()) {
            val uuid = generateId()
            AppPreferences.getInstance().setSessionId(uuid)
            LogUtil.i("The session id is: " + uuid)
            return uuid
        } else {
            LogUtil.i("The session id is: " + sessionId)
            return sessionId
        }
    }

    /**
     * Gson returns null for an empty body, and the elvis turns that into a JsonSyntaxException, so
     * callers never get a null token parent.
     */
    override fun parseResponse(response: String): OAuthTokenParent {
        LogUtil.i("Server response received")
        val gson = Gson()
        return gson.fromJson(response, OAuthTokenParent::class.java)
            ?: throw JsonSyntaxException("Empty response body")
    }


}
