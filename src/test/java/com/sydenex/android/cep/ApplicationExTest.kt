/*
 * Checks with Robolectric that the application's startup leaves its pieces in place. The instance
 * accessor returns the app, Firebase has an app, Remote Config serves its XML defaults, the
 * launcher shortcuts are registered in order, and the lifecycle callback's count follows a screen
 * through start and stop.
 */
package com.sydenex.android.cep

import android.os.Looper
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.view.debug.DebugActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApplicationExTest {

    @Test
    fun onCreateStartsEveryManagerToItsEnd() {
        val app = ApplicationProvider.getApplicationContext<ApplicationEx>()
        assertSame(app, ApplicationEx.getInstance())
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        // Remote Config serves the defaults from res/xml
        val end = System.currentTimeMillis() + 10_000
        // The defaults are written off the main thread, so this loop drains the main looper and
        // sleeps until "features" has a value or ten seconds pass; on timeout the next assertion
        // fails.
        while (FirebaseRemoteConfig.getInstance().getString("features").isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(FirebaseRemoteConfig.getInstance().getString("features").contains("oauthEnabled"))
        // the last step of onCreate: the launcher shortcuts
        assertEquals(listOf(Constants.shortcutOpenCart, Constants.shortcutBarcodeScan),
            ShortcutManagerCompat.getDynamicShortcuts(app).map { it.id })
        // the lifecycle callback counts the started screens
        val screen = Robolectric.buildActivity(DebugActivity::class.java).setup()
        // setup() runs create, start and resume, which gives one counted screen.
        assertEquals(1, app.lifecycleCallback.activityCount)
        screen.pause().stop()
        // After stop the count is back to zero; destroy comes only after this check.
        assertEquals(0, app.lifecycleCallback.activityCount)
        screen.destroy()
    }
}
