/*
 * Receives the response to a request for a brand-new OAuth token and settles every caller queued
 * on the OAuthManager. A 200 response stores its body as the token and the given user as its
 * owner, then hands the stored token to each queued listener. Any other result clears both and
 * fails each waiter with OAUTH_FAILED_NEW. The queue is emptied after either outcome, and manager
 * must be assigned before either callback runs.
 */
package com.sydenex.android.cep.base.provider.base

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.OAuthManager.Companion.getToken
import com.sydenex.android.cep.base.provider.base.OAuthManager.Companion.getTokenListeners
import com.sydenex.android.cep.base.provider.base.OAuthManager.Companion.setCurrentUser
import com.sydenex.android.cep.base.provider.base.OAuthManager.Companion.setToken
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.OAuthTokenParent
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.loggingsdk.util.LogUtil

class FetchNewTokenListener : Listener<OAuthTokenParent>() {

    lateinit var manager: OAuthManager
    var user: User? = null

    override fun onSuccess(result: OAuthTokenParent?) {
        LogUtil.i("OAuth token result: $result")
        val tokenParent = result
        // A null result or any code other than 200, say 401, goes to onError, so the stored token
        // is cleared rather than kept.
        if (tokenParent == null || tokenParent.code != 200) {
            LogUtil.i("OAuth token fetch failed")
            onError(TechnicalException(TechnicalErrorType.OAUTH_FAILED_NEW))
            return
        }
        synchronized(OAuthManager.getInstance()) {
            LogUtil.i("OAuth new token fetch success")

            setToken(manager, tokenParent.body)
            setCurrentUser(manager, user)

            getTokenListeners(manager).forEach {
                it.onSuccess(getToken(manager))
            }
            getTokenListeners(manager).clear()
        }
    }

    /**
     * The incoming exception is only logged; waiters always get OAUTH_FAILED_NEW.
     */
    override fun onError(exception: FCException) {
        synchronized(OAuthManager.getInstance()) {
            LogUtil.i("OAuth new token fetch error: $exception")

            setToken(manager, null)
            setCurrentUser(manager, null)

            getTokenListeners(manager).forEach {
                it.onError(TechnicalException(TechnicalErrorType.OAUTH_FAILED_NEW))
            }
            getTokenListeners(manager).clear()
        }
    }
}
