/*
 * Holds the signed-in user as observable LiveData shared through one instance, and drives login,
 * logout, name changes and dispenser pairing around it. At construction the stored user from
 * AppPreferences is loaded on the main looper and handed to OAuthManager and JWTTokenManager
 * before being published. Login and setUser push a user into the live value, while logout and
 * updateUserName also rewrite the stored copy in AppPreferences. Logout launches the welcome
 * screen and starts the cart clear before its posted reset block runs, so observers see null only
 * once that block runs.
 */
package com.sydenex.android.cep.myCoke.provider.user

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData

import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.ShortcutsUtil
import com.sydenex.android.cep.base.infrastructure.utils.FreestyleCrewManagerWrapper
import com.sydenex.android.cep.base.provider.azure.AzureManagerWrapper
import com.sydenex.android.cep.base.provider.base.JWTTokenManager
import com.sydenex.android.cep.base.provider.base.OAuthManager
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.freestyle.provider.FreestyleOutletRepository
import com.sydenex.android.cep.myCoke.extensions.blankIfNull
import com.sydenex.android.cep.myCoke.extensions.setOrPost
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.model.uimodels.OtherUser
import com.sydenex.android.cep.myCoke.provider.address.UserProfileManager
import com.sydenex.android.cep.myCoke.provider.notification.NotificationRepository
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.cep.myCoke.view.welcome.WelcomeLoginActivity
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewManager
import com.sydenex.android.freestyle.crew.sdk.api.UpdatePairingMutation
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * Subscribes to listen to user changes and provides functionality to log in/out.
 */
class UserRepository {

    /**
     * Starts as null, so observers of user get null until the posted load in init runs; after
     * that, null means no one is signed in.
     */
    private val currentUser = androidx.lifecycle.MutableLiveData<User>(null)

    /**
     * Read-only view, so only this class can change the current user.
     */
    val user: LiveData<User> get() = currentUser

    companion object {
        /**
         * Created eagerly with the companion, so the init block and its posted load run once, when
         * the class is first initialised.
         */
        private val sharedInstance: UserRepository = UserRepository()

        @JvmStatic
        fun getInstance(): UserRepository {
            return sharedInstance
        }
    }

    init {
        LogUtil.i("Load initial user value")
        // Posted to the main looper even if the constructor already runs on it. The OAuth and JWT
        // managers get the stored user before user publishes it.
        Handler(Looper.getMainLooper()).post {
            LogUtil.i("Switch to main thread")
            // A null stored user leaves both managers untouched, and null is then published.
            val loadedUser = AppPreferences.getInstance().loggedUser
            loadedUser?.let {
                OAuthManager.getInstance().setPendingUser(it)
                JWTTokenManager.getInstance().currentUser = it
            }
            currentUser.postValue(AppPreferences.getInstance().loggedUser)
        }
    }

    fun clearCartInBackground() {
        // Runs clearCart on a new thread so the caller returns at once; no result or error is
        // passed back.
        Thread(Runnable {
            ShoppingCartSyncManager.clearCart()
        }).start()
    }

    /**
     * Signs in without an identity-provider round trip: builds a User from the given fields,
     * installs it in the live value and in the OAuth and JWT managers, then reports success. The
     * user is not written to AppPreferences here. A null userId or userEmail becomes an empty
     * string, and a null displayName becomes an empty string before blankIfNull and emoji removal.
     */
    fun loginWithMock(
        idpToken: String,
        displayName: String?,
        userId: String?,
        userEmail: String?,
        listener: Listener<User?>?,
    ) {
        LogUtil.i("Login with Mock Enabled")
        var user: User?
        Analytics.getInstance().trackEventWithValues("LOGIN", userId ?: "")
        Analytics.getInstance().trackEventByKey("SCREEN_KEY_MC_DASHBOARD_AUTHENTICATED")

        user = User(
            AppUtility.removeEmojis((displayName ?: "").blankIfNull()),
            userId ?: "",
            userEmail ?: "",
            idpToken
        )

        // Live value first, then the two managers, so listener.onSuccess is called only after all
        // three hold the same user.
        currentUser.setOrPost(user)
        OAuthManager.getInstance().setPendingUser(user)
        JWTTokenManager.getInstance().currentUser = user

        listener?.onSuccess(user)
    }

    fun logoutUser(activity: Activity?) {

        // With a null activity, the application context is used to launch the welcome screen.
        val context = activity ?: ApplicationEx.getInstance().applicationContext

        // Cleared synchronously, before the posted reset below, so cached personas and outlet
        // names are gone as soon as this method returns.
        UserProfileManager.userPersonas.clear()
        UserProfileManager.outletNames.clear()

        // Runs after this method returns. The welcome screen is launched before preferences and
        // managers are reset.
        Handler(Looper.getMainLooper()).post {
            LogUtil.i("Logout")
            Analytics.getInstance().trackEventByKey("MC_SIGN_OUT")
            AzureManagerWrapper.getInstance().logoutWithCallback(
                activity?.applicationContext
            ) { }
            OAuthManager.getInstance().setPendingUser(null)
            JWTTokenManager.getInstance().currentUser = null
            AppPreferences.getInstance().saveLoggedUser(null)
            AppPreferences.getInstance().setTncAcceptanceAccepted(false)
            AppPreferences.getInstance().isWelcomeScreenShown = false
            AppPreferences.getInstance().setAddressRetrieveDate(0)
            AppPreferences.getInstance().setSessionId("")
            AppPreferences.getInstance().clearAmlCache()
            AppPreferences.getInstance().saveSimulateOrderResponse(null, null)
            AppPreferences.getInstance().setUserTypeValue("")
            AppPreferences.getInstance().guestTicketUserInfo = OtherUser()
            ShortcutsUtil.updateShortcuts(ApplicationEx.getInstance().applicationContext)
            // Observers see null only after the managers and preferences above have been cleared.
            currentUser.postValue(null)
            FreestyleCrewManagerWrapper.invalidate()
            NotificationRepository.getInstance().loadNotificationHistory()
            FreestyleOutletRepository.getInstance()
                .refreshGeofences(ApplicationEx.getInstance().applicationContext)
        }

        val intent = Intent(context, WelcomeLoginActivity::class.java)
        // NEW_TASK lets the start work from the application context, and CLEAR_TASK with it drops
        // the existing back stack, so the user cannot go back into signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)

        // Starts on its own thread while the posted reset is still queued, so the two may finish
        // in either order.
        clearCartInBackground()
    }

    /**
     * Replaces the live user only; AppPreferences and the OAuth and JWT managers are left as they
     * are.
     */
    fun setUser(user: User?) {
        currentUser.setOrPost(user)
    }

    fun updateUserName(newName: String?) {
        LogUtil.i("Update user name to $newName")
        // Built from the stored user, not the live one: it keeps id, email and idpToken and swaps
        // in the new name. A null newName or no stored user gives null, which is then both posted
        // and saved as the logged user.
        val newUser = newName?.let {
            AppPreferences.getInstance().loggedUser?.let { user ->
                User(it, user.id, user.email, user.idpToken)
            }
        }

        // Only the live copy gets navigateToOrder = false. The saved user is built without setting that
        // flag.
        currentUser.postValue(newUser?.copy(navigateToOrder = false))
        AppPreferences.getInstance().saveLoggedUser(newUser)
    }

    /**
     * Re-pairs Freestyle dispensers under displayName. On success it pushes the name to
     * FreestyleCrewManager and refreshes notification history and geofences.
     */
    fun updatePairingToUser(displayName: String) {
        // Invalidate existing instance before updating the pairing
        FreestyleCrewManagerWrapper.invalidate()
        FreestyleCrewManagerWrapper.updatePairing(displayName, object :
            com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener<UpdatePairingMutation.Data>() {
            override fun onSuccess(result: UpdatePairingMutation.Data) {
                LogUtil.i("Freestyle pairing updated")
                // Login state is read from the stored user at callback time, not from the live
                // value.
                val isLoggedIn = AppPreferences.getInstance().loggedUser != null
                FreestyleCrewManager.getInstance().setDisplayName(displayName, isLoggedIn, object :
                    com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener<String>() {
                    override fun onSuccess(result: String) {
                    }

                    override fun onError(error: FreestyleCrewError) {
                    }
                })
                NotificationRepository.getInstance().loadNotificationHistory()
                FreestyleOutletRepository.getInstance()
                    .refreshGeofences(ApplicationEx.getInstance().applicationContext)
            }

            // Failure only logs; no refresh runs and the caller gets no signal.
            override fun onError(error: FreestyleCrewError) {
                LogUtil.i("Freestyle pairing failed: $error, but this is expected if device did not have any dispensers paired.")
            }
        })
    }
}
