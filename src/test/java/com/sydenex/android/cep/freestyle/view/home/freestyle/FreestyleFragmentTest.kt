package com.sydenex.android.cep.freestyle.view.home.freestyle

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.freestyle.FreestyleScreens
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.freestyle.FreestyleScreens.answer
import com.sydenex.android.cep.freestyle.FreestyleScreens.home
import com.sydenex.android.cep.freestyle.FreestyleScreens.nav
import com.sydenex.android.cep.freestyle.FreestyleScreens.openTab
import com.sydenex.android.cep.freestyle.FreestyleScreens.screen
import com.sydenex.android.cep.freestyle.FreestyleScreens.tap
import com.sydenex.android.cep.freestyle.FreestyleScreens.texts
import com.sydenex.android.cep.freestyle.FreestyleScreens.until
import com.sydenex.android.cep.freestyle.FreestyleScreens.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The freestyle tab in HomeActivity, signed in as sam against the backend stand-in through the crew SDK. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class FreestyleFragmentTest {
    @After
    fun close() = FreestyleScreens.close()

    private fun outletRow() = texts(screen().requireView().findViewById(R.id.outletList))
    private fun dispenserRows() = texts(screen().requireView().findViewById<RecyclerView>(R.id.freestyleList))

    /**
     * The paired outlet and its dispensers, the one that needs attention first, with its alert count. The status badge is red
     * for a critical dispenser and green otherwise; Manage takes Remote Config's dispenser colour only when there are alerts.
     */
    @Test
    fun listsOutletsAndTheirDispensers() {
        openTab()
        until("dispensers and their outlet") { dispenserRows().contains("Manage") && outletRow().isNotEmpty() }
        assertEquals("Sam's Diner (FS-0500111111)", outletRow().first())
        assertEquals(
            listOf("1 not available", "Cleaning", "Ingredients", "3 cleaning tasks due", "Freestyle 9100", "Needs attention", "Manage (4)", "Cleaning", "Complete", "Freestyle 7100", "Normal", "Manage"),
            dispenserRows().take(12)
        )
        val list = screen().requireView().findViewById<RecyclerView>(R.id.freestyleList)
        fun fills(id: Int) = views(list).filter { it.id == id }.map { (it.background as GradientDrawable).color!!.defaultColor }.toList()
        assertEquals(listOf(home.getColor(R.color.coke_red), home.getColor(R.color.light_green)), fills(R.id.flavorText))
        assertEquals(listOf(Color.parseColor("#F40009"), Color.BLACK), fills(R.id.btn_dispenser_manage))
    }

    /** With a second paired outlet the selector opens, and picking it shows that outlet's dispenser. */
    @Test
    fun switchesOutlet() {
        openTab("PAIR-MAPLE-3H8T")
        until("dispensers") { dispenserRows().contains("Manage") }
        screen().requireView().findViewById<View>(R.id.outletSelectorInclude).performClick()
        val selector = ShadowDialog.getLatestDialog().window!!.decorView
        until("outlet choices") { texts(selector).contains("Maple Grill (FS-0500222222)") }
        tap(selector, "Maple Grill (FS-0500222222)")
        until("Maple Grill's dispenser") { outletRow().firstOrNull() == "Maple Grill (FS-0500222222)" && dispenserRows().contains("Manage") }
        assertEquals("FS-0500222222", AppPreferences.getInstance().currentFreestyleOutletId)
        assertEquals(listOf("Cleaning", "Complete", "Freestyle 9100", "Normal", "Manage"), dispenserRows().take(5))
    }

    /** Alerts never asked for: the tab offers them, and accepting asks for notifications, then for location. */
    @Test
    fun notificationAlertAsksForPermissions() {
        openTab()
        answer("Turn on", tag = "FCCustomPermissionsAlertDialog")
        val notifications = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), notifications.requestedPermissions.toList())
        home.onRequestPermissionsResult(notifications.requestCode, notifications.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        until("location asked") { shadowOf(home).lastRequestedPermission !== notifications }
        assertTrue(shadowOf(home).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        assertTrue(AppPreferences.getInstance().freestyleNotificationRequested)
    }

    /** The toolbar's help item opens the pairing troubleshooting screen. */
    @Test
    fun helpOpensTroubleshooting() {
        openTab()
        home.findViewById<View>(R.id.action_dispenser_help).performClick()
        until("troubleshooting") { nav.currentDestination?.id == R.id.pairDispenserTroubleshootingFragment }
    }
}
