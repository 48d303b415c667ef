package com.sydenex.android.cep.base.infrastructure.common

import android.util.Base64
import org.json.JSONObject

/**
 * Reads the claims of a JWT (header.payload.signature, base64url). The signature is not checked: the app only
 * needs to know whether its stored token is still worth sending.
 */
class JwtDecode(token: String) {

    /**
     * The payload claims; null when the token is not a readable JWT.
     */
    val claims: JSONObject? = try {
        val parts = token.split(".")
        if (parts.size < 2) null
        else JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), Charsets.UTF_8))
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: org.json.JSONException) {
        null
    }

    /**
     * Expiry time ("exp" claim) in seconds since the epoch; 0 when absent.
     */
    val expiresAt: Long
        get() = claims?.optLong("exp", 0L) ?: 0L

    /**
     * True when the token cannot be read or its expiry has passed. A token without "exp" never expires.
     */
    val isExpired: Boolean
        get() {
            val claims = claims ?: return true
            if (!claims.has("exp")) return false
            return System.currentTimeMillis() / 1000 >= expiresAt
        }
}
