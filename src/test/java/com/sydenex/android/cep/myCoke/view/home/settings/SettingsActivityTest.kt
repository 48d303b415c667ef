/*
 * Tests the settings screen's account actions against the reset backend. open() signs in, loads
 * the freestyle outlets, opens SettingsActivity through OpenScreens and waits until the user's
 * full name is shown. edit() plays out an editor activity and hands its result back to settings.
 * startedAfterwards() collects every activity the flow started. After each test, the screens are
 * destroyed first, and then the session, the account property and the session flags are cleared,
 * so the next test opens on the same ground.
 */
package com.sydenex.android.cep.myCoke.view.home.settings

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.base.provider.azure.AzureManagerWrapper
import com.sydenex.android.cep.base.view.webview.WebViewActivity
import com.sydenex.android.cep.freestyle.provider.FreestyleOutletRepository
import com.sydenex.android.cep.myCoke.deliverDroppedPost
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.settings.editName.EditNameActivity
import com.sydenex.android.cep.myCoke.view.home.settings.editPhone.EditPhoneActivity
import com.sydenex.android.cep.myCoke.view.welcome.WelcomeLoginActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * The annotation goes on the getter so that JUnit finds the rule. The empty compose rule
     * launches no activity itself, so it finds the Compose content of whichever activity a test
     * opens.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * open() sets this field. Any test that uses it before calling open() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settings: SettingsActivity
    private val screens = OpenScreens()

    /** Signs in (sam, or the MSAL stand-in account file given) and opens the settings as the account menu does. */
    private fun open(account: String? = null, name: String = "Sam Taylor") {
        // The property is set only when an account file is given. signOut clears it, so a later
        // test that passes none gets the default sign-in.
        account?.let { System.setProperty("msal.stub.account", it) }
        // Late posts of earlier classes' screens must land first: the logout waits for the cart sync's state.
        UserRepository.getInstance().user.deliverDroppedPost()
        backend.BackendServer.start().reset()
        TestSession.signIn()
        // The account tab, which opens the settings, loads the user's freestyle outlets (the biometric row needs none).
        TestSession.await("freestyle outlets") { FreestyleOutletRepository.getInstance().fetchOutlets() }
        settings = screens.open(SettingsActivity::class.java)
        // The expected name is the signed-in user's, so this wait ends only once the settings view
        // model has loaded the user.
        waitUntil("user loaded") { settings.viewModel.fullName.value == name }
    }

    @After
    fun signOut() {
        // Closing the screens before signing out means no open screen is still observing when the
        // session is cleared.
        screens.closeAll()
        TestSession.signOut()
        System.clearProperty("msal.stub.account")
        AzureManagerWrapper.getInstance().clearSessionFlags()
    }

    /**
     * Uses waitFor's default timeout of 20 seconds; on timeout it fails with the text "timed out:
     * " followed by what.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) = compose.waitFor(what, condition = condition)

    /** Runs the editor the settings row started and hands its result back, as the system does. */
    private fun <T : Activity> edit(type: Class<T>, change: () -> Unit) {
        // Consumes the start request that the settings row made, and checks that it opens the
        // expected editor class.
        val request = shadowOf(settings).nextStartedActivityForResult
        assertEquals(type.name, request.intent.component?.className)
        // Opens the editor with the request's own intent, so it gets the same extras that settings
        // passed.
        val editor = screens.open(type, request.intent)
        // Waits until the editor's Compose content exists before change() edits its fields.
        compose.waitForIdle()
        change()
        compose.onNodeWithText("Save").performClick()
        waitUntil("saved") { editor.isFinishing }
        // Delivers the editor's result code and intent to settings, just as the system would
        // deliver an activity result.
        shadowOf(settings).receiveResult(request.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
    }

    /** The activities started from here on, once the flow has settled. */
    private fun startedAfterwards(): List<Intent> {
        // Peeks so that nothing is consumed; the first activity start stays queued for the drain
        // below.
        waitUntil("an activity started") { shadowOf(settings.application).peekNextStartedActivity() != null }
        // Runs two seconds of main-looper time so that follow-on starts, such as the sign-in
        // screen after home, are queued too. The generateSequence below then drains them until
        // none is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return generateSequence { shadowOf(settings.application).nextStartedActivity }.toList()
    }

    @Test
    fun editName() {
        open()
        compose.onNodeWithText("Sam Taylor").performClick()
        edit(EditNameActivity::class.java) {
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("Samuel")
        }
        waitUntil("name shown") { settings.viewModel.fullName.value == "Samuel Taylor" }
        // Reloading from the backend shows that the new name was stored there and is not just held
        // in local state.
        settings.viewModel.fetchUser()
        waitUntil("name kept by the backend") { settings.viewModel.fullName.value == "Samuel Taylor" }
    }

    @Test
    fun editPhone() {
        open()
        compose.onNodeWithText("(404) 555-0142").performClick()
        edit(EditPhoneActivity::class.java) {
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("4045550199")
        }
        waitUntil("phone shown") { settings.viewModel.formattedPhone.value == "(404) 555-0199" }
        settings.viewModel.fetchUser()
        // The backend keeps the digits unformatted, so the check reads the user's raw phoneNumber
        // rather than the formatted value.
        waitUntil("phone kept by the backend") { settings.viewModel.mcUser.value?.phoneNumber == "4045550199" }
    }

    /** The B2C password page answers (MSAL stand-in); the cart is synced, the user signed out and sent to sign in anew. */
    @Test
    fun changePassword() {
        open()
        compose.onNodeWithText("Change password").performClick()
        val started = startedAfterwards()
        assertEquals(listOf(HomeActivity::class.java.name, WelcomeLoginActivity::class.java.name), started.map { it.component?.className })
        assertTrue(started[0].getBooleanExtra("SETTING_CHANGE_PASSWORD", false))
        assertNull(UserRepository.getInstance().user.value)
    }

    /** A Thirsty-only user (the biometric row is theirs) turns biometric sign-in on: signed out, then signed in anew. */
    @Test
    fun enableBiometric() {
        // The device must report that it can authenticate before the settings load, so that the
        // biometric option can be used.
        Shadow.extract<ShadowBiometricManager>(
            androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(BiometricManager::class.java)
        ).setCanAuthenticate(true)
        open("stubs/msal/terry.json", "Terry Lane")
        compose.onNodeWithText(settings.getString(R.string.settings_enable_biometric)).performClick()
        // Runs the posted work so that the confirmation alert is added before answerAlert looks
        // for it.
        shadowOf(Looper.getMainLooper()).idle()
        compose.answerAlert(settings, settings.getString(R.string.ok_text))
        val started = startedAfterwards()
        assertEquals(listOf(HomeActivity::class.java.name, WelcomeLoginActivity::class.java.name), started.map { it.component?.className })
        assertTrue(started[0].getBooleanExtra("IS_AZURE_SIGNIN_REQUIRED", false))
        assertTrue(settings.isFinishing)
        assertNull(UserRepository.getInstance().user.value)
    }

    @Test
    fun deleteAccount() {
        open()
        compose.onNodeWithText("Delete account").performClick()
        compose.answerAlert(settings, settings.getString(R.string.delete_account))
        val started = startedAfterwards()
        assertEquals(listOf(WebViewActivity::class.java.name, WelcomeLoginActivity::class.java.name), started.map { it.component?.className })
        // The web view must open the exact address from dsr_url.
        assertEquals(settings.getString(R.string.dsr_url), started[0].getStringExtra("URL"))
        assertTrue(settings.isFinishing)
        assertNull(UserRepository.getInstance().user.value)
    }
}
