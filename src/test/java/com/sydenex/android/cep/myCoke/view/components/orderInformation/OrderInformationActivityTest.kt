package com.sydenex.android.cep.myCoke.view.components.orderInformation

import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.myCoke.model.OrderDetails
import com.sydenex.android.cep.myCoke.model.Results
import com.sydenex.android.cep.myCoke.signInAfterLeftovers
import com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryMediator
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** An order opened from the order history: its details from the order-status call, and its tracking link. */
@RunWith(RobolectricTestRunner::class)
class OrderInformationActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The screens a test opened, closed after it. */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun signIn() {
        signInAfterLeftovers()
        animatorScale(0f)
    }

    @After
    fun signOut() {
        // closed and signed out while animators still end at once: the loading dots would otherwise run for ever in idle()
        opened.forEach { it.pause().stop().destroy() }
        TestSession.signOut()
        animatorScale(1f)
    }

    /**
     * The product list's loading dots animate for ever, and each animation frame moves Robolectric's clock on to the
     * next step, so the main looper would never be idle: animators end at once here, as with animations turned off.
     */
    private fun animatorScale(scale: Float) {
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, scale)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.mainClock.advanceTimeByFrame()
            Thread.sleep(10)
        }
    }

    /** Opens the order from the order history, as its row does. */
    private fun open(order: String): OrderInformationActivity {
        // the screen polls the status every 15 s while the order has no transaction id: the clock only moves on request
        compose.mainClock.autoAdvance = false
        val history = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { opened += it }.get()
        OrderHistoryMediator().navigate(history, "ORDER_STATUS_DETAILS", "", order)
        val started = shadowOf(history).nextStartedActivity
        val screen = Robolectric.buildActivity(OrderInformationActivity::class.java, started).setup().also { opened += it }.get()
        // the products come in a post of their own, after the order's
        waitFor("order details") { screen.viewModel.productsInfoLiveData.value!!.items.isNotEmpty() && screen.viewModel.loadingLiveData.value == false }
        return screen
    }

    @Test
    fun aDeliveredOrderShowsItsDetailsAndOpensItsTrackingLink() {
        val screen = open("8000001001")

        compose.mainClock.advanceTimeBy(100)
        compose.onNodeWithText("Delivered").assertExists()
        compose.onNodeWithText("PO-7781").assertExists()
        // the delivery window as the app formats it for the outlet's country
        val delivered = LocalDate.now().minusDays(17).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        compose.onNodeWithText("$delivered - $delivered").assertExists()

        compose.onNodeWithText("TRACK ORDER").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        val code = screen.viewModel.orderInfoLiveData.value!!.trackingInfo.single()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(code.trackingUrl))
        shadowOf(screen.packageManager).addResolveInfoForIntent(view, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        compose.onNodeWithText(code.trackingCode).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val browser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(code.trackingUrl, browser.dataString)
    }

    /** An order shipped in two parcels lists each parcel's own tracking number and link. */
    @Test
    fun eachTrackingEntryKeepsItsOwnNumberAndLink() {
        val parcels = listOf("1Z1" to "https://tracking.example/1Z1", "1Z2" to "https://tracking.example/1Z2")
        val tracking = parcels.joinToString(",") { (code, url) -> """{"trackingCode":"$code","trackingSource":"UPS","trackingURL":"$url"}""" }
        val order = OrderDetails(Gson().fromJson("""{"subresult":{"trackingInfo":[$tracking]}}""", Results::class.java))
        assertEquals(parcels, OrderInformationModel(order).trackingInfo.map { it.trackingCode to it.trackingUrl })
    }

    /** 8000001002: Lemon-Lime 92.00 less 5.00 and two cups at 42.00; 8 % tax, 15.00 delivery and the 25.00 minimum-order fee. */
    @Test
    fun anOrderShowsItsSubtotalTotalAndSavings() {
        val info = open("8000001002").viewModel.productsInfoLiveData.value!!
        assertEquals("171.00", info.subtotal)
        assertEquals("224.68", info.total)
        assertEquals("5.00", info.items.single { it.sku == "100103" }.formattedSavings)
    }
}
