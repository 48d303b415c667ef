package com.sydenex.android.cep.base.provider.base.guest

/**
 * The answer of [RestAPIAuthenticator.getToken]: the token, or null when no token could be had.
 */
data class TokenResult(val token: String?) {

    val hasToken: Boolean
        get() = !token.isNullOrEmpty()
}
