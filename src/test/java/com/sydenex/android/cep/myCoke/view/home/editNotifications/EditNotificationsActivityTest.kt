/*
 * Checks that turning a notification category off is kept. The screen is opened from the settings
 * row, its orders switch is turned off, the screen is closed, and it is opened again to read the
 * switch. OpenScreens keeps the activities it opened so that closeAll can end them between steps
 * and after the test.
 */
package com.sydenex.android.cep.myCoke.view.home.editNotifications

import android.Manifest
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.myCoke.view.home.settings.OpenScreens
import com.sydenex.android.cep.myCoke.view.home.settings.SettingsActivity
import com.sydenex.android.cep.myCoke.view.home.settings.waitFor
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditNotificationsActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val screens = OpenScreens()

    @After
    fun signOut() {
        screens.closeAll()
        TestSession.signOut()
    }

    /**
     * The toggleable node whose row also holds the "Order updates" text, which is the switch of
     * that category.
     */
    private fun ordersSwitch() = compose.onNode(isToggleable() and hasAnySibling(hasText("Order updates")))

    /** Opens the screen from the settings' row, as the app does. */
    private fun open() {
        val settings = screens.open(SettingsActivity::class.java)
        compose.onNodeWithText(settings.getString(R.string.settings_push_notification)).performClick()
        // Clicking the row only queues the start. nextStartedActivity takes that intent, so the
        // screen is opened with the same extras the settings screen put in.
        val intent = shadowOf(settings).nextStartedActivity
        // Settings is closed first, so the compose queries below see only the notifications
        // screen's nodes.
        screens.closeAll()
        screens.open(EditNotificationsActivity::class.java, intent)
        // Three toggleable nodes appear once the categories have loaded; before that the switch
        // lookups would find nothing.
        compose.waitFor("categories") { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size == 3 }
    }

    /** Turning a category off is saved with the crew notification service: the screen opened again shows it off. */
    @Test
    fun toggleCategory() {
        backend.BackendServer.start().reset()
        TestSession.signIn()
        // Granted before opening, so the screen starts with the notification permission already
        // held.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        open()
        ordersSwitch().assertIsOn().performClick()
        // assertIsOff throws while the switch still shows on. runCatching turns this into a
        // condition that waitFor can poll.
        compose.waitFor("saved") { runCatching { ordersSwitch().assertIsOff() }.isSuccess }
        screens.closeAll()

        // A new screen reads the categories again, so the switch being off here shows the change
        // was saved and not only drawn.
        open()
        ordersSwitch().assertIsOff()
    }
}
