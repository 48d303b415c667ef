package com.sydenex.android.cep.myCoke.view.home.reviewOrder

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.base.infrastructure.database.AppDatabase
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository
import com.sydenex.android.cep.myCoke.view.home.order.Screens
import com.sydenex.android.cep.myCoke.view.home.orderDetails.OrderDetailsActivity
import com.sydenex.android.cep.myCoke.view.home.paymentOptions.PaymentOptionsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The checkout's refusals as the review screen shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ReviewOrderActivityTest {
    @After
    fun signOut() = TestSession.signOut()

    /** Order details as the cart opens it, once the outlet's dates and stored payments are in. */
    private fun orderDetails(): OrderDetailsActivity {
        val details = Screens.start(OrderDetailsActivity::class.java)
        Screens.until("dates and payment") { details.viewModel.selectedDate.value != null && details.viewModel.selectedPayment.value != null }
        return details
    }

    private fun dialogTexts() = Screens.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** Corner Market is on credit hold: paying by invoice is refused and the screen offers the other payments. */
    @Test
    fun creditHoldRefusesInvoiceAndOffersOtherPayments() {
        backend.BackendServer.start().reset()
        TestSession.signIn("0500333333")
        // one case of Cola in the outlet's cart, added and synced as the catalog and cart screens do it
        val outlet = TestSession.selectOutlet("0500333333")
        TestSession.await("cart") {
            withContext(Dispatchers.IO) {
                VirtualCartRepository(AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).getVirtualCartDao())
                    .deleteItem(ShoppingCartProductListModel(sku = "100101", name = "Cola", quantity = 5, status = 1))
                ShoppingCartSyncManager.syncCart(outlet)
            }
        }

        val details = orderDetails()
        Screens.tap(details.window.decorView, "Payment method")
        val options = Screens.startNext(PaymentOptionsActivity::class.java)
        Screens.tap(options.window.decorView, "Invoice Me")
        Screens.tap(options.window.decorView, "Save")
        // the chosen payment comes back to order details as the activity result
        org.robolectric.Shadows.shadowOf(details).receiveResult(
            org.robolectric.Shadows.shadowOf(details).nextStartedActivityForResult.intent, options.let { org.robolectric.Shadows.shadowOf(it).resultCode }, org.robolectric.Shadows.shadowOf(options).resultIntent)
        Screens.until("invoice chosen") { details.viewModel.selectedPayment.value?.id == "pm-invoice-3" }
        Screens.tap(details.window.decorView, "Review order")

        val review = Screens.startNext(ReviewOrderActivity::class.java)
        val model = ViewModelProvider(review)[ReviewOrderViewModel::class.java]
        Screens.until("payment refused") { model.errorLive.value != null }
        assertTrue(dialogTexts().contains("Payment failed"))
        Screens.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Update payment method")
        val again = Screens.startNext(PaymentOptionsActivity::class.java)
        assertEquals(listOf("pm-invoice-3", "pm-visa-3"), again.intent.getParcelableArrayListExtra<com.sydenex.android.cep.myCoke.model.OrderPayment>("PAYMENT_METHOD_OPTIONS_LIST")!!.map { it.id })
        assertTrue(review.isFinishing)
    }

    /** Maple Grill's cart still holds Iced Tea, which its market (CA) does not list: the review leaves it out of the products. */
    @Test
    fun productTheOutletCannotOrderIsLeftOutOfTheReview() {
        backend.BackendServer.start().reset()
        TestSession.signIn("0500222222")
        Screens.tap(orderDetails().window.decorView, "Review order")

        val review = Screens.startNext(ReviewOrderActivity::class.java)
        val model = ViewModelProvider(review)[ReviewOrderViewModel::class.java]
        Screens.until("review priced") { model.productsInfoLive.value != null }
        val shown = Screens.texts(review.window.decorView)
        assertTrue(shown.toString(), "Cola Classic 5 gal bag-in-box" in shown && "Iced Tea Lemon 12 x 1 L" !in shown)
    }

    /** Sam's Diner charges a minimum-order fee under 5 cases: with 4 in the cart the banner asks for 1 more. */
    @Test
    fun minimumQuantityBannerCountsTheCasesStillMissing() {
        backend.BackendServer.start().reset()
        TestSession.signIn("0500111111")
        val outlet = TestSession.selectOutlet("0500111111")
        TestSession.await("cart") { // 2 Cola + 2 Spring Water (the cart held 4 water)
            withContext(Dispatchers.IO) {
                VirtualCartRepository(AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).getVirtualCartDao())
                    .deleteItem(ShoppingCartProductListModel(sku = "200101", name = "Spring Water", quantity = 2, status = 1))
                ShoppingCartSyncManager.syncCart(outlet)
            }
        }
        Screens.tap(orderDetails().window.decorView, "Review order")

        val review = Screens.startNext(ReviewOrderActivity::class.java)
        val model = ViewModelProvider(review)[ReviewOrderViewModel::class.java]
        Screens.until("fee and minimum") { model.fsOrderingState.value && model.minOrderQtyLive.value != 0 }
        Screens.settle()
        assertEquals("Add 1 more items to avoid a minimum order charge", review.findViewById<View>(R.id.submit_order).findViewById<TextView>(R.id.messageText).text.toString())
    }

    /** A PO number already used on the outlet is refused and the screen offers to change it. */
    @Test
    fun reusedPoNumberIsRefused() {
        backend.BackendServer.start().reset()
        TestSession.signIn("0500111111")
        val details = orderDetails()
        details.viewModel.setPoNumber("PO-7781") // used on order 8000001001
        details.binding.orderSummaryText.text = "PO-7781"
        Screens.tap(details.window.decorView, "Review order")

        val review = Screens.startNext(ReviewOrderActivity::class.java)
        val model = ViewModelProvider(review)[ReviewOrderViewModel::class.java]
        Screens.until("PO refused") { model.errorMessageLive.value != null }
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.contains("PO-7781") })
        Screens.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Update PO number")
        val back = Screens.nextStarted()!!
        assertEquals(OrderDetailsActivity::class.java.name, back.component!!.className)
        assertTrue(back.getBooleanExtra("EDIT_PO_NUMBER_CONTENT", false))
    }
}
