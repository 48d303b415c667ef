/*
 * Starts the backend, resets it and signs in before each test, then builds an OutletSelector in a
 * bare FragmentActivity, opens its sheet and taps the Corner Market row. The first test follows
 * the switch through AddressRepository, AppPreferences, the selector's own text and
 * CartRepository's cart total. The second sets up two selectors in one activity and checks that
 * only the one set up last gets the ChangeOutletState callback. Both tests first wait for the
 * first outlet's cart to reach a total of 6, so that a later cart total of 0 comes from the
 * switch.
 */
package com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.address.OutletState
import com.sydenex.android.cep.myCoke.provider.cart.CartRepository
import com.sydenex.android.cep.myCoke.provider.cart.CartState
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The outlet selector the order tab, catalog and order builder embed: picking another outlet in its sheet switches outlet. */
@RunWith(RobolectricTestRunner::class)
class OutletSelectorTest {
    @Before
    fun signIn() {
        // reset() is called on the started server so that each test begins from the same backend
        // data.
        BackendServer.start().reset()
        TestSession.signIn()
    }

    @After
    fun signOut() = TestSession.signOut()

    /**
     * Between checks, moves the main looper on by 50 ms of Robolectric time and sleeps 10 ms of
     * real time, so that both posted work and background threads progress. It fails with "timed
     * out: what" after 20 s of wall-clock time.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Depth first, the view itself and then each child's subtree; a view that is not a ViewGroup
     * yields only itself. The sequence is lazy, so any() stops at the first match.
     */
    private fun View.descendants(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).descendants() } } ?: emptySequence())

    /**
     * Null whenever the address state is anything but Available.
     */
    private fun current() = (AddressRepository.getInstance().state.value as? OutletState.Available)?.currentOutlet

    private fun pickCornerMarketInTheSheet(selector: OutletSelector) {
        selector.openSelectionDialog()
        // The sheet's views live in the dialog's window, not in the activity's tree, so its decor
        // view is searched.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // Read again on each call because the recycler fills its rows later; null until a row
        // holds "Corner Market".
        fun row() = (sheet.findViewById<ViewGroup>(R.id.address_list_recyclerView)?.children ?: emptySequence())
            .firstOrNull { row -> row.descendants().any { it is TextView && it.text.contains("Corner Market") } }
        waitFor("the outlets in the sheet") { row() != null }
        row()!!.performClick()
    }

    @Test
    fun pickingAnotherOutletInTheSheetMakesItTheCurrentOutletAndLoadsItsCart() {
        waitFor("the first outlet's cart") { (CartRepository.getInstance().getCartState().value as? CartState.Available)?.total == 6 }
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Built from code with no attributes, then attached as the content view before setup.
        val selector = OutletSelector(screen, null)
        screen.setContentView(selector)
        selector.setup(screen)
        waitFor("selector shows the current outlet") { selector.descendants().any { it is TextView && it.text.contains("Sam's Diner") } }

        pickCornerMarketInTheSheet(selector)

        // Waits on the repository's current outlet first, then checks that the choice was also
        // stored in AppPreferences.
        waitFor("outlet changed") { current()?.ids?.external == "500333333" }
        assertEquals("500333333", AppPreferences.getInstance().currentAddress?.external)
        waitFor("selector shows the new outlet") { selector.descendants().any { it is TextView && it.text.contains("Corner Market") } }
        // the new outlet's server cart is empty
        waitFor("the new outlet's cart") { (CartRepository.getInstance().getCartState().value as? CartState.Available)?.total == 0 }
    }

    /** A screen that rebuilds its view sets a new selector up in the same activity: the change is the new one's alone. */
    @Test
    fun aSelectorSetUpAgainInTheSameActivityAloneReportsTheChange() {
        waitFor("the first outlet's cart") { (CartRepository.getInstance().getCartState().value as? CartState.Available)?.total == 6 }
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val stale = mutableListOf<ChangeOutletState>()
        // This selector is set up first and never attached to the screen; its callback list must
        // stay empty.
        OutletSelector(screen, null).setup(screen) { stale += it }
        val changes = mutableListOf<ChangeOutletState>()
        val selector = OutletSelector(screen, null)
        screen.setContentView(selector)
        selector.setup(screen) { changes += it }
        waitFor("selector shows the current outlet") { selector.descendants().any { it is TextView && it.text.contains("Sam's Diner") } }

        pickCornerMarketInTheSheet(selector)

        // Waits on both lists, so a change sent to the stale selector also ends the wait and the
        // next assert reports it instead of a timeout.
        waitFor("the change reported") { (changes + stale).any { it is ChangeOutletState.Changed } }
        assertEquals(emptyList<ChangeOutletState>(), stale)
        assertTrue(changes.any { it is ChangeOutletState.Changed })
    }
}
