/*
 * Tests the outlet search and the service ticket it leads to under Robolectric, against
 * backend.BackendServer, which is reset before each test. Each test builds its activities itself,
 * from an intent or from the home screen's equipment tab, and then works their compose screens
 * through the Screens helpers. Screens.press and Screens.next move the main looper's clock ahead,
 * so taps are not throttled and posted work runs. Screens.next reads activities the app started
 * from the shadow application's queue. The tests only read that queue after a screen has acted.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.thirsty.Screens
import com.sydenex.android.cep.thirsty.Screens.awaitText
import com.sydenex.android.cep.thirsty.Screens.press
import com.sydenex.android.cep.thirsty.Screens.tree
import com.sydenex.android.cep.thirsty.view.est.createticket.CreateTicketActivity
import com.sydenex.android.cep.thirsty.view.est.thankyou.ThankYouActivity
import com.sydenex.android.cep.thirsty.view.findoutlet.equipment.EquipmentActivity
import com.sydenex.android.cep.thirsty.view.plannedRequest.PlannedRequestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Unlike the signed-in equipment tests, this class never calls TestSession, so every flow here
 * runs as a guest.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // legacy Typeface.createFromAsset makes a new typeface each call: the tab bar relays out forever
class FindYourOutletActivityTest {
    /**
     * The empty rule launches nothing; it finds the compose content of whatever activities the
     * test has set up.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Resetting before each test means every test sees the same seeded outlets and cases, whatever
     * earlier tests submitted.
     */
    @Before
    fun seed() = backend.BackendServer.start().reset()

    /**
     * press first moves the clock 1001 ms so the tap is not dropped as a repeat, then waits until
     * the last node with this label is enabled and clicks it.
     */
    private fun next(label: String) = compose.press(label)

    /**
     * With a null featureType the intent carries no CREATE_TICKET_FEATURE_TYPE extra at all;
     * eachSearchOptionFindsTheOutlet relies on this to be offered the asset number.
     */
    private fun openFindOutlet(featureType: String?): ActivityController<FindYourOutletActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), FindYourOutletActivity::class.java)
        featureType?.let { intent.putExtra("CREATE_TICKET_FEATURE_TYPE", it) }
        // setup() takes the activity through create, start, resume and visible, so its compose
        // content is ready to query.
        return Robolectric.buildActivity(FindYourOutletActivity::class.java, intent).setup()
    }

    /**
     * The option list may not have composed every entry, so it is scrolled to the option before
     * the click; this needs exactly one scrollable node on screen.
     */
    private fun chooseSearch(option: String) {
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(option))
        compose.onNodeWithText(option).performClick()
        next("Next")
    }

    /**
     * The guest path: the equipment tab offers a ticket, the outlet is found by its number, the
     * equipment and its location are chosen, the repair request walks the problem tree to the thank-you page,
     * which shows the case number the backend opened.
     */
    @Test
    fun guestFindsOutletByNumberAndRaisesServiceTicket() {
        // The guest path starts from the home activity, as a person would, not from a built
        // FindYourOutletActivity.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.equipmentFragment).performClick()
        // tap throws while the tab has not yet drawn the cell, and runCatching turns that into
        // another poll.
        Screens.waitUntil("equipment tab") { runCatching { Screens.tap(home.window.decorView, "Request equipment service") }.isSuccess }
        val findOutlet = Screens.next(FindYourOutletActivity::class.java)
        // A guest's service cell opens the outlet search with the planned-request feature type,
        // not the equipment screen.
        assertEquals("PLANNED REQUEST", findOutlet.intent.getStringExtra("CREATE_TICKET_FEATURE_TYPE"))

        chooseSearch("Outlet number")
        // The number field appears only after the chosen option takes effect, so the test waits
        // for any text field before typing.
        Screens.waitUntil("outlet number field", onTimeout = { compose.tree() }) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement("500444444")
        next("Search")
        // A substring match is used because the result row shows the outlet name together with
        // other text.
        compose.awaitText("Thirsty Tap", substring = true)
        compose.onNodeWithText("Thirsty Tap", substring = true).performClick()
        next("Confirm")

        // On a timeout the failure message carries the compose tree, showing which screen was left
        // in front.
        val equipment = Screens.next(EquipmentActivity::class.java) { compose.tree() }
        // The search typed nine digits, 500444444, but the outlet passed on is 0500444444, with a
        // leading 0.
        assertEquals("0500444444", equipment.outletResult?.outletNumber)
        compose.awaitText("Fountain dispenser")
        compose.onNodeWithText("Fountain dispenser").performClick()
        // The check is that the equipment screen is still open after the category tap, before its
        // NEXT is pressed.
        Screens.waitUntil("category chosen") { equipment.isFinishing.not() }
        next("NEXT")
        compose.awaitText("Front of house")
        compose.onNodeWithText("Front of house").performClick()
        next("NEXT")

        Screens.next(PlannedRequestActivity::class.java)
        compose.awaitText("Equipment repair")
        compose.onNodeWithText("Equipment repair").performClick()
        next("Next")
        compose.awaitText("Leak")
        compose.onNodeWithText("Leak").performClick()
        next("Next")
        compose.awaitText("Step 3 of 5")
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("Water under the fountain")
        next("Next")
        compose.awaitText("Step 4 of 5")
        val fields = compose.onAllNodes(hasSetTextAction())
        // A guest has no account to fill the contact form, so all four fields are typed in screen
        // order.
        listOf("Pat", "Guest", "pat@guest.example", "9125550123").forEachIndexed { i, text -> fields[i].performTextReplacement(text) }
        next("Next")
        compose.awaitText("Water under the fountain")
        next("Submit")

        val thankYou = Screens.next(ThankYouActivity::class.java)
        val caseNumber = thankYou.intent.getStringExtra("TICKET_NUMBER").orEmpty()
        // The case number is the assertion message, so a failure shows what the thank-you page was
        // given.
        assertTrue(caseNumber, caseNumber.matches(Regex("CAS-\\d+")))
        compose.awaitText(caseNumber)
    }

    /**
     * The service ticket, started as EquipmentMediator starts it from the location step (the stand-in's outlets carry
     * no EST flag, so no search leads there).
     */
    private fun openServiceTicket(): CreateTicketActivity {
        // The outlet is built by hand with the fields the ticket screen reads, matching the outlet
        // the number search finds.
        val outlet = EquipmentOutletUiState("0500444444", "Thirsty Tap", "", "", "410 Bay St", "Savannah", "GA", "31401",
            isFreestyle = false, country = "US", isPrimary = false, poRequired = false, bottler = "", bottlerName = "Southern Bottling",
            parcelDelivery = false, creditBlock = false, primaryPhone = "9125550111", dsdActiveAccount = false, nonOrderingCustomer = false)
        // These extras stand for the equipment step's choices: feature type THIRSTY, the fountain
        // dispenser label and its value.
        val intent = Intent(ApplicationProvider.getApplicationContext(), CreateTicketActivity::class.java)
            .putExtra("OUTLET", outlet).putExtra("CREATE_TICKET_FEATURE_TYPE", "THIRSTY").putExtra("EQUIPMENT_SOURCE_TYPE", "thirsty")
            .putExtra("EQUIPMENT_LABEL", "Fountain dispenser").putExtra("EQUIPMENT_VALUE", "FOUNTAIN")
        return Robolectric.buildActivity(CreateTicketActivity::class.java, intent).setup().get()
    }

    /** System back on a later step goes back one step, and from the first leaves. */
    @Test
    fun serviceTicketBackGoesBackOneStep() {
        val ticket = openServiceTicket()
        compose.awaitText("Leak")
        compose.onNodeWithText("Leak").performClick()
        next("Next")
        compose.awaitText("Step 2 of 5")
        // From step 2, back returns to step 1 and leaves the activity open.
        ticket.onBackPressedDispatcher.onBackPressed()
        compose.awaitText("Step 1 of 5")
        assertFalse(ticket.isFinishing)
        // From step 1, back finishes the activity; assertTrue checks this at once, with no wait.
        ticket.onBackPressedDispatcher.onBackPressed()
        assertTrue(ticket.isFinishing)
    }

    /** The exit question's close icon keeps the ticket open; its Yes leaves for the equipment tab. */
    @Test
    fun serviceTicketExitQuestionLeavesOnYesOnly() {
        // The shadow application keeps the queue of started activities, so the test can check that
        // nothing was started.
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val ticket = openServiceTicket()
        compose.awaitText("Leak")
        fun ask(): View {
            // ask() runs twice, and the second click would fall within a second of the first
            // without this step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001)) // the icon drops a tap within a second of the last
            compose.onNodeWithContentDescription("Close").performClick()
            Screens.waitUntil("exit question shown") { (ticket.supportFragmentManager.findFragmentByTag("FCAlertDialogFragment") as DialogFragment?)?.dialog?.isShowing == true }
            return (ticket.supportFragmentManager.findFragmentByTag("FCAlertDialogFragment") as DialogFragment).dialog!!.window!!.decorView
        }
        ask().findViewById<View>(R.id.alert_dialog_exit).performClick()
        Screens.waitUntil("exit question gone") { ticket.supportFragmentManager.findFragmentByTag("FCAlertDialogFragment") == null }
        // nextStartedActivity takes the head of the queue; null shows that dismissing the question
        // started no activity.
        assertNull(app.nextStartedActivity)
        Screens.tap(ask(), "Yes")
        // Each poll takes one entry off the queue, so the wait ends once the HomeActivity intent
        // has been taken.
        Screens.waitUntil("equipment tab started") { app.nextStartedActivity?.component?.className == HomeActivity::class.java.name }
    }

    /** Each way of identifying the outlet sends its own search; the asset number is offered only outside the planned-request and small-part flows. */
    @Test
    fun eachSearchOptionFindsTheOutlet() {
        // mapOf keeps insertion order, so the options are tried in the listed order; Address needs
        // two fields, the others one.
        mapOf(
            "Address" to listOf("410 Bay St", "31401"),
            "Store number" to listOf("9"),
            "Phone number" to listOf("9125550111"),
            "Asset number" to listOf("FD-7710"),
        ).forEach { (option, values) ->
            val search = openFindOutlet(null)
            chooseSearch(option)
            // The wait is for at least as many text fields as there are values to type, since
            // Address shows more than one.
            Screens.waitUntil("$option fields", onTimeout = { compose.tree() }) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size >= values.size }
            val fields = compose.onAllNodes(hasSetTextAction())
            values.forEachIndexed { i, text -> fields[i].performTextReplacement(text) }
            next("Search")
            compose.awaitText("Thirsty Tap", substring = true)
            // Each search activity is destroyed before the next one is built, so the compose rule
            // sees only the new one's screen.
            search.pause().stop().destroy()
        }
        openFindOutlet("SMALL PART")
        // Scrolling to Phone number makes the list compose its later entries, so a missing Asset
        // number cannot be a list that was not yet drawn.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Phone number"))
        assertEquals(0, compose.onAllNodesWithText("Asset number").fetchSemanticsNodes().size)
    }

    /** A Canadian Thirsty outlet gets the live-call alert instead of the equipment steps; its button dials the Canadian line and leaves. */
    @Test
    fun canadianThirstyOutletGetsLiveCallAlertThatDials() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val dialer = ComponentName("org.example.dialer", "Dialer")
        // A dialer registered for the tel scheme gives the ACTION_DIAL intent an activity to
        // resolve to.
        shadowOf(app.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(app.packageManager).addIntentFilterForActivity(dialer,
            IntentFilter(Intent.ACTION_DIAL).apply { addDataScheme("tel"); addCategory(Intent.CATEGORY_DEFAULT) })
        val findOutlet = openFindOutlet("PLANNED REQUEST").get()
        chooseSearch("Outlet number")
        Screens.waitUntil("outlet number field", onTimeout = { compose.tree() }) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement("500666666")
        next("Search")
        compose.awaitText("Lakeshore Taps", substring = true)
        compose.onNodeWithText("Lakeshore Taps", substring = true).performClick()
        next("Confirm")

        // Texts come from the app's resources, so the test reads whatever the app shows for the
        // Canadian alert.
        compose.awaitText(app.getString(R.string.live_call_alert_canadian_description))
        next(app.getString(R.string.live_call_alert_positive_text))
        // The dial intent is taken off the queue right after the press, so it is the first thing
        // the alert started.
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:" + app.getString(R.string.canadian_live_call), call.dataString)
        // After dialing, the search screen finishes instead of going on to the equipment steps.
        assertTrue(findOutlet.isFinishing)
    }
}
