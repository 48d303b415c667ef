package com.sydenex.android.cep.myCoke.view.welcome

import android.app.Application
import android.content.Intent
import android.util.Base64
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.common.JwtDecode
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.azure.AzureManagerWrapper
import com.sydenex.android.cep.base.provider.base.JWTTokenManager
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.datamodels.JWTToken
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.Taps
import com.sydenex.android.cep.myCoke.view.home.order.Screens
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.resume

/** The launcher's token check and where it sends the user (WelcomeSplashMediator), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WelcomeSplashActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val prefs get() = AppPreferences.getInstance()

    @Before
    fun freshInstall() {
        backend.BackendServer.start().reset()
        // The token manager lives as long as the process; a fresh install has no token in it either.
        JWTTokenManager.getInstance().saveToken(null)
        JWTTokenManager.getInstance().tokenUser = null
    }

    @After
    fun signOut() = TestSession.signOut()

    private fun startSplash(): WelcomeSplashActivity =
        Screens.start(WelcomeSplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))

    /** The welcome or home screen the splash opened once its check ended. */
    private fun nextScreen(): Intent {
        var next: Intent? = null
        Screens.until("the splash moves on") {
            next = generateSequence { Screens.nextStarted() }
                .firstOrNull { it.component?.className in listOf(WelcomeLoginActivity::class.java.name, HomeActivity::class.java.name) }
            next != null
        }
        return next!!
    }

    private fun signedIn() {
        TestSession.signIn()
        prefs.setWelcomeScreenShown(true)
    }

    @Test
    fun newUserGetsGuestTokenAndWelcome() {
        startSplash()
        assertEquals(WelcomeLoginActivity::class.java.name, nextScreen().component?.className)
        assertNull(prefs.loggedUser)
        assertFalse(JwtDecode(prefs.oauthJwtToken!!.token).isExpired)
    }

    @Test
    fun returningSignedInUserGoesHome() {
        signedIn()
        startSplash()
        assertEquals(HomeActivity::class.java.name, nextScreen().component?.className)
        assertEquals("sam.taylor@outlet.example", prefs.loggedUser?.email)
    }

    /** Once the welcome screen was shown, a guest (no user) goes home. */
    @Test
    fun returningGuestGoesHome() {
        prefs.setWelcomeScreenShown(true)
        startSplash()
        assertEquals(HomeActivity::class.java.name, nextScreen().component?.className)
        assertNull(prefs.loggedUser)
    }

    /** The launcher's cart shortcut (ApplicationEx pushes it) takes even a new user past the welcome screen, home with its action. */
    @Test
    fun cartShortcutSkipsWelcome() {
        val shortcut = ShortcutManagerCompat.getDynamicShortcuts(app).first { it.id == Constants.shortcutOpenCart }.intent
        Screens.start(WelcomeSplashActivity::class.java, shortcut)
        val home = nextScreen()
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertEquals(shortcut.action, home.action)
        assertTrue(prefs.isWelcomeScreenShown)
    }

    @Test
    fun expiredTokenIsRenewedBeforeHome() {
        signedIn()
        val expired = jwt(System.currentTimeMillis() / 1000 - 60)
        prefs.oauthJwtToken = JWTToken(expired)
        startSplash()
        val home = nextScreen()
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        val renewed = prefs.oauthJwtToken!!.token
        assertNotEquals(expired, renewed)
        assertFalse(JwtDecode(renewed).isExpired)
    }

    /** The B2C session is gone, so the expired token cannot be renewed: three retries, then the sign-in. */
    @Test
    fun failedRenewalOffersRetriesThenSignIn() {
        signedIn()
        prefs.oauthJwtToken = JWTToken(jwt(System.currentTimeMillis() / 1000 - 60))
        AzureManagerWrapper.getInstance().logout(app)
        val splash = startSplash()
        for (left in 3 downTo 1) {
            tapDialog(splash, splash.getString(if (left == 1) R.string.attempts_left else R.string.attempts_lefts, left), splash.getString(R.string.retry))
        }
        tapDialog(splash, splash.getString(R.string.We_could_not_load_the_app_after_multiple_tries), splash.getString(R.string.sign_in_title))
        val next = nextScreen()
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("IS_SIGN_PAGE_OPEN", false))
        assertNull(prefs.loggedUser)
    }

    /** A renewal that fails while the backend is out of reach is made afresh by the next request once it is back. */
    @Test
    fun renewalFailedOnTheNetworkIsMadeAgain() {
        signedIn()
        backend.BackendServer.start().stop()
        suspend fun renewed() = suspendCancellableCoroutine { c ->
            JWTTokenManager.getInstance().getToken(object : Listener<JWTToken>() {
                override fun onSuccess(result: JWTToken?) = c.resume(result?.token ?: "")
                override fun onError(exception: FCException) = c.resume("")
            })
        }
        assertEquals("", TestSession.await("renewal without the backend") { renewed() })
        backend.BackendServer.start()
        // A token fetch that an earlier screen started while the backend was down may still be on its way and answer
        // the first request queued behind it with its failure, or, failing, sign the user out (TokenManager's logout on a
        // failed new token): then sam signs in again. A renewal stuck on the failed one would never answer.
        val token = generateSequence { TestSession.await("renewal with the backend back") { renewed() }.ifEmpty { signedIn(); "" } }
            .take(3).firstOrNull { it.isNotEmpty() }
        assertFalse(JwtDecode(token ?: "").isExpired)
    }

    /** Waits for the splash's dialog whose message holds [message] and taps its [button]. */
    private fun tapDialog(splash: WelcomeSplashActivity, message: String, button: String) {
        Screens.until("dialog '$message'") {
            (splash.supportFragmentManager.findFragmentByTag("FCAlertDialogFragment") as? DialogFragment)?.view?.let { v -> Taps.texts(v).any { message in it } } == true
        }
        Taps.answerDialog(splash.supportFragmentManager, button)
    }

    private fun jwt(exp: Long): String {
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        return part("{\"alg\":\"none\"}") + "." + part("{\"sub\":\"sam\",\"exp\":$exp}") + "."
    }
}
