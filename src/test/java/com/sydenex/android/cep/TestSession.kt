package com.sydenex.android.cep

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.provider.base.JWTTokenManager
import com.sydenex.android.cep.myCoke.deliverDroppedPost
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.uimodels.OtherUser
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationImpl
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationLocalDataSource
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationRepository
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.restoreDroppedUserObserver
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Signed-in state for tests, reached through the app's own classes: the MSAL stand-in's account (stubs/msal/account.json,
 * sam of the backend seed) signs in through AuthenticationImpl -> AzureManagerWrapper and comes back from
 * AuthenticationRepository.login as HomeViewModel.onLoginClick gets it; the user is stored as HomeViewModel.updateUserInfo
 * stores it; the JWT comes from the backend stand-in through JWTTokenManager (OAuthWithJWTOperation); AddressRepository
 * loads the user's outlets and selects one. signOut() is the app's sign-out (UserRepository.logoutUser).
 */
object TestSession {
    private var host: Activity? = null

    /** Signs sam in and selects [outlet] (its number as the app shows it, e.g. "500222222"), else the one the app picks. */
    fun signIn(outlet: String? = null, activity: Activity? = null): User {
        backend.BackendServer.start()
        restoreDroppedUserObserver()
        // an earlier test's cart sync: its last state may have been dropped at that test's end, or may still be on its way
        ShoppingCartSyncManager.syncStateData.deliverDroppedPost()
        await("an earlier cart sync") { while (ShoppingCartSyncManager.syncState is ShoppingCartSyncManager.SyncState.InProgress) delay(10) }
        val host = activity ?: Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        this.host = host
        val auth = AuthenticationRepository(
            AuthenticationLocalDataSource(AppPreferences.getInstance(), JWTTokenManager.getInstance(), Analytics.getInstance(), AuthenticationImpl(host))
        )
        val user = checkNotNull(await("sign-in") { auth.login(false) {} }?.first) { "sign-in gave no user" }
        await("save user") { auth.saveUser(user) }
        AppPreferences.getInstance().saveLoggedUser(user)
        UserRepository.getInstance().setUser(user)
        UserRepository.getInstance().updateUserName(AppUtility.getEmailPrefix(user.email))
        AppPreferences.getInstance().setGuestTicketUserInfo(OtherUser())
        checkNotNull(await("JWT") { auth.getToken() }?.token?.takeIf { it.isNotEmpty() }) { "no JWT from the backend" }
        val outlets = await("outlets") { AddressRepository.getInstance().getBottlerOutlets() }
        check(outlets is Success) { "outlets: $outlets" }
        if (outlet != null) selectOutlet(outlet)
        return user
    }

    /** Makes [outlet] the current outlet, as the outlet picker does (a leading 0 of the account number may be given). */
    fun selectOutlet(outlet: String): Outlet {
        val repository = AddressRepository.getInstance()
        val chosen = checkNotNull(repository.findOutletByExternalNumber(outlet.trimStart('0'))) { "sam has no outlet $outlet" }
        repository.updateCurrentAddress(chosen)
        idle()
        return chosen
    }

    /** The app's sign-out (from [activity], else the sign-in's host): clears the MSAL account, the stored user and token, the outlet. */
    fun signOut(activity: Activity? = null) {
        UserRepository.getInstance().logoutUser(activity ?: host ?: Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        host = null
        idle()
    }

    /** Runs [block] (a suspend call of the app) while the main looper keeps running, and gives its result. */
    fun <T> await(what: String, timeoutMs: Long = 20_000, block: suspend () -> T): T {
        var result: Result<T>? = null
        CoroutineScope(Dispatchers.Unconfined).launch { result = runCatching { block() } }
        val end = System.currentTimeMillis() + timeoutMs
        while (result == null) {
            check(System.currentTimeMillis() < end) { "$what: no answer in $timeoutMs ms" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!.getOrThrow()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
