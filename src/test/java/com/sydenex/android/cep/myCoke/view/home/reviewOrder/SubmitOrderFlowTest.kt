/*
 * Drives one whole checkout on a reset backend, from the priced cart through order details,
 * review, submit and confirmation, and then checks that order history lists the new order. Each
 * screen is opened with Screens.start or Screens.startNext. The test waits with Screens.until on
 * that screen's view model until its data is in, and only then taps the next control, so every
 * step depends on the one before it. The confirmation intent supplies the order id and PO number
 * that the history check compares against.
 */
package com.sydenex.android.cep.myCoke.view.home.reviewOrder

import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartActivity
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartViewModel
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartViewModel.SubTotalUIState
import com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryActivity
import com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryState
import com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryViewModel
import com.sydenex.android.cep.myCoke.view.home.order.Screens
import com.sydenex.android.cep.myCoke.view.home.orderConfirmation.OrderConfirmationActivity
import com.sydenex.android.cep.myCoke.view.home.orderDetails.OrderDetailsActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Checkout as a person does it: cart, order details (date, PO), review, submit, confirmation, then the order in history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SubmitOrderFlowTest {
    /**
     * JUnit runs this after every test, whether it passes or fails, so no signed-in session
     * carries over into the next test.
     */
    @After
    fun signOut() = TestSession.signOut()

    @Test
    fun submittingCreatesTheOrderTheHistoryShows() {
        // Puts the backend back to its known data before sign-in, so the order placed here is the
        // first entry that history returns.
        backend.BackendServer.start().reset()
        TestSession.signIn("0500111111")

        val cart = Screens.start(ShoppingCartActivity::class.java)
        // Checkout is tapped only once the cart's subtotal state is Success; before the view model
        // publishes a state, cartState returns null and the wait continues.
        Screens.until("cart priced") { cartState(cart) is SubTotalUIState.Success }
        Screens.tap(cart.window.decorView, "Checkout")
        // Lets the tap's activity start be recorded, so that startNext can pick up order details.
        Screens.settle()

        val details = Screens.startNext(OrderDetailsActivity::class.java)
        // Both the delivery dates and a selected payment must be loaded before the date and PO
        // dialogs are opened.
        Screens.until("dates and payment") { details.viewModel.deliveryDates.value != null && details.viewModel.selectedPayment.value != null }
        // the order summary's label stands before the item count and the amount it labels
        val summary = Screens.texts(details.findViewById(R.id.order_summary))
        assertEquals(summary.toString(), "Subtotal", summary.firstOrNull())
        Screens.tap(details.window.decorView, "Delivery date")
        // Saves the date dialog with the date it already shows; no other date is chosen.
        Screens.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Save date")
        Screens.tap(details.window.decorView, "PO number")
        // Types the PO straight into the dialog's binding, then saves it with the dialog's Save
        // button.
        details.dialogPoNumberBinding.poNumberInput.setText("PO-4711")
        Screens.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Save")
        Screens.settle()
        Screens.tap(details.window.decorView, "Review order")

        val review = Screens.startNext(ReviewOrderActivity::class.java)
        // A non-null submit model is the sign that the review has been priced and its rows are
        // filled.
        Screens.until("review priced") { ViewModelProvider(review)[ReviewOrderViewModel::class.java].submitOrderModelLive.value != null }
        // each value shows in its label's row, and the network-error include only on a network error
        val shown = Screens.texts(review.window.decorView)
        // Screens.texts lists texts in layout order, so the value follows its label. If the label
        // is missing, indexOf returns -1 and the index 0 is read, which fails the check with the
        // whole list shown.
        assertEquals(shown.toString(), "PO-4711", shown[shown.indexOf("PO number") + 1])
        assertFalse(shown.toString(), "No connection" in shown)
        Screens.tap(review.window.decorView, "Submit")
        // Placing the order gets 30 seconds. peekStarted looks at the started intent without
        // consuming it, which leaves it for startNext on the next line.
        Screens.until("order placed", 30_000) { Screens.peekStarted()?.component?.className == OrderConfirmationActivity::class.java.name }
        val confirmation = Screens.startNext(OrderConfirmationActivity::class.java)
        val orderId = confirmation.intent.getStringExtra("ORDER_REFERENCE_ID")!!
        assertEquals("PO-4711", confirmation.intent.getStringExtra("PO_NUMBER_CONTENT"))

        val history = Screens.start(OrderHistoryActivity::class.java)
        Screens.settle()
        val model = ViewModelProvider(history)[OrderHistoryViewModel::class.java]
        Screens.until("history") { model.stateLive.value is OrderHistoryState.Available }
        // first() throws if history is empty. The order placed above is expected to come first.
        val newest = (model.stateLive.value as OrderHistoryState.Available).orders.first()
        assertEquals(orderId, newest.id)
        assertEquals("Order Received", newest.interpretedStatus)
    }

    private fun cartState(cart: ShoppingCartActivity) = ViewModelProvider(cart)[ShoppingCartViewModel::class.java].getSubTotalState().value
}
