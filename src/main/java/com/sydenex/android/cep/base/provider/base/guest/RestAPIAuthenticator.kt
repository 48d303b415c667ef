package com.sydenex.android.cep.base.provider.base.guest

import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * Hands the REST operations their token. A stored token is used first; when the helper has none, one forced
 * refresh is tried before giving up.
 */
class RestAPIAuthenticator(private val tokenHelper: TokenHelper) {

    suspend fun getToken(): TokenResult {
        var token = tokenHelper.fetchToken(false)
        if (token.isNullOrEmpty()) {
            LogUtil.i("No stored token, forcing a refresh")
            token = tokenHelper.fetchToken(true)
        }
        return TokenResult(token?.takeIf { it.isNotEmpty() })
    }
}
