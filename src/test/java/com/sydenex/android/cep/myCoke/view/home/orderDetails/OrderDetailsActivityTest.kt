/*
 * Tests the order-details delivery-date choice and the recommended-order detail list under
 * Robolectric, against a reset test backend. open starts OrderDetailsActivity with the
 * smallets_end_date extra and waits until the view model has both its offered dates and a selected
 * date. The tests then check the view model's range string, built from two US-formatted dates
 * joined by a hyphen. twoDaysAfter gives the expected range end when fewer than two offered dates
 * follow the chosen one.
 */
package com.sydenex.android.cep.myCoke.view.home.orderDetails

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.myCoke.model.OrderItem
import com.sydenex.android.cep.myCoke.model.RecommendedOrder
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.orderDetails.OrderDetailActivity
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.order.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class OrderDetailsActivityTest {
    @After
    fun signOut() = TestSession.signOut()

    /**
     * A fixed US locale keeps the expected strings independent of the machine's default locale.
     */
    private val us = SimpleDateFormat("MM/dd/yyyy", Locale.US)

    /**
     * Calendar rolls over month ends: January 30 plus two days gives February 1.
     */
    private fun twoDaysAfter(date: Date) = Calendar.getInstance().apply { time = date; add(Calendar.DAY_OF_MONTH, 2) }.time

    /**
     * An empty end date leaves the offered dates uncut, as the first open in deliveryDateChoice
     * shows.
     */
    private fun open(endDate: String = ""): OrderDetailsActivity {
        val details = Screens.start(OrderDetailsActivity::class.java, Intent().putExtra("smallets_end_date", endDate))
        // The selected date and the range are set only after the dates load, so the wait needs
        // both.
        Screens.until("delivery dates") { details.viewModel.deliveryDates.value != null && details.viewModel.selectedDate.value != null }
        return details
    }

    /**
     * The toolbar reads the screen's title. The first offered date is chosen; the range runs to the second delivery
     * after it, or two days on when fewer follow; the earliest end date of the cart's products cuts the offered dates.
     */
    @Test
    fun deliveryDateChoice() {
        // Resetting the backend restores its seeded delivery dates, so each test starts from the
        // same list.
        backend.BackendServer.start().reset()
        TestSession.signIn("0500111111")
        val details = open()
        assertEquals("Order details", details.findViewById<TextView>(R.id.toolbar_title).text.toString())
        // !! fails the test if any offered date did not parse.
        val dates = details.viewModel.deliveryDates.value!!.map { it.parsedDeliveryDate!! }
        assertEquals(dates[0], details.viewModel.selectedDate.value)
        // For offered dates d0, d1, d2, choosing d0 makes the range run from d0 to d2, the second
        // delivery after it.
        assertEquals(us.format(dates[0]) + "-" + us.format(dates[2]), details.viewModel.deliveryDateRange.value)

        details.findViewById<View>(R.id.freestyle_delivery_date_layout).performClick() // the calendar sheet, its close icon shown
        Screens.settle(300)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.iv_close).drawable)
        // Choosing the last offered date leaves no later delivery, so the range end falls back to
        // two days on.
        details.onDateSelected(dates.last(), "") // what the calendar's Save hands back
        Screens.settle()
        val twoDaysOn = twoDaysAfter(dates.last())
        assertEquals(us.format(dates.last()) + "-" + us.format(twoDaysOn), details.viewModel.deliveryDateRange.value)
        // getDeliveryDateList returns just the range's two ends.
        assertEquals(listOf(dates.last(), twoDaysOn), details.viewModel.getDeliveryDateList())

        // The end date is the third offered date, written as yyyy-MM-dd.
        val cut = open(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dates[2]))
        // Only d0 and d1 remain, so dates on or after the end date are dropped.
        assertEquals(dates.take(2), cut.viewModel.deliveryDates.value!!.map { it.parsedDeliveryDate })
        // Only d1 follows d0 in the cut list, fewer than two, so the end is d0 plus two days.
        assertEquals(us.format(dates[0]) + "-" + us.format(twoDaysAfter(dates[0])), cut.viewModel.deliveryDateRange.value)
    }

    /** A recommended order opened from the orders pager lists its products under their catalog names. */
    @Test
    fun pagerOrderListsCatalogNames() {
        backend.BackendServer.start().reset()
        TestSession.signIn("0500111111")
        Screens.start(HomeActivity::class.java) // the order tab beneath, as when the pager opens the order
        // The detail screen is opened only once the order tab's outlet is set.
        Screens.until("order tab outlet") { AddressRepository.getInstance().currentOutlet.value?.bpNumber == "BP1001" }
        // The item carries its own names, Old cola and Cola. The assertion below expects the
        // catalog's name for SKU 100101 instead.
        val order = RecommendedOrder("Weekend restock", "R1", listOf(OrderItem("100101", 2, "", "Old cola", "Cola", "")))
        val detail = Screens.start(OrderDetailActivity::class.java, Intent().putExtra("SELECTED_ORDER_TYPE", 1).putExtra("SELECTED_ORDER", order))
        val rows = detail.findViewById<View>(R.id.order_details_recycler)
        Screens.until("order rows") { Screens.texts(rows).isNotEmpty() }
        // The full text list is the failure message, so a miss shows what the rows held.
        assertTrue(Screens.texts(rows).toString(), Screens.texts(rows).contains("Cola Classic 5 gal bag-in-box"))
    }
}
