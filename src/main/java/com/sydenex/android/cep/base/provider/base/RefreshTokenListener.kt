/*
 * Receives the response to a refresh-token request and settles every listener queued on the
 * OAuthManager. A 200 response replaces the stored token, keeps the current user and passes the
 * new token to each waiter. Failures clear token and user only when OAuthManager judges the
 * refresh token invalid. Other errors reach the waiters unchanged and leave the stored token in
 * place. The queue is emptied after each outcome, and manager must be set first.
 */
package com.sydenex.android.cep.base.provider.base

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.OAuthManager.Companion.getToken
import com.sydenex.android.cep.base.provider.base.OAuthManager.Companion.getTokenListeners
import com.sydenex.android.cep.base.provider.base.OAuthManager.Companion.isInvalidTokenError
import com.sydenex.android.cep.base.provider.base.OAuthManager.Companion.setCurrentUser
import com.sydenex.android.cep.base.provider.base.OAuthManager.Companion.setToken
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.OAuthTokenParent
import com.sydenex.android.loggingsdk.util.LogUtil

class RefreshTokenListener : Listener<OAuthTokenParent>() {

    lateinit var manager: OAuthManager

    override fun onSuccess(result: OAuthTokenParent?) {
        LogUtil.i("OAuth refresh token result: $result")
        val tokenParent = result
        // A null result or a non-200 code becomes OAUTH_FAILED_UNAUTHORIZED, which
        // isInvalidTokenError treats as invalid, so a 500 response also wipes the token and user.
        if (tokenParent == null || tokenParent.code != 200) {
            LogUtil.i("OAuth refresh token fetch failed")
            onError(TechnicalException(TechnicalErrorType.OAUTH_FAILED_UNAUTHORIZED))
            return
        }
        synchronized(OAuthManager.getInstance()) {
            LogUtil.i("OAuth refresh token fetch success")

            setToken(manager, tokenParent.body)

            getTokenListeners(manager).forEach { listener ->
                listener.onSuccess(getToken(manager))
            }
            getTokenListeners(manager).clear()
        }
    }

    override fun onError(exception: FCException) {
        synchronized(OAuthManager.getInstance()) {
            LogUtil.i("OAuth refresh token fetch error: $exception")
            // Invalid-token errors reach waiters as OAUTH_FAILED_UNAUTHORIZED; a network failure,
            // for example, keeps its own exception.
            val resultException = if (isInvalidTokenError(manager, exception)) {
                LogUtil.i("OAuth token is invalid, clear everything: $exception")
                setToken(manager, null)
                setCurrentUser(manager, null)
                TechnicalException(TechnicalErrorType.OAUTH_FAILED_UNAUTHORIZED)
            } else {
                exception
            }

            getTokenListeners(manager).forEach {
                it.onError(resultException)
            }
            getTokenListeners(manager).clear()
        }
    }
}
