/*
 * Adapts JWTTokenManager's callback API to the suspending fetchToken that TokenHelper declares. A
 * forced refresh goes through JWTTokenManager.getToken; otherwise requestToken is used, and each
 * call suspends until the listener fires. Failures resume with an empty string. The error types
 * that FetchNewTokenListener and RefreshTokenListener report also clear the user and broadcast a
 * global logout.
 */
package com.sydenex.android.cep.base.provider.base

import com.sydenex.android.cep.base.infrastructure.common.GlobalLogoutObserver
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.guest.TokenHelper
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.datamodels.JWTToken
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class TokenManager private constructor() : TokenHelper {

    companion object {
        // instance is never assigned, so each call hands out a new manager
        @Synchronized
        fun getInstance(): TokenManager {
            return instance ?: TokenManager()
        }

        private val instance: TokenManager? = null

        /**
         * Kept in the companion, so it is shared by every instance getInstance hands out.
         */
        private var cachedJwtToken: JWTToken? = null
    }

    override suspend fun fetchToken(forcedRefresh: Boolean): String? {

        if (forcedRefresh) {
            return refreshOAuthToken()
        }

        return suspendCancellableCoroutine { cont ->
            JWTTokenManager.getInstance().requestToken(object : Listener<JWTToken>() {
                override fun onError(exception: FCException) {
                    // On OAUTH_FAILED_NEW, the type FetchNewTokenListener gives its waiters, the
                    // user is cleared before the logout broadcast.
                    if (exception.errorType == TechnicalErrorType.OAUTH_FAILED_NEW) {
                        LogUtil.e("Token get new failed, logout")
                        UserRepository.getInstance().setUser(null)
                        GlobalLogoutObserver.notifyLogout()
                    }
                    // The isActive check avoids resuming a cancelled or already resumed
                    // continuation; the caller gets an empty string rather than an exception.
                    if (cont.isActive) cont.resume("")
                }
                override fun onSuccess(result: JWTToken?) {
                    if (result != cachedJwtToken) cachedJwtToken = result
                    // A null result also resumes with an empty string.
                    if (cont.isActive) cont.resume(result?.token ?: "")
                }
            })
        }
    }

    private suspend fun refreshOAuthToken(): String {
        LogUtil.i("Refresh OAuth token")
        return suspendCancellableCoroutine { cont ->
            JWTTokenManager.getInstance().getToken(object : Listener<JWTToken>() {
                override fun onError(exception: FCException) {
                    LogUtil.e("Token refresh failed")
                    // Only OAUTH_FAILED_UNAUTHORIZED logs out here; other refresh failures just
                    // return an empty string and keep the user.
                    if (exception.errorType == TechnicalErrorType.OAUTH_FAILED_UNAUTHORIZED) {
                        LogUtil.e("Token refresh due unauthorized, logout")
                        UserRepository.getInstance().setUser(null)
                        GlobalLogoutObserver.notifyLogout()
                    }
                    if (cont.isActive) cont.resume("")
                }
                override fun onSuccess(result: JWTToken?) {
                    LogUtil.i("Token refreshed")
                    if (cont.isActive) cont.resume(result?.token ?: "")
                }
            })
        }
    }
}
