/*
 * Turns callback-based sign-in, logout, token and user-update calls into suspend functions for
 * AuthenticationDataSource. The logged-in user is read from and written to AppPreferences, sign-in
 * and logout go through Authentication, tokens come from the JWTTokenManager listener, and user
 * updates run a PostUpdateUserInfoOperation timed by an APIMonitoring trace. The callback-based
 * methods suspend until their callback resumes the continuation.
 */
package com.sydenex.android.cep.myCoke.provider.user

import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.JWTTokenManager
import com.sydenex.android.cep.base.provider.base.TokenManager
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.JWTToken
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.datamodels.UserResponseV2
import com.sydenex.android.networkingsdk.NetworkEngine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Every collaborator is injected, so the suspend wrappers hold no state of their own beyond what
 * AppPreferences stores.
 */
class AuthenticationLocalDataSource(private val appPreferences: AppPreferences, private val oAuthManager: JWTTokenManager, private val analytics: Analytics, private val authentication: Authentication) :
        AuthenticationDataSource {

    /**
     * The logout state is passed back unchanged; suspendCoroutine cannot be cancelled, so the
     * caller waits until logout calls back, and a second callback would throw
     * IllegalStateException.
     */
    override suspend fun logoutUser(): Boolean = suspendCoroutine { cont ->
        authentication.logout { state -> cont.resume(state) }
    }

    override suspend fun getCurrentUser(): User? {
        return appPreferences.loggedUser
    }

    /**
     * Always reports true, because nothing from saveLoggedUser is checked.
     */
    override suspend fun saveUser(user: User): Boolean {
        appPreferences.saveLoggedUser(user)
        return true
    }

    /**
     * The mock flag is read from AppPreferences at call time and isUsertype is forwarded
     * untouched; the isActive check drops a callback that arrives after the caller was cancelled,
     * which would otherwise resume a dead continuation.
     */
    override suspend fun login(isSignUpFlow: Boolean, isUsertype: (Boolean?) -> Unit): Triple<User?, Boolean, Boolean>? =
            suspendCancellableCoroutine { cont ->
                authentication.signIn(isSignUpFlow, appPreferences.isMockMode, isUsertype) { user, isAuthSuccess, isMockEnabled ->
                    if (cont.isActive) {
                        // The triple is (user, isAuthSuccess, isMockEnabled) as the callback
                        // reports them.
                        cont.resume(Triple(user,isAuthSuccess,isMockEnabled))
                    }
                }
            }


    /**
     * Any error from the token manager becomes null, so callers cannot tell a failed request from
     * a missing token.
     */
    override suspend fun getToken(): JWTToken? {
        return suspendCoroutine { continuation ->
            oAuthManager.requestToken(object : Listener<JWTToken>() {
                override fun onError(exception: FCException) {
                    continuation.resume(null)
                }
                override fun onSuccess(result: JWTToken?) {
                    continuation.resume(result)
                }
            })
        }
    }

    override suspend fun <T : Any> getUpdateUserDetailsV2(request: T?): APIResult<UserResponseV2, FCException?>? {
        // A null request resumes at once with a GENERIC TechnicalException failure, with no trace
        // and no network call.
        return suspendCoroutine { continuation ->
            if (request !=null){
                // The trace is stopped in both branches before resuming, so every started trace
                // ends whichever result comes back.
                val trace = APIMonitoring.getInstance().startTrace("GetUpdateUserOperation")
                PostUpdateUserInfoOperation(RestAPIAuthenticator(TokenManager.getInstance()), NetworkEngine.getInstance(), request) { operation ->
                    when (operation) {
                        is Success -> {
                            trace.stop()
                            continuation.resume(Success(operation.data))
                        }
                        is Failure -> {
                            trace.stop()
                            continuation.resume(Failure(operation.failure))
                        }
                    }
                }.call()
            }else{
                continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
            }


        }

    }
}
