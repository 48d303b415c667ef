/*
 * Holds the app's OAuth token and the user it was issued for, in memory and mirrored to
 * AppPreferences. The companion keeps one eagerly created instance and offers static helpers that
 * take a manager and reach its private state; the token listeners use them to store results, read
 * the token and notify the queued listeners. On creation the stored token and user are restored,
 * then a user observer is registered. Each emitted user whose id differs from the token's owner
 * drops the token.
 */
package com.sydenex.android.cep.base.provider.base

import android.os.Handler
import android.os.Looper
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.OAuthToken
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.loggingsdk.util.LogUtil

class OAuthManager {

    enum class TokenStatus {
        Invalid, Valid, Renewing
    }

    companion object {
        private var instance = OAuthManager()

        @JvmStatic
        fun getInstance() = instance

        // Drops the stored token when the signed-in user is not the one the token was issued for.
        @JvmStatic
        fun onUserChanged(manager: OAuthManager, user: User?) {
            // Compares ids null-safely: two null users count as the same, while stored user 7
            // against new user 5, or against null, clears both token and user.
            if (user?.id != manager.currentUser?.id) {
                LogUtil.i("Current user is different from user used to generate token: $user, ${manager.currentUser}")
                manager.saveToken(null)
                manager.currentUser = null
            }
        }

        @JvmStatic
        fun getTokenListeners(manager: OAuthManager) = manager.tokenListeners

        @JvmStatic
        fun getToken(manager: OAuthManager): OAuthToken? = manager.token

        @JvmStatic
        fun observeUserChanges(manager: OAuthManager) {
            LogUtil.i("Stored token ${manager.token}")
            UserRepository.getInstance().user.observeForever {
                onUserChanged(manager, it)
            }
        }

        @JvmStatic
        fun isInvalidTokenError(manager: OAuthManager, e: FCException) = manager.isRefreshTokenInvalid(e)

        @JvmStatic
        fun setToken(manager: OAuthManager, token: OAuthToken?) {
            manager.saveToken(token)
        }

        @JvmStatic
        fun setCurrentUser(manager: OAuthManager, user: User?) {
            manager.currentUser = user
        }
    }

    private var tokenStatus: TokenStatus = TokenStatus.Invalid
    /**
     * Callers waiting for a token; the listeners notify each one and then clear the list.
     */
    private var tokenListeners = arrayListOf<Listener<OAuthToken>>()

    private var pendingUser: User? = null

    private var token: OAuthToken? = null
    private var currentUser: User? = null

    init {
        saveToken(AppPreferences.getInstance().oauthToken)
        currentUser = AppPreferences.getInstance().loggedUser
        // Posted to the main looper so the observer is registered on the main thread, as
        // LiveData's observeForever requires.
        Handler(Looper.getMainLooper()).post {
            observeUserChanges(this)
        }
    }

    private fun isRefreshTokenInvalid(exception: FCException): Boolean {
        // Matches the description text exactly, case included, and otherwise falls back to the
        // error type.
        if (exception is TechnicalException && exception.description.contains("refresh token is invalid")) {
            return true
        }
        return exception.errorType == TechnicalErrorType.OAUTH_FAILED_UNAUTHORIZED
    }

    private fun saveToken(value: OAuthToken?) {
        // Status follows nullness, so null gives Invalid and anything else Valid; the log masks
        // the value as *** so the token text stays out of the log.
        tokenStatus = if (value == null) TokenStatus.Invalid else TokenStatus.Valid
        LogUtil.i("New token saved: ${value?.let { "***" }}")
        AppPreferences.getInstance().oauthToken = value
        token = value
    }

    fun setPendingUser(user: User?) {
        pendingUser = user
    }

    fun updateToken(value: OAuthToken?) = saveToken(value)
}
