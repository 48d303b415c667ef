/*
 * Tests the no-connection screen. It is opened with the NO_CONNECTION condition, and its settings
 * button is checked to be shown and to open the wireless settings. A network callback is then
 * fired, and the test waits for the screen to finish once its connection check succeeds.
 */
package com.sydenex.android.cep.myCoke.view.home.noConnection

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.view.home.settings.OpenScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class NoConnectionActivityTest {
    private val screens = OpenScreens()

    @After
    fun close() = screens.closeAll()

    @Test
    fun retryLeavesTheScreenOnceTheCheckAnswers() {
        // Started without a reset: only the screen's connection check needs a server that answers.
        backend.BackendServer.start()
        val intent = Intent(ApplicationProvider.getApplicationContext(), NoConnectionActivity::class.java)
            .putExtra("condition type", ConnectionManager.ConditionType.NO_CONNECTION)
        val activity = screens.open(NoConnectionActivity::class.java, intent)
        val settingsButton = activity.findViewById<View>(R.id.goToDeviceSettingsButton)
        assertEquals(View.VISIBLE, settingsButton.visibility)

        settingsButton.performClick()
        // nextStartedActivity returns the intent that the button click queued.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // The device is online again: the system calls the screen's default-network callback, the screen checks the
        // connection against the remote config's URL (the backend stand-in) and leaves when it answers.
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // Every default-network callback the screen registered is told that a network (netId 1) is
        // available.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // The check answers on another thread, so real time passes while the main looper is idled
        // to deliver its result. After 20 seconds the loop stops, and the assertion below fails
        // instead of hanging.
        val end = System.currentTimeMillis() + 20_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(activity.isFinishing)
    }
}
