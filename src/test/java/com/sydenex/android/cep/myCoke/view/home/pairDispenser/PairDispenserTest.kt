package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.location.Location
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.freestyle.view.home.freestyle.FreestyleFragmentDirections
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.settings.OpenScreens
import com.sydenex.android.cep.myCoke.view.home.settings.descendants
import com.sydenex.android.cep.myCoke.view.home.settings.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PairDispenserTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var home: HomeActivity
    private lateinit var nav: NavController
    private val screens = OpenScreens()

    private fun openHome() {
        backend.BackendServer.start().reset()
        TestSession.signIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("TAB_ITEM", R.id.freestyleFragment)
        // Frames run only as the clock moves on (the tab bar re-lays itself out after every pass).
        ShadowChoreographer.setPaused(true)
        home = screens.open(HomeActivity::class.java, intent)
        nav = Navigation.findNavController(home, R.id.navHostFragment)
        compose.waitFor("freestyle tab") { nav.currentDestination?.id == R.id.freestyleFragment }
    }

    @After
    fun signOut() {
        AppPreferences.getInstance().isBarcodeScanEmulatorFake = false
        screens.closeAll()
        TestSession.signOut()
    }

    private fun screen(): Fragment =
        (home.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** Waits until the destination [id] is shown, its view made. */
    private fun at(id: Int) = compose.waitFor("screen ${home.resources.getResourceEntryName(id)}") {
        nav.currentDestination?.id == id && screen().javaClass.name == (nav.currentDestination as FragmentNavigator.Destination).className &&
            screen().isResumed
    }

    /** Taps [id] on the step shown and waits for the next step. */
    private fun next(id: Int, to: Int) {
        // Each step shows its picture.
        screen().requireView().let { v -> listOf(R.id.pairDispenserStep1Image, R.id.pairDispenserStep2_1Image).mapNotNull { v.findViewById<ImageView>(it) }
            .forEach { assertNotNull(home.resources.getResourceEntryName(it.id), it.drawable) } }
        screen().requireView().findViewById<View>(id).performClick()
        at(to)
    }

    /** Display name, steps 1 to 4 with the debug screen's scan emulation, up to the confirmation that the dispenser is paired. */
    private fun pairUntilConfirmed(): Dialog {
        openHome()
        AppPreferences.getInstance().isBarcodeScanEmulatorFake = true
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        nav.navigate(FreestyleFragmentDirections.actionToCreateDisplayName())
        at(R.id.createDisplayNameFragment)
        screen().requireView().findViewById<EditText>(R.id.createDisplayNameInputText).setText("Sam T")
        next(R.id.createDisplayNameSubmitButton, R.id.pairDispenserStep1Fragment)
        next(R.id.pairDispenserNextStepButton, R.id.pairDispenserStep2Fragment)
        next(R.id.pairDispenserNextStepButton, R.id.pairDispenserStep2SecondFragment)
        next(R.id.pairDispenserNextStepButton, R.id.pairDispenserStep3Fragment)
        next(R.id.pairDispenserStep3ScanCodeButton, R.id.pairDispenserStep4Fragment)

        // The device's location service (Play services) answers the screen's request with a place by the dispenser.
        compose.waitFor("location asked") { PairDispenserPermission.locationListener != null }
        PairDispenserPermission.locationListener!!.onSuccess(Location("fused").apply { latitude = 33.9526; longitude = -84.5499 })
        compose.waitFor("paired") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("FS-0500777777", AppPreferences.getInstance().currentFreestyleOutletId)
        return ShadowDialog.getLatestDialog()
    }

    /** The new outlet is listed on the freestyle tab once the confirmation's OK leaves the steps. */
    @Test
    fun pairDispenser() {
        val confirmation = pairUntilConfirmed()
        // Its window is see-through: the dialog brings its own background, and shows its close and its picture.
        assertNotNull(confirmation.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).background)
        assertNotNull(confirmation.findViewById<ImageView>(R.id.alert_dialog_exit).drawable)
        assertNotNull(confirmation.findViewById<ImageView>(R.id.alert_dialog_image).drawable)
        confirmation.window!!.decorView.descendants().first { it is TextView && it.text.toString() == home.getString(R.string.ok) }.performClick()
        at(R.id.freestyleFragment)
        compose.waitFor("outlet listed") { home.window.decorView.descendants().any { it is TextView && it.isShown && "Lakeside Grill" in it.text } }
    }

    /** Back on the confirmation leaves the steps for the tab as its OK does. */
    @Test
    fun backOnTheConfirmationLeavesTheSteps() {
        val confirmation = pairUntilConfirmed()
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) confirmation.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        at(R.id.freestyleFragment)
    }

    private fun nodes(n: SemanticsNode): Sequence<SemanticsNode> = sequence { yield(n); n.children.forEach { yieldAll(nodes(it)) } }

    /** Each step's help item opens the troubleshooting page, whose e-mail link writes to support in the device's e-mail app. */
    @Test
    fun troubleshootingEmail() {
        openHome()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.mail"; name = "Compose" } })
        nav.navigate(FreestyleFragmentDirections.actionToCreateDisplayName())
        at(R.id.createDisplayNameFragment)
        next(R.id.createDisplayNameSubmitButton, R.id.pairDispenserStep1Fragment)
        shadowOf(home).clickMenuItem(R.id.action_dispenser_help)
        at(R.id.pairDispenserTroubleshootingFragment)

        // The help text (remote config) is a ComposeView; its footer marks the support address as the e-mail link.
        val email = "pairing.help@support.example"
        val root = screen().requireView().descendants().filterIsInstance<ViewRootForTest>().first()
        fun footer() = nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }
            .flatten().firstOrNull { email in it.text }
        compose.waitFor("help text") { footer() != null }
        val link = footer()!!.getStringAnnotations("SPAN", 0, footer()!!.length).single().item
        assertEquals(email, link)
        // A tap on the link hands its text to the screen's e-mail handler. Robolectric lays text out without glyph
        // widths (every position maps to offset 0 or the end), so the handler is called as the tap calls it.
        Class.forName("com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserTroubleshootingFragmentKt")
            .getDeclaredMethod("sendEmailOrShowError", Context::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(null, root.view.context, link, link)

        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf(email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(home.getString(R.string.email_subject_freestyle), mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
