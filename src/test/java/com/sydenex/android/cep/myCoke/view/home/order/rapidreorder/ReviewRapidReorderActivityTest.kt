/*
 * Tests the rapid-reorder review screen end to end under Robolectric with a signed-in test
 * session. Each test signs in, starts the home screen and waits until the current outlet is
 * BP1001. It then fetches past orders and hands the one with reference 8000001001 to
 * OrderMediator, which starts ReviewRapidReorderActivity. The tests read the screen's
 * ReviewRapidReOrderViewModel and wait on its live values before they assert or tap. After
 * submission, past orders are fetched again to check what the backend stored.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.TestSession.await
import com.sydenex.android.cep.myCoke.model.OrderPayment
import com.sydenex.android.cep.myCoke.model.PastOrder
import com.sydenex.android.cep.myCoke.model.datamodels.FetchPastOrder
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.products.ProductDataRepository
import com.sydenex.android.cep.myCoke.signInAfterLeftovers
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.Taps
import com.sydenex.android.cep.myCoke.view.home.order.OrderMediator
import com.sydenex.android.cep.myCoke.view.home.order.Screens
import com.sydenex.android.cep.myCoke.view.home.orderConfirmation.OrderConfirmationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rapid reorder: the last delivered order, opened from the order tab, is priced again and submitted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class ReviewRapidReorderActivityTest {
    /**
     * Runs after every test, pass or fail, so one test's signed-in session does not carry into the
     * next.
     */
    @After
    fun signOut() = TestSession.signOut()

    /**
     * Builds the request from the current outlet's ids at offset 0 and awaits the repository call.
     * The cast to Success makes any other result fail with a ClassCastException. Both !! fail at
     * once if no outlet or bp number is set, so call this only after the outlet wait.
     */
    private fun pastOrders() = AddressRepository.getInstance().currentOutlet.value!!.let { outlet ->
        val request = FetchPastOrder(outlet.ids.external, outlet.ids.displayNumber, 5, false, false, true, null, null, offset = 0)
        (await("past orders") { ProductDataRepository.getInstance().fetchPastOrders(request, outlet.bpNumber!!) } as Success).data.pastOrders
    }

    /** Opens the review screen with the last delivered order, as the order tab does. */
    private fun openReview(): ReviewRapidReorderActivity {
        signInAfterLeftovers()
        val home = Screens.start(HomeActivity::class.java)
        // pastOrders reads currentOutlet with !!, so it must not run before this wait has seen
        // BP1001.
        Screens.until("order tab outlet") { AddressRepository.getInstance().currentOutlet.value?.bpNumber == "BP1001" }
        // first throws if the backend lists no order 8000001001, so the test fails instead of
        // opening an empty review.
        val delivered = PastOrder(pastOrders().first { it.orderReferenceNumber == "8000001001" })
        OrderMediator().navigate(home, "TO_REVIEW_RAPID_ORDER", delivered)
        // startNext returns the ReviewRapidReorderActivity that the navigate call started, so the
        // test holds the live instance.
        return Screens.startNext(ReviewRapidReorderActivity::class.java)
    }

    @Test
    fun theLastDeliveredOrderIsPlacedAgain() {
        val screen = openReview()
        // Taking the view model with the activity as owner gives the same instance the screen
        // renders from.
        val model = ViewModelProvider(screen)[ReviewRapidReOrderViewModel::class.java]
        // Pricing and payment lookup finish separately, so the wait needs both values set.
        Screens.until("priced reorder", 30_000) { model.productsInfo.value != null && model.selectedPayment.value != null }
        // Comparing a sku-to-quantity map ignores row order. The reorder must repeat the delivered
        // lines: 100101 x2 and 200101 x5.
        assertEquals(mapOf("100101" to 2, "200101" to 5), model.productsInfo.value!!.items.associate { it.sku to it.quantity })
        assertEquals("pm-visa-1", model.selectedPayment.value!!.id)

        Screens.tap(screen.window.decorView, "Submit")
        // peekStarted leaves the started intent in place while polling; nextStarted below then
        // takes it.
        Screens.until("order placed", 30_000) { Screens.peekStarted()?.component?.className == OrderConfirmationActivity::class.java.name }
        val confirmation = Screens.nextStarted()!!
        assertEquals("pm-visa-1", (confirmation.getParcelableExtra<OrderPayment>("PAYMENT_METHOD_CONTENT"))!!.id)
        // The newly placed order is expected first in the refetched list, with the reference that
        // createOrder returned.
        val placed = pastOrders().first()
        assertEquals(model.createOrder.value!!.orderReferenceId, placed.orderReferenceNumber)
        assertEquals(mapOf("100101" to 2, "200101" to 5), placed.items.associate { it.sku to it.quantity })
    }

    /** Delivery notes show in their own row; the delivery date's value keeps to the model's text for it. */
    @Test
    fun deliveryNotesStayOutOfTheDeliveryDateRow() {
        val screen = openReview()
        val model = ViewModelProvider(screen)[ReviewRapidReOrderViewModel::class.java]
        Screens.until("priced reorder", 30_000) { model.productsInfo.value != null }
        model.setDeliveryNotes("Back door please")
        // setDeliveryNotes goes through the model, so the wait covers its delivery to the bound
        // text view.
        Screens.until("notes shown") { screen.binding.optionalNoteText.text.toString() == "Back door please" }
        // If the notes were written into the date row, its text would no longer equal totalText.
        assertEquals(model.totalText.value, screen.binding.deliveryDateValue.text.toString())
    }

    /** The review screen's about control opens the remote config's about content; a section's title unfolds its text. */
    @Test
    @OptIn(ExperimentalAnimationApi::class)
    fun aboutControlShowsTheRemoteConfigContent() {
        Taps.tap(openReview(), "About rapid reorder")
        val about = Screens.startNext(AboutRapidReorderActivity::class.java)
        // The about content loads from remote config after the activity starts, so the intro line
        // is waited for.
        Screens.until("about content") { "Reorder a past order in a few taps." in Taps.texts(about) }
        // Blank and repeated texts are dropped, and only the first five are compared.
        assertEquals(listOf("About rapid reorder", "Reorder a past order in a few taps.", "Pick an order", "Review and submit",
            "Availability and prices may change."), Taps.texts(about).filter(String::isNotBlank).distinct().take(5)) // an earlier push's banner may follow
        // Before the tap, the section's body must be folded away.
        assertFalse(Taps.texts(about).any { "Choose one of your recent orders." in it })
        Taps.tap(about, "Pick an order")
        // Waited for rather than asserted, because the unfolded text appears only after later
        // frames.
        Screens.until("unfolded section") { Taps.texts(about).any { "Choose one of your recent orders." in it } }
    }
}
