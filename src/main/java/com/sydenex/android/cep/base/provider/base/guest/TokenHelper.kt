package com.sydenex.android.cep.base.provider.base.guest

/**
 * A source of the token a REST call carries: the signed-in user's JWT ([com.sydenex.android.cep.base.provider.base.TokenManager])
 * or the App Check token of a guest ([com.sydenex.android.cep.base.provider.appcheck.FirebaseAppCheckManager]).
 */
interface TokenHelper {

    /**
     * Returns the current token, or null or "" when none can be had. With forcedRefresh a new token is fetched
     * instead of the stored one.
     */
    suspend fun fetchToken(forcedRefresh: Boolean): String?
}
