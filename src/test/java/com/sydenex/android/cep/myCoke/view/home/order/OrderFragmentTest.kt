package com.sydenex.android.cep.myCoke.view.home.order

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.base.view.base.BaseViewModel
import com.sydenex.android.cep.myCoke.model.OrderItem
import com.sydenex.android.cep.myCoke.model.RecommendedOrder
import com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.RecommendedOrderToggleFragment
import com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.RecommendedPastOrderFragment
import com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.RecommendedPastOrdersViewModel
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.barcodeScan.BarcodeScanActivity
import com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryActivity
import com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryState
import com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryViewModel
import com.sydenex.android.cep.myCoke.view.home.proposeorder.ui.ProposedOrderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/** The order tab, the home screen's first tab, for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class OrderFragmentTest {
    @After
    fun signOut() = TestSession.signOut()

    private fun orderTab(outlet: String): OrderFragment {
        backend.BackendServer.start().reset()
        TestSession.signIn(outlet)
        // the proposed-order card's texts come from the remote config that every screen loads on resume
        BaseViewModel().loadProposedOrder()
        Screens.until("proposed-order config") { ApplicationEx.getInstance().getFeatureConfig() != null }
        val home = Screens.start(HomeActivity::class.java)
        val host = home.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val tab = host.childFragmentManager.primaryNavigationFragment as OrderFragment
        Screens.until("recent orders") { tab.viewModel.orderTrackHistory.value is OrderTrackHistoryState.Available }
        return tab
    }

    /** Sam's Diner orders in full service: its open order is listed and the card opens the proposed-order wizard. */
    @Test
    fun orderTabShowsRecentOrdersAndOpensTheProposedOrder() {
        val tab = orderTab("0500111111")
        val texts = Screens.texts(tab.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Sam's Diner (500111111)", "Order #8000001002", "In progress")))
        assertFalse(texts.any { it.startsWith("Your outlet orders through its bottler") })
        assertNull(Screens.find(tab.requireView()) { it.id == R.id.order_download_title }) // the other card type's views

        Screens.tap(tab.requireView(), "Suggested order")
        val wizard = Screens.nextStarted()!!
        assertEquals(ProposedOrderActivity::class.java.name, wizard.component!!.className)
        assertEquals("proposed_order", wizard.getStringExtra(ProposedOrderActivity.LABEL_EXTRA))
    }

    /** The "Browse the catalog" row's icon shows; Track opens the tracking sheet, the backend's answer (from the network thread) fills it, and its info icon shows. */
    @Test
    fun quickActionIconShowsAndTrackFillsItsSheet() {
        val tab = orderTab("0500111111")
        assertNotNull(tab.requireView().findViewById<ImageView>(R.id.iv_quick_action).drawable)
        tab.onTrackOrderClicked((tab.viewModel.orderTrackHistory.value as OrderTrackHistoryState.Available).orders.first())
        Screens.until("tracking answer") { tab.viewModel.trackingStatus.value !is OrderTrackingStatusState.Loading }
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.info_icon)!!.drawable)
    }

    /** The search bar's scan icon, shown to a signed-in user, opens the scanner. */
    @Test
    fun searchBarScanIconOpensTheScanner() {
        val scan = orderTab("0500111111").requireView().findViewById<View>(R.id.clearIcon)
        assertEquals(View.VISIBLE, scan.visibility)
        scan.performClick()
        assertEquals(BarcodeScanActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
    }

    /** The "Order history" row opens the history on top of the account tab; it lists the outlet's orders. */
    @Test
    fun orderHistoryRowOpensTheHistory() {
        val tab = orderTab("0500111111")
        Screens.tap(tab.requireView(), "Order history")
        val (top, beneath) = generateSequence { Screens.nextStarted() }.toList() // newest first
        assertEquals(HomeActivity::class.java.name, beneath.component!!.className)
        assertEquals(R.id.accountFragment, beneath.getIntExtra("TAB_ITEM", 0))
        assertEquals(OrderHistoryActivity::class.java.name, top.component!!.className)
        val model = ViewModelProvider(Screens.start(OrderHistoryActivity::class.java, top))[OrderHistoryViewModel::class.java]
        Screens.until("history") { model.stateLive.value is OrderHistoryState.Available }
        assertTrue((model.stateLive.value as OrderHistoryState.Available).orders.any { it.id == "8000001002" })
    }

    /** Hosts the pager [page] made with the activity's pager view model, then recreates the activity as a rotation does. */
    private fun recreated(page: (RecommendedPastOrdersViewModel) -> Fragment): Pair<FragmentActivity, RecommendedPastOrdersViewModel> {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val model = ViewModelProvider(screen.get())[RecommendedPastOrdersViewModel::class.java]
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page(model)).commitNow()
        screen.recreate()
        Screens.settle(300)
        return screen.get() to model
    }

    /** An order page of the recommended and past orders pager, restored after a rotation, still shows its order. */
    @Test
    fun restoredOrderPageShowsItsOrder() {
        val (screen, _) = recreated { model ->
            model.setRecommendedOrders(listOf(RecommendedOrder("Weekend restock", "R1", listOf(OrderItem("100101", 2, "", "Cola", "Cola", "")))))
            RecommendedPastOrderFragment.newInstance(model, 0, false)
        }
        assertTrue(Screens.texts(screen.findViewById(android.R.id.content)).contains("Weekend restock"))
    }

    /** The pager's first page, restored after a rotation, still switches the pager to past orders. */
    @Test
    fun restoredTogglePageSwitchesToPastOrders() {
        val (screen, model) = recreated { RecommendedOrderToggleFragment.newInstance(it) }
        Screens.tap(screen.findViewById(android.R.id.content), "Past orders")
        assertEquals(0, model.selectedTab.value)
    }
}
