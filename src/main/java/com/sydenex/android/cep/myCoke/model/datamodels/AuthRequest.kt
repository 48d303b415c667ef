/*
 * Holds the Gson request body for authentication: jwt, clientId, deviceId, sessionId and scope,
 * each marked @Expose. A secondary constructor derives clientId and scope from an optional token
 * and email.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthRequest(
    @Expose
    @SerializedName("jwt")
    var jwt: String? = null,

    @Expose
    @SerializedName("clientId")
    var clientId: String = "",

    @Expose
    @SerializedName("deviceId")
    var deviceId: String = "",

    @Expose
    @SerializedName("sessionId")
    var sessionId: String = "",

    @Expose
    @SerializedName("scope")
    var scope: String? = null
) {

    /**
     * Holds the two scope values that the secondary constructor chooses between.
     */
    companion object {
        const val Auth_SCOPE = "authenticated"
        const val UNAuth_SCOPE = "unauthenticated"

    }

    /**
     * When no email is given, clientId falls back to the device ID. The token "abc" gives the
     * authenticated scope, while a null or zero-length token gives the unauthenticated one.
     */
    constructor(idpToken: String?, userEmail: String?, mDeviceID: String, mSessionID: String) : this(
        idpToken,
        if (userEmail != null) userEmail else mDeviceID,
        mDeviceID,
        mSessionID,
        if (idpToken != null && idpToken!!.length > 0) Auth_SCOPE else UNAuth_SCOPE
    ) {

    }

}
