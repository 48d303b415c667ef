/*
 * Drives sign-in, silent token, sign-out and the choice of biometric prompt through the
 * AzureManagerWrapper singleton, with a FragmentActivity as host. The wrapper's callback calls are
 * turned into blocking ones by answer, which suspends until the callback fires while
 * TestSession.await waits for it. The After step clears the saved biometric and keep-me-signed-in
 * flags and then logs out. Each test therefore starts signed out with both flags off, whatever the
 * previous test left.
 */
package com.sydenex.android.cep.base.provider.azure

import android.hardware.biometrics.BiometricManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.sydenex.android.azure.b2c.model.AuthResponse.AuthAction
import com.sydenex.android.azure.b2c.model.AuthResponse
import com.sydenex.android.azure.b2c.model.AzureB2CError
import com.sydenex.android.cep.TestSession
import com.microsoft.identity.client.IAccount
import java.time.Duration
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** Sign-in through the Azure B2C module as the app calls it, over the MSAL stand-in (stubs/msal/account.json). */
@RunWith(RobolectricTestRunner::class)
class AzureManagerWrapperTest {
    /**
     * getInstance gives the same wrapper to every test, which is why the After step has to reset
     * its preferences and session.
     */
    private val azure = AzureManagerWrapper.getInstance()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @After
    fun signOut() {
        azure.getAppPreferences()?.apply { saveBiometricStatus(false); setKMSICheckedState(false) }
        answer<AuthResponse> { azure.logoutWithCallback(activity, it) }
    }

    /**
     * Resumes with the first value handed to the callback, so the wrapped call must answer exactly
     * once; a second resume of the same continuation throws.
     */
    private fun <T> answer(call: ((T) -> Unit) -> Unit): T = TestSession.await("azure") { suspendCoroutine { done -> call { done.resume(it) } } }

    @Test
    fun signInThenSilentTokenThenSignOut() {
        val signIn = answer<AuthResponse> { azure.signIn(activity, callback = it) }
        assertEquals(AuthAction.ACTION_SUCCESS, signIn.action)
        val account = signIn.authenticationResult!!.account
        assertEquals("sam.taylor@outlet.example", account.claims!!["email"])

        // The app asks for a silent token with no policy: the one of the last sign-in.
        val silent = answer<AuthResponse> { azure.fetchSilentAccessToken(null, activity, it) }
        assertEquals(AuthAction.ACTION_SUCCESS, silent.action)
        assertEquals(account.claims!!["sub"], silent.authenticationResult!!.account.claims!!["sub"])

        assertEquals(AuthAction.ACTION_SUCCESS, answer<AuthResponse> { azure.logoutWithCallback(activity, it) }.action)
        // After logout no account is found, so the silent token request below fails with
        // MSALAccountNotFoundError instead of reusing the old account.
        assertNull(answer<IAccount?> { azure.checkLoginStatus(context = activity, callback = it) })
        val noAccount = answer<AuthResponse> { azure.fetchSilentAccessToken(null, activity, it) }
        assertEquals(AuthAction.ACTION_ERROR, noAccount.action)
        assertEquals(AzureB2CError.MSALAccountNotFoundError, noAccount.error)
    }

    /**
     * A saved biometric login is asked for with the biometric prompt instead of the sign-in page (not on sign-up); after a
     * password sign-in, enrolment is offered only when "keep me signed in" was chosen, else biometric login is dropped.
     */
    @Test
    fun whenTheBiometricPromptIsOffered() {
        // The shadowed BiometricManager reports that authentication is possible, which every
        // prompt case below relies on.
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val preferences = azure.getAppPreferences()!!
        // Detects the prompt by the biometric library's fragment tag, without touching its UI.
        fun prompted(host: FragmentActivity) = host.supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") != null
        fun signIn(host: FragmentActivity, signUp: Boolean): AuthResponse? {
            var response: AuthResponse? = null
            azure.signIn(host, isSignUpFlow = signUp) { response = it }
            // Moves the main looper on one second so queued work runs; null comes back when the
            // wrapper has not answered by then, which is how a shown prompt looks here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return response
        }

        preferences.saveBiometricStatus(true)
        // With biometric status saved, sign-in gives no answer and shows the prompt instead.
        assertNull(signIn(activity, signUp = false))
        assertTrue(prompted(activity))

        // Each case gets a fresh host, so a prompt fragment left on an earlier host is not found
        // again.
        val signUpHost = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertEquals(AuthAction.ACTION_SUCCESS, signIn(signUpHost, signUp = true)?.action)
        assertFalse(prompted(signUpHost))
        // The sign-up case answers directly, and biometric login is expected to be off afterwards.
        assertFalse(preferences.isBiometricLoggedIn())

        val kmsiHost = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // With keep me signed in checked, the password sign-in is expected to end in the prompt
        // for enrolment.
        preferences.setKMSICheckedState(true)
        assertNull(signIn(kmsiHost, signUp = false))
        assertTrue(prompted(kmsiHost))
    }
}
