/*
 * Checks that the open-cart launcher shortcut, started on the welcome splash for a signed-in user,
 * leads to HomeActivity with the shortcut's action. TestSession.signIn gives the signed-in state,
 * and the @After signs out so each test starts signed out.
 */
package com.sydenex.android.cep.base.infrastructure.common

import android.os.Looper
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.welcome.WelcomeSplashActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class ShortcutsUtilTest {

    @After
    fun signOut() = TestSession.signOut()

    @Test
    fun openCartShortcutTakesASignedInUserPastTheWelcomeToHome() {
        // Frames then follow the main looper's clock, which the loop below advances by hand.
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<ApplicationEx>()
        TestSession.signIn()
        // Marks the welcome screen as not yet shown, so the splash has a reason to stop there.
        AppPreferences.getInstance().setWelcomeScreenShown(false)
        val shortcut = ShortcutManagerCompat.getDynamicShortcuts(app).single { it.id == Constants.shortcutOpenCart }
        val splash = Robolectric.buildActivity(WelcomeSplashActivity::class.java, shortcut.intent).setup()
        var home: android.content.Intent? = null
        // The loop runs up to 30 rounds of 500 ms of looper time. Each round drains every started
        // intent and keeps the last one aimed at HomeActivity; once one is found, later rounds do
        // nothing.
        repeat(30) {
            if (home == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                Thread.sleep(50)
                home = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.component?.className == HomeActivity::class.java.name }
            }
        }
        // If Home never started, home!! throws before this comparison.
        assertEquals("com.sydenex.android.cep.SHORTCUT_OPEN_CART", home!!.action)
        splash.pause().stop().destroy()
    }
}
