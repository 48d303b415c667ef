/*
 * Drives the splash screen's start-up flow and publishes each step as a SplashUIState through
 * LiveData. onOAuthCall waits, then obtains an OAuth token: it keeps a stored unexpired one,
 * refreshes an expired one, or asks AuthenticationRepository for one. With a token it loads the
 * user and emits LoggingOutUser or MovingToNextScreen. logoutAndClearProfile and fetchConfigData
 * are separate steps for the screen to call.
 */
package com.sydenex.android.cep.myCoke.view.welcome

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.JwtDecode
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.JWTTokenManager
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.model.datamodels.BasicmyCokeConfig
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.JWTToken
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationRepository
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.home.account.data.RedirectRepository
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SplashViewModel(
    private val authenticationRepository: AuthenticationRepository,
    private val repository: RedirectRepository,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * Only this class writes the state; observers get it read-only through observeUiState.
     */
    private val uiState = MutableLiveData<SplashUIState>()

    sealed class SplashUIState {
        object GettingOAuthToken : SplashUIState()
        object ShowingRefreshScreen : SplashUIState()
        object GettingRefeshToken : SplashUIState()
        object GettingUserInfo : SplashUIState()
        data class MovingToNextScreen(val isSignPageOpen: Boolean) : SplashUIState()
        object LoggingOutUser : SplashUIState()
    }

    fun observeUiState(): LiveData<SplashUIState> = uiState

    /**
     * Turns the callback-based JWTTokenManager into a suspend call that returns the new token, or
     * an empty string on error or a null result; onOAuthCall treats an empty string as failure.
     */
    suspend fun refreshNewToken(): String {
        return suspendCancellableCoroutine { cont ->
            JWTTokenManager.getInstance().getToken(object : Listener<JWTToken>() {
                override fun onSuccess(result: JWTToken?) {
                    LogUtil.i("refreshNewToken call")
                    // The isActive check skips resuming a continuation that was cancelled or
                    // already resumed, since a second resume would throw.
                    if (cont.isActive) cont.resume(result?.token ?: "")
                }

                override fun onError(exception: FCException) {
                    // An unauthorized error is only logged; like any other error, it resumes with
                    // an empty string.
                    if (exception.errorType == TechnicalErrorType.OAUTH_FAILED_UNAUTHORIZED) {
                        LogUtil.e("refreshNewToken due unauthorized, logout")
                    }
                    if (cont.isActive) cont.resume("")
                }
            })
        }
    }

    // After a short delay, validates (or obtains) the OAuth token and then loads the user.
    fun onOAuthCall() {
        // postValue hands the state to the main thread; the coroutine waits 4000 ms before setting
        // any state, so this value is observed first.
        uiState.postValue(SplashUIState.GettingOAuthToken)
        viewModelScope.launch(Dispatchers.Main) {
            var oauthToken: String
            delay(4000)
            val oauth = AppPreferences.getInstance().oauthJwtToken?.token
            if (oauth != null) {
                val jwtDecode = JwtDecode(oauth)
                if (!jwtDecode.isExpired) {
                    oauthToken = oauth
                } else {
                    // The stored OAuth token has expired, so a new one is requested.
                    oauthToken = refreshNewToken()
                }
            } else {
                // No stored token: request one from the authentication repository.
                oauthToken = authenticationRepository.getToken()?.token ?: ""
            }

            // Example: an expired token whose refresh fails yields "", so the screen gets
            // GettingRefeshToken and no user is loaded.
            if (oauthToken.isNotEmpty()) {
                uiState.value = SplashUIState.GettingUserInfo
                val user: User? = authenticationRepository.getUser()
                val isWelcomeShown = AppPreferences.getInstance().isWelcomeScreenShown
                // A null user leads to logout only while the welcome screen has not been shown;
                // once it has, a null user still moves on with MovingToNextScreen(false).
                if (user == null && !isWelcomeShown) {
                    LogUtil.i("Logged Out the User Reason (user == null we are logging out user) ")
                    uiState.value = SplashUIState.LoggingOutUser
                } else {
                    FullStoryManager.getSharedInstance().identifyUser(user)
                    uiState.value = SplashUIState.MovingToNextScreen(false)
                }
            } else {
                uiState.value = SplashUIState.GettingRefeshToken
            }
        }
    }

    /**
     * Clears the current user, then passes isSignPageOpen through unchanged in MovingToNextScreen.
     */
    fun logoutAndClearProfile(isSignPageOpen: Boolean) {
        // logout & clear profile data
        viewModelScope.launch(Dispatchers.Main) {
            UserRepository.getInstance().setUser(null)
            uiState.value = SplashUIState.MovingToNextScreen(isSignPageOpen)
        }
    }

    /**
     * Suspends until fetchConfig finishes, then returns the config's v2_pointing_flag; it returns
     * false when the fetch fails or the config or flag is null.
     */
    suspend fun fetchConfigData(): Boolean {
        var isV2PointingFlag = false
        viewModelScope.async {
            when (val response = repository.fetchConfig()) {
                is Success -> {
                    val config: BasicmyCokeConfig? = response.data
                    isV2PointingFlag = config?.v2_pointing_flag ?: false
                }
                is Failure -> {
                    val failureFCException = response.failure
                    isV2PointingFlag = false
                }
            }
        }.await()
        return isV2PointingFlag
    }
}
