/*
 * Drives the small-parts ordering flow under Robolectric against the local backend server, whose
 * state is reset to its seeded data before each test. Every test starts at HomeActivity, opens the
 * equipment tab, taps "Order small parts" and follows the screens with Screens.next, which hands
 * back the activity started next. Compose nodes are found by their semantics (text, set-text
 * action, IME action) and not by ids. The tests go through the catalog quantities, contact,
 * delivery notes, review and submit. Some rotate a screen with recreate() to check that quantities
 * and typed values outlive it.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import android.view.View
import androidx.compose.ui.test.hasImeAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.input.ImeAction
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.order.Screens as OrderScreens
import com.sydenex.android.cep.thirsty.Screens
import com.sydenex.android.cep.thirsty.Screens.awaitText
import com.sydenex.android.cep.thirsty.Screens.press
import com.sydenex.android.cep.thirsty.Screens.tree
import com.sydenex.android.cep.thirsty.view.est.thankyou.ThankYouActivity
import com.sydenex.android.cep.thirsty.view.smallpart.contact.ui.ContactInformationActivity
import com.sydenex.android.cep.thirsty.view.smallpart.deliverynotes.DeliveryNotes
import com.sydenex.android.cep.thirsty.view.smallpart.filter.FilterSmallParts
import com.sydenex.android.cep.thirsty.view.smallpart.review.ui.ReviewOrderActivity
import com.sydenex.android.cep.thirsty.view.support.casehistory.CaseHistoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // legacy Typeface.createFromAsset makes a new typeface each call: the tab bar relays out forever
class SmallPartActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The reset comes first so that each test sees the seeded outlets, parts and cases with no
     * orders left from an earlier test. The sign-in then runs against that fresh data.
     */
    @Before
    fun signIn() {
        backend.BackendServer.start().reset()
        TestSession.signIn()
    }

    @After
    fun signOut() = TestSession.signOut()

    /**
     * Only presses the node with this label. Unlike Screens.next it does not wait for a new
     * activity.
     */
    private fun next(label: String) = compose.press(label)

    /** Signed in: two parts from the catalog, contact, delivery notes, review and submit; the order is a case in the history. */
    @Test
    fun twoPartsOrderedShowInCaseHistory() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.equipmentFragment).performClick()
        // The tab's content is not there at once, so the tap is retried. runCatching turns a tap
        // that throws into false, and the wait goes on until a tap succeeds.
        Screens.waitUntil("equipment tab") { runCatching { Screens.tap(home.window.decorView, "Order small parts") }.isSuccess }
        Screens.next(SmallPartActivity::class.java)
        // the quantity fields still empty (they show a grey 0)
        val quantity = hasSetTextAction() and hasImeAction(ImeAction.Done) and hasText("0")
        // If no empty quantity field ever shows, compose.tree() runs as the timeout action.
        Screens.waitUntil("catalog", onTimeout = { compose.tree() }) { compose.onAllNodes(quantity).fetchSemanticsNodes().isNotEmpty() }
        // Each pass types into the first field still showing "0", so the passes fill different
        // parts. Pass one puts 2 into part A; part A then reads "2", so pass two finds part B as
        // the first "0" and gives it 1. Pressing Done on the field showing the count commits that
        // quantity.
        for (count in listOf("2", "1")) {
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(quantity)
            compose.onAllNodes(quantity)[0].performTextReplacement(count)
            compose.onAllNodes(hasImeAction(ImeAction.Done) and hasText(count)).onFirst().performImeAction()
        }
        compose.awaitText("Checkout")
        next("Checkout")
        Screens.next(ContactInformationActivity::class.java)
        next("Next")
        Screens.next(DeliveryNotes::class.java)
        // onLast picks the last editable field on the delivery-notes screen, which is the notes
        // field here.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement("Back door please")
        next("Next")
        Screens.next(ReviewOrderActivity::class.java)
        compose.awaitText("Back door please")
        next("Submit")
        // The case number arrives as the TICKET_NUMBER extra. orEmpty turns a missing extra into
        // "", so the assertion below fails instead of throwing on null.
        val caseNumber = Screens.next(ThankYouActivity::class.java).intent.getStringExtra("TICKET_NUMBER").orEmpty()
        // caseNumber is also the failure message, so a wrong number shows in the report.
        assertTrue(caseNumber, caseNumber.matches(Regex("CAS-\\d+")))

        Screens.tap(home.window.decorView, "View request history")
        Screens.next(CaseHistoryActivity::class.java)
        // substring = true accepts the case number inside a longer label of the history list.
        compose.awaitText(caseNumber, substring = true)
    }

    /** The filter counts the parts of the equipment picked, and the catalog keeps only those. */
    @Test
    fun filterByEquipmentKeepsItsParts() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.equipmentFragment).performClick()
        Screens.waitUntil("equipment tab") { runCatching { Screens.tap(home.window.decorView, "Order small parts") }.isSuccess }
        val catalog = Screens.next(SmallPartActivity::class.java)
        compose.awaitText("4 results") // Sam's Diner: three fountain parts and a cooler one
        next("Filter")
        val filter = Screens.next(FilterSmallParts::class.java)
        next("Fountain dispenser")
        compose.awaitText("Show 3 results")
        next("Show 3 results")
        // Robolectric does not pass a finished activity's result back by itself. So the filter's
        // result code and intent are handed to the catalog through receiveResult, as if the filter
        // had returned.
        shadowOf(catalog).receiveResult(filter.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        // "(1)" counts the one equipment filter now applied.
        compose.awaitText("Filter (1)")
        compose.awaitText("3 results")
    }

    /** A rotation fetches the parts again: each part is listed once and keeps the quantity chosen before. */
    @Test
    fun rotatedCatalogListsEachPartOnceWithItsQuantity() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.equipmentFragment).performClick()
        Screens.waitUntil("equipment tab") { runCatching { Screens.tap(home.window.decorView, "Order small parts") }.isSuccess }
        val catalog = Screens.next(SmallPartActivity::class.java)
        compose.awaitText("4 results")
        val quantity = hasSetTextAction() and hasImeAction(ImeAction.Done) and hasText("0")
        compose.onAllNodes(quantity)[0].performTextReplacement("2")
        compose.onAllNodes(hasImeAction(ImeAction.Done) and hasText("2")).onFirst().performImeAction()
        // The view model outlives recreate(), so the same instance is read before and after the
        // rotation.
        val viewModel = catalog.viewModel
        val shown = viewModel.uiState.value
        catalog.recreate()
        // !== compares references: an equal but newly built Available state still counts as a
        // fresh fetch, while the state shown before does not.
        Screens.waitUntil("parts fetched again") { viewModel.uiState.value.let { it is SmallPartUIState.Available && it !== shown } }
        val parts = (viewModel.uiState.value as SmallPartUIState.Available).items
        // Each of the four parts appears once. A list that gained the fetched parts a second time
        // would hold 8.
        assertEquals(4, parts.size)
        // The quantity 2 chosen before the rotation is kept: it sums to 2 over the parts and
        // matches the cart count.
        assertEquals(2, parts.sumOf { it.quantity })
        assertEquals(2, viewModel.cartCountLiveData.value)
    }

    /** A note typed on the delivery notes step outlives a rotation and reaches the review. */
    @Test
    fun deliveryNoteTypedBeforeARotationReachesTheReview() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.equipmentFragment).performClick()
        Screens.waitUntil("equipment tab") { runCatching { Screens.tap(home.window.decorView, "Order small parts") }.isSuccess }
        Screens.next(SmallPartActivity::class.java)
        val quantity = hasSetTextAction() and hasImeAction(ImeAction.Done) and hasText("0")
        Screens.waitUntil("catalog", onTimeout = { compose.tree() }) { compose.onAllNodes(quantity).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(quantity)[0].performTextReplacement("1")
        compose.onAllNodes(hasImeAction(ImeAction.Done) and hasText("1")).onFirst().performImeAction()
        next("Checkout")
        Screens.next(ContactInformationActivity::class.java)
        next("Next")
        val notes = Screens.next(DeliveryNotes::class.java)
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement("Back door please")
        // The rotation comes after the note is typed but before Next, so Next must send the note
        // as it was kept through recreate().
        notes.recreate()
        next("Next")
        Screens.next(ReviewOrderActivity::class.java)
        compose.awaitText("Back door please")
    }

    /** Contact details typed before a rotation are the ones the order keeps. */
    @Test
    fun contactTypedBeforeARotationReachesTheReview() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.equipmentFragment).performClick()
        Screens.waitUntil("equipment tab") { runCatching { Screens.tap(home.window.decorView, "Order small parts") }.isSuccess }
        Screens.next(SmallPartActivity::class.java)
        val quantity = hasSetTextAction() and hasImeAction(ImeAction.Done) and hasText("0")
        Screens.waitUntil("catalog", onTimeout = { compose.tree() }) { compose.onAllNodes(quantity).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(quantity)[0].performTextReplacement("1")
        compose.onAllNodes(hasImeAction(ImeAction.Done) and hasText("1")).onFirst().performImeAction()
        next("Checkout")
        val contact = Screens.next(ContactInformationActivity::class.java)
        // Waits for the contact form to be prefilled with the signed-in user's first name before
        // editing it.
        compose.awaitText("Sam")
        compose.onNode(hasSetTextAction() and hasText("Sam")).performTextReplacement("Pat")
        contact.recreate()
        OrderScreens.settle(2000) // what the recreated screen loads comes back
        next("Next")
        Screens.next(DeliveryNotes::class.java)
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement("Back door please")
        next("Next")
        Screens.next(ReviewOrderActivity::class.java)
        // "Pat Taylor" joins the typed first name to the loaded surname. It shows that the reload
        // after recreate() did not put "Sam" back.
        compose.awaitText("Pat Taylor")
    }
}
