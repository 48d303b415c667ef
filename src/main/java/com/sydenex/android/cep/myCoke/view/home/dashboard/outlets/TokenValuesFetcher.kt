/*
 * Fetches a token: each invoke builds a new RestAPIAuthenticator around TokenManager.getInstance()
 * and returns the result of its suspending getToken call.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import com.sydenex.android.cep.base.provider.base.TokenManager
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.base.guest.TokenResult

class TokenValuesFetcher {
    suspend operator fun invoke(): TokenResult {
        val restAPIAuthenticator =
            RestAPIAuthenticator(TokenManager.getInstance())
        return restAPIAuthenticator.getToken()
    }
}
