package com.sydenex.android.cep.myCoke.view.home.support

import android.app.Application
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.view.home.dashboard.supportInformation.SupportActivity
import com.sydenex.android.cep.myCoke.view.home.settings.OpenScreens
import com.sydenex.android.cep.myCoke.view.home.settings.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The support list (remote config's bottlers) reaches the bottler through SupportMediator's phone and e-mail routes. */
@RunWith(RobolectricTestRunner::class)
class SupportMediatorTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val screens = OpenScreens()

    @After
    fun close() = screens.closeAll()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Installs an app that takes [action] for [scheme] URIs, as a mail or phone app does. */
    private fun installApp(action: String, scheme: String) {
        val component = ComponentName("org.example.app", action)
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component,
            IntentFilter(action).apply { addDataScheme(scheme); addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /** Opens the support list as the account menu's route does; the list comes from remote config on a thread of its own. */
    private fun open(): SupportActivity {
        val activity = screens.open(SupportActivity::class.java)
        compose.waitFor("the support list") { compose.onAllNodesWithText("Customer service").fetchSemanticsNodes().isNotEmpty() }
        return activity
    }

    @Test
    fun emailSupport() {
        installApp(Intent.ACTION_SENDTO, "mailto")
        val activity = open()
        compose.onNodeWithContentDescription("email icon").performClick()
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.dataString, mail.dataString!!.startsWith("mailto:support@support.example?subject="))
        assertEquals(activity.getString(R.string.support_subject_unauth), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The body's device details in support_body's order: API level, model, then the app's details.
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body, body.contains("\nDevice details (please keep them in this e-mail):\nAndroid API level: " +
            "${Build.VERSION.SDK_INT} (${Build.VERSION.RELEASE})\nDevice model: ${Build.MODEL}\nName: "))
    }

    /** With a phone app the icon dials the bottler; with none it explains instead. */
    @Test
    fun phoneSupport() {
        val activity = open()
        compose.onNodeWithContentDescription("phone icon").performClick()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.phone_call_app_not_found_message), alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(alert.isShowing)
        assertNull(shadowOf(app).nextStartedActivity)

        installApp(Intent.ACTION_DIAL, "tel")
        compose.onNodeWithContentDescription("phone icon").performClick()
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:1-800-555-0100", call.dataString)
    }
}
