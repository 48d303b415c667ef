package com.sydenex.android.cep.base.provider.base

import android.os.Handler
import android.os.Looper
import com.sydenex.android.azure.b2c.model.AuthResponse
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.infrastructure.utils.FreestyleCrewManagerWrapper
import com.sydenex.android.cep.base.provider.azure.AzureManagerWrapper
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.JWTToken
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.user.OAuthWithJWTOperation
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewManager
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkEngine
import java.util.ArrayList
import java.util.Collections

/**
 * This manager will be used to get security token for trusted application
 */
class JWTTokenManager {

    /**
     * Callers waiting while the status is Renewing. notifyListeners and renewToken both empty it
     * after answering every entry.
     */
    var pendingListeners = Collections.synchronizedList(mutableListOf<Listener<JWTToken>>())
    @set:JvmName("assignCurrentUser")
    var currentUser: User? = null
        set(user) {
            // A token of someone else (a guest's, fetched while the user was in the sign-in screens) is dropped with
            // its user, as the user observer in init drops it, so the next request fetches this user's own.
            synchronized(instance) {
                field = user
                dropTokenOfAnotherUser(user)
            }
        }
    private var token: JWTToken? = null

    var tokenStatus: TokenStatus = TokenStatus.Invalid

    private var lastTokenStatus = tokenStatus

    /**
     * Last signed-in user for which we got a token
     */
    var tokenUser: User?


    private val lock = Object()

    /**
     * Restore the persisted token first. saveToken sets the status to Valid when a token was
     * stored, so a restart does not force a new fetch.
     */
    init {
        saveToken(AppPreferences.getInstance().oauthJwtToken)
        tokenUser = AppPreferences.getInstance().loggedUser

        // observeForever must be called on the main thread, so the observer is registered from a
        // posted task rather than directly in the constructor.
        Handler(Looper.getMainLooper()).post {
            LogUtil.i("Stored token $token")

            //If the user is different than the user with which we got the
            //stored token, then we clear the token and the user associated with it.
            val userLiveData = UserRepository.getInstance().user
            userLiveData.observeForever { user -> dropTokenOfAnotherUser(user) }
        }
    }

    /**
     * Marks the token status as invalid so that it is refreshed the next time it is requested
     */
    fun invalidate() {
        // Only the status changes and the stored token is kept. The next requestToken still takes
        // the Invalid branch and starts a fetch.
        tokenStatus = TokenStatus.Invalid
    }

    /**
     * Clears the token and its user when they are not [user]'s. Under the instance monitor, as the fetch saves the
     * token and its user: cleared in between, the waiting listeners would get an empty token.
     */
    private fun dropTokenOfAnotherUser(user: User?) = synchronized(instance) {
        if (user?.id != tokenUser?.id) {
            LogUtil.i("Current user is different from user used to generate token: $user, $tokenUser")
            saveToken(null)
            tokenUser = null
        }
    }


    fun fetchNewToken() {
        val user = currentUser
        // The connection settings are global to NetworkEngine. Retry settings apply only to this
        // call and are put back to default in the callback, on success and on failure.
        NetworkEngine.setConnectionSettings(AppUtility.getRetryConnectionSettings())
        OAuthWithJWTOperation(NetworkEngine.getInstance(), user?.idpToken, user?.email) { result ->
            NetworkEngine.setConnectionSettings(AppUtility.getDefaultConnectionSettings())
            // The answer is the token of the user the call was made for. When another user signed in or out meanwhile
            // (a guest fetch of a signed-out screen landing after a sign-in), it is not the current user's: that
            // user's token is fetched for the waiting listeners instead.
            if (currentUser?.id != user?.id) return@OAuthWithJWTOperation fetchNewToken()
            when (result) {
                is Success -> {
                    LogUtil.i("OAuth new token fetch success")

                    lastTokenStatus = TokenStatus.Valid
                    FreestyleCrewManagerWrapper.updateStatusFromToken(result.data?.token)
                    FreestyleCrewManager.getInstance().setJwt(ApplicationEx.getInstance(), result.data?.token)
                    // Holding the instance monitor keeps requestToken and getToken from reading
                    // the status while the token and tokenUser are being replaced.
                    synchronized(instance, {
                        // Checked again under the monitor: a sign-in since the check above (the user is set, its own
                        // fetch queued or even answered) must not get this other user's token.
                        if (currentUser?.id != user?.id) return@synchronized fetchNewToken()
                        LogUtil.i("JWT new token fetch success")

                        saveToken(result.data)
                        // tokenUser records who the token was fetched for, so the observer in init
                        // can drop it when the signed-in user changes.
                        tokenUser = user
                        notifyListeners(true)
                    })
                }
                is Failure -> {
                    // Going back to Invalid lets the next requestToken start a fresh fetch instead
                    // of queueing forever.
                    lastTokenStatus = TokenStatus.Invalid
                    tokenStatus = lastTokenStatus
                    notifyListeners(false)
                }
            }
        }.call()
    }


    /**
     * Valid answers at once, Renewing queues the listener, and Invalid queues it and starts a
     * fetch. A null listener still starts a fetch but receives nothing.
     */
    fun requestToken(listener: Listener<JWTToken>?) {
        synchronized(instance, {
            when (tokenStatus) {
                TokenStatus.Valid -> {
                    LogUtil.i("Token is valid $token")

                    // A Valid status with no token yields an empty JWTToken instead of null.
                    listener?.onSuccess(token ?: JWTToken())
                }
                TokenStatus.Renewing -> {
                    LogUtil.i("Token is renewing")

                    if (listener != null) pendingListeners.add(listener)
                }
                TokenStatus.Invalid -> {
                    LogUtil.i("Token is invalid")

                    // Setting Renewing under the monitor before fetching makes concurrent callers
                    // queue, so only one fetch runs.
                    tokenStatus = TokenStatus.Renewing
                    if (listener != null) pendingListeners.add(listener)
                    fetchNewToken()
                }
            }
        })
    }

    /**
     * Checks if the given exception is corresponding no to an authorization error.
     */
    fun isUnauthorizedError(exception: FCException): Boolean {
        if (exception is TechnicalException) {
            val errorCode: String = exception.description
            // This is a plain substring match on the exception description.
            if (errorCode.contains("refresh token is invalid")) {
                return true
            }
        }
        return exception.errorType === TechnicalErrorType.OAUTH_FAILED_UNAUTHORIZED
    }

    /**
     * Call the request callback for every pending listener and keeps the caller up to date when things are going on.
     *
     * @param result OAuth operation result.
     */
    fun notifyListeners(result: Boolean) {
        // Operate on a copy of the pending listeners list.
        // This allows us to not synchronize every time the list is handled,
        // keeping the list blocked only for small moments,
        // preventing bottlenecks and keeping the concurrency safe.
        // The downside it that the internal state of the object might change in between the iterations,
        // but that should not be an issue after first notification.
        val listeners: MutableList<Listener<JWTToken>>
        synchronized(pendingListeners) {
            // Take a snapshot and clear the list under the lock, then call back outside it. A
            // listener that calls requestToken again is queued for a later round instead of this
            // one.
            listeners = ArrayList(pendingListeners)
            // The listeners list should be empty from this moment on.
            pendingListeners.clear()
        }
        for (listener in listeners) {
            try {
                if (result) {
                    // The token is read at callback time, so every listener in one round sees the
                    // same saved token.
                    listener.onSuccess(token ?: JWTToken())
                } else {
                    listener.onError(TechnicalException(TechnicalErrorType.OAUTH_FAILED_NEW))
                }
            } catch (t: Throwable) {
                // We catch any Throwable and not just Exceptions just in case anything weird happens.
                // Just in case something happens inside this flow, at least,
                // we don't allow the exception to propagate.
                LogUtil.i("notifyOAuthResult: Exception thrown with: " + t.message + " " + t)
            }
        }
    }

    fun getToken(listener: Listener<JWTToken>) {
        synchronized(instance, {
            // Both Invalid and Valid go through the silent Azure fetch, so getToken always tries
            // to refresh rather than return a cached token.
            when (tokenStatus) {
                TokenStatus.Invalid,
                TokenStatus.Valid -> {

                    var refreshToken = ""
                    AzureManagerWrapper.getInstance().fetchSilentAccessToken(
                        null,
                        ApplicationEx.getInstance().applicationContext
                    ) { response ->
                        run {
                            val account = response?.authenticationResult?.account

                            if (response?.action === AuthResponse.AuthAction.ACTION_SUCCESS && account != null) {
                                // The account's id token acts as the refresh token here. An empty
                                // string marks it as not refreshable.
                                refreshToken = account.idToken ?: ""
                                // A missing claim becomes the literal string "null", because
                                // toString is called on a null value.
                                val fullName = account.claims?.get("given_name").toString()
                                val userId = account.claims?.get("sub").toString()
                                val email = account.claims?.get("email").toString()
                                val user = User(fullName, userId, email, refreshToken)

                                AppPreferences.getInstance().saveLoggedUser(user)

                                if (refreshToken.isEmpty()) {
                                    LogUtil.i("Token is not refreshable")
                                    // Clearing the token sets the status to Invalid. The
                                    // requestToken call below then starts fetchNewToken.
                                    saveToken(null)

                                    // Green tokens do not have a refresh token.
                                    if (tokenUser == null) {
                                        LogUtil.i("Green token does not have refresh")

                                        requestToken(listener)
                                    } else {
                                        LogUtil.e("Unable to renew the Azure token")

                                        listener.onError(TechnicalException(TechnicalErrorType.OAUTH_FAILED_UNAUTHORIZED))
                                    }
                                } else {
                                    LogUtil.i("Refresh token")

                                    // Renewing is set before renewToken so concurrent getToken and
                                    // requestToken calls queue behind this renewal.
                                    tokenStatus = TokenStatus.Renewing
                                    pendingListeners.add(listener)
                                    renewToken(refreshToken)
                                }
                            } else {
                                LogUtil.i("this is else condition")

                                listener.onError(TechnicalException(TechnicalErrorType.OAUTH_FAILED_UNAUTHORIZED))
                            }
                        }
                    }
                }
                TokenStatus.Renewing -> {
                    LogUtil.i("Token is renewing")

                    pendingListeners.add(listener)
                }
            }
        })

    }

    fun setCurrentUser(user: User?){
        this.currentUser = user
    }

    fun renewToken(refreshToken: String) {
        NetworkEngine.setConnectionSettings(AppUtility.getRetryConnectionSettings())
        // The email falls back to an empty string when no token user is known.
        OAuthWithJWTOperation(NetworkEngine.getInstance(), refreshToken, tokenUser?.email ?: "") { result ->
            NetworkEngine.setConnectionSettings(AppUtility.getDefaultConnectionSettings())
            when (result) {
                is Success -> {
                    FreestyleCrewManagerWrapper.updateStatusFromToken(result.data?.token)
                    FreestyleCrewManager.getInstance().setJwt(ApplicationEx.getInstance(), result.data?.token)

                    synchronized(instance, {
                        saveToken(result.data)

                        for (listener in pendingListeners) {
                            // token was set by saveToken just above, so listeners get the new
                            // value.
                            listener.onSuccess(token)
                        }
                        pendingListeners.clear()
                    })
                }
                is Failure -> {
                    synchronized(instance, {
                        LogUtil.i("OAuth refresh token fetch error: ${result}.failure")
                        var exception = result.failure
                        // An unauthorized failure clears the stored token and its user, and
                        // listeners receive OAUTH_FAILED_UNAUTHORIZED. Any other failure is passed
                        // through as it came.
                        if (isUnauthorizedError(result.failure)) {
                            LogUtil.i("OAuth token is invalid, clear everything: ${result}.failure")

                            saveToken(null)
                            tokenUser = null
                            exception = TechnicalException(TechnicalErrorType.OAUTH_FAILED_UNAUTHORIZED)
                        }
                        tokenStatus = TokenStatus.Invalid
                        for (listener in pendingListeners) {
                            listener.onError(exception)
                        }
                        pendingListeners.clear()
                    })
                }
            }
        }.call()
    }

    /**
     * Stores the given token and update the token status accordingly. Under the instance monitor (this), as the
     * fetch saves: a fetch's save landing between the status and token writes of a null save from another thread
     * would leave Valid with no token, and requestToken would then answer every caller an empty token.
     *
     * @param token OAuth token.
     */
    fun saveToken(token: JWTToken?) = synchronized(this) {
        // The status depends only on whether the token is null. No expiry is checked.
        tokenStatus = if (token == null) TokenStatus.Invalid else TokenStatus.Valid
        LogUtil.i("New JWT token saved: " + (token != null))
        // The token is persisted so init can restore it on the next start.
        AppPreferences.getInstance().oauthJwtToken = token
        this.token = token
    }

    /**
     * Stores the given token and update the token status accordingly.
     *
     * @param token OAuth token.
     */
    fun setToken(token: JWTToken?) = saveToken(token)


    /**
     * Created eagerly, so the constructor reads preferences and posts the user observer when the
     * companion is first accessed.
     */
    companion object {
        /**
         * Returns the instance of the single manager class
         *
         * @return Instance of manager
         */
        @get:JvmName("instance")
        val instance: JWTTokenManager = JWTTokenManager()

        @JvmStatic
        fun getInstance(): JWTTokenManager = instance
    }
}
