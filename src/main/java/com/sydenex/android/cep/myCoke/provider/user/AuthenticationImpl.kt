/*
 * Runs interactive sign-in and sign-out for an Activity. signIn either opens LoginActivity in the
 * mock case or starts an Azure sign-in. The response is handled in one lambda: success builds a
 * User through createUser and reports it, cancel only records a Crashlytics exception, and every
 * other outcome records the error, starts a background logout and reports failure. createUser and
 * performLogout share state through OAuthManager's pending user and JWTTokenManager's current
 * user; createUser sets both and performLogout clears both to null.
 */
package com.sydenex.android.cep.myCoke.provider.user

import android.app.Activity
import android.content.Intent
import com.sydenex.android.azure.b2c.model.AuthResponse
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.utils.FreestyleCrewManagerWrapper
import com.sydenex.android.cep.base.provider.azure.AzureManagerWrapper
import com.sydenex.android.cep.base.provider.base.JWTTokenManager
import com.sydenex.android.cep.base.provider.base.OAuthManager
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager
import com.sydenex.android.cep.freestyle.provider.FreestyleOutletRepository
import com.sydenex.android.cep.myCoke.extensions.blankIfNull
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.model.uimodels.OtherUser
import com.sydenex.android.cep.myCoke.provider.notification.NotificationRepository
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.cep.myCoke.view.login.LoginActivity
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.microsoft.identity.client.IClaimable

/**
 * The activity starts LoginActivity and the Azure sign-in, and performLogout uses its application
 * context.
 */
class AuthenticationImpl(val activity: Activity) : Authentication {

    override fun signIn(isSignUpFlow: Boolean, isMockEnabled: Boolean, isUsertype: (Boolean) -> Unit, callback: (User?, Boolean, Boolean) -> Unit) {
        // The mock case returns right after starting LoginActivity, so callback is not invoked and
        // the token is not invalidated.
        if (isMockEnabled) {
            var intent = Intent(activity.baseContext, LoginActivity::class.java)
            activity.startActivity(intent)
            return
        }
        try {
            // The token is invalidated before the Azure call, so this happens even when that call
            // throws into the catch below.
            JWTTokenManager.getInstance().invalidate()
            // The response lambda separates three cases: success with an account, cancel, and
            // everything else. A success whose account is null falls into the last case.
            AzureManagerWrapper.getInstance().signIn(activity, isSignUpFlow = isSignUpFlow) { authResponse: AuthResponse ->
                val authenticatedUser: IClaimable? =
                    authResponse.authenticationResult?.account
                if (authResponse.action == AuthResponse.AuthAction.ACTION_SUCCESS && authenticatedUser != null) {
                    FullStoryManager.getSharedInstance().logMobileLoginAttempt(true, "")
                    // A missing id token becomes an empty string. A missing claim stays null, and
                    // createUser turns it into an empty string.
                    val user = createUser(authResponse.authenticationResult?.account?.idToken
                        ?: "",
                        authenticatedUser.claims?.get("given_name")?.toString(),
                        authenticatedUser.claims?.get("sub")?.toString(),
                        authenticatedUser.claims?.get("email")
                            ?.toString()
                    )
                    // The second argument true marks success. The third repeats isMockEnabled,
                    // which is always false here because the mock case returned earlier.
                    callback(user, true, isMockEnabled)
                } else if (authResponse.action == AuthResponse.AuthAction.ACTION_CANCEL) {
                    // On cancel, only a Crashlytics exception is recorded: no logout is started
                    // and callback is not invoked.
                    val crashlytics = Firebase.crashlytics
                    val exception = Throwable("AzureLoginExcception exception")
                    crashlytics.setCustomKeys {
                        key("session", FullStoryManager.getSharedInstance().currentSessionUrl)
                        key("browser_info","")
                        key("action_type", "ACTION CANCEL")
                        key("error1",authResponse.error?.error?:"")
                        // A null error or code becomes an empty string, so every key gets a value.
                        key("error2",authResponse.error?.code?.toString() ?:"")
                    }
                    crashlytics.recordException(exception)
                } else {
                    val authError = authResponse.error
                    // Without an error object nothing is logged or recorded, but the logout and
                    // the failure callback below still run.
                    if (authError != null) {
                        FullStoryManager.getSharedInstance().logMobileLoginAttempt(false, authError.error)

                        val crashlytics = Firebase.crashlytics
                        val exception = Throwable("AzureLoginException")
                        crashlytics.setCustomKeys {
                            key("session", FullStoryManager.getSharedInstance().currentSessionUrl)
                            key("browser_info","")
                            key("action_type", "AzureLoginExcception")
                            key("error1",authError.error)
                            key("error2",authError.code.toString())
                            key("printStackTrace", authError.exception?.printStackTrace().toString())
                            authError.exception?.exceptionName?.let {
                                key("exceptionName", it)
                            }
                            authError.exception?.message?.let {
                                key("message", it)
                            }
                            authError.exception?.stackTrace?.let { key("stackTrace", it.toString()) }
                        }
                        crashlytics.recordException(exception)
                    }
                    // The logout runs on its own thread, so the callback below can be invoked
                    // before the session state has been cleared.
                    logoutInBackground()
                    // isMockEnabled is false at this point, so the callback receives (null, false,
                    // false).
                    callback(null, isMockEnabled,false)
                }
            }
        } catch (azureLoginExcption: Exception) {

            // This is reached for exceptions thrown on the calling thread inside the try. The
            // failure callback runs before the crash report is recorded.
            FullStoryManager.getSharedInstance().logMobileLoginAttempt(false, azureLoginExcption.message ?: "")

            logoutInBackground()
            callback(null, isMockEnabled,false)

            val crashlytics = Firebase.crashlytics
            val exception = Throwable("AzureLoginExcception")
            crashlytics.setCustomKeys {
                key("session", FullStoryManager.getSharedInstance().currentSessionUrl)
                key("browser_info","")
                key("action_type", "AzureLoginExcception")
                key("error1",azureLoginExcption.message?:"")
                key("error2",azureLoginExcption.printStackTrace().toString())
               key("stackTrace",azureLoginExcption.stackTrace.toString())
            }
            crashlytics.recordException(exception)
        }
    }

    /**
     * Reports success at once: the callback does not wait for performLogout, which runs on another
     * thread.
     */
    override fun logout(callback: (isSuccess: Boolean) -> Unit) {
        logoutInBackground()
        callback(true)
    }
    private fun logoutInBackground() {
        Thread {
            run {
                // Neither the Thread lambda nor run adds a receiver, so this is the enclosing
                // AuthenticationImpl, and performLogout gets this instance and its activity.
                performLogout(this)
            }
        }.start()
    }

    /**
     * Normalizes the claims into a User and registers it as the pending and current user;
     * performLogout later sets both back to null.
     */
    private fun createUser(authToken: String, displayName: String?, userId: String?, emailAddress: String?): User {
        // Logs the subject id, or an empty string when the id is null.
        Analytics.getInstance()
                .trackEventWithValues("LOGIN", if (userId != null) userId else "")
        Analytics.getInstance()
                .trackEventByKey("SCREEN_KEY_MC_DASHBOARD_AUTHENTICATED")
        // Each null claim becomes an empty string before blankIfNull, and only the name has emojis
        // removed. For example, a null email claim yields User(name, id, "", authToken).
        var name = displayName
        if (name == null)
            name = ""
        name = name.blankIfNull()
        name = AppUtility.removeEmojis(name)
        var id = userId
        if (id == null)
            id = ""
        id = id.blankIfNull()
        var email = emailAddress
        if (email == null)
            email = ""
        email = email.blankIfNull()

        val user = User(name, id, email, authToken)
        OAuthManager.getInstance().setPendingUser(user)
        JWTTokenManager.getInstance().setCurrentUser(user)
        return user
    }
}

/**
 * Runs on the thread started by logoutInBackground. Each step is a plain call, so an exception in
 * one step skips all the steps after it.
 */
internal fun performLogout(impl: AuthenticationImpl) {
    LogUtil.i("Logout")
    Analytics.getInstance()
            .trackEventByKey("MC_SIGN_OUT")

    // the logout response is not used
    AzureManagerWrapper.getInstance().logoutWithCallback(impl.activity.applicationContext) { }

    // clear single source locations
    OAuthManager.getInstance().setPendingUser(null)
    // These are the same two holders that createUser fills.
    JWTTokenManager.getInstance().setCurrentUser(null)

    // clear user cache
    UserRepository.getInstance().setUser(null)
    // Clearing covers the in-memory user above and the saved user, address date, session id,
    // caches and simulate-order response here.
    AppPreferences.getInstance().saveLoggedUser(null)
    AppPreferences.getInstance().setAddressRetrieveDate(0)
    AppPreferences.getInstance().setSessionId("")
    AppPreferences.getInstance().clearAmlCache()
    AppPreferences.getInstance().saveSimulateOrderResponse(null, null)
    FreestyleCrewManagerWrapper.reset()
    // Guest ticket info is reset to a fresh OtherUser rather than to null.
    AppPreferences.getInstance().setGuestTicketUserInfo(OtherUser())

    // Notification history and geofences are reloaded only after the user data above has been
    // cleared.
    NotificationRepository.getInstance().loadNotificationHistory()
    FreestyleOutletRepository.getInstance().refreshGeofences(ApplicationEx.getInstance().applicationContext)

    // clear shopping carts on logout
    ShoppingCartSyncManager.clearCart()
}
