/*
 * Tests the order history's status filter through its view model rather than through taps. The
 * activity is started, its OrderHistoryViewModel is taken from ViewModelProvider, and orders()
 * sets each status index and reads back the listed order IDs.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.myCoke.view.home.order.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order history's status filter, over the past 30 days that it shows first. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class OrderHistoryActivityTest {
    @After
    fun signOut() = TestSession.signOut()

    /**
     * Selects status index [status] and returns the seeded order IDs listed for it. It returns an
     * empty list when the result is NoResults.
     */
    private fun orders(model: OrderHistoryViewModel, status: Int): List<String> {
        model.setSelectedStatus(model.getStatusItem(status))
        // Both conditions are needed: the state can still be Available with the previous status's
        // orders until selectedStatusObservable has caught up with the new item.
        Screens.until("orders of status $status") { model.stateLive.value.let { it is OrderHistoryState.Available || it is OrderHistoryState.NoResults } && model.selectedStatusObservable.value == model.getStatusItem(status) }
        // Only IDs with the seed's 80000010 prefix are kept. Any other order in the list cannot
        // change the expected lists.
        return (model.stateLive.value as? OrderHistoryState.Available)?.orders.orEmpty().map { it.id }.filter { it.startsWith("80000010") }
    }

    @Test
    fun statusFilterKeepsTheOrdersOfThatStatus() {
        backend.BackendServer.start().reset()
        TestSession.signIn("0500111111")
        val history = Screens.start(OrderHistoryActivity::class.java)
        val model = ViewModelProvider(history)[OrderHistoryViewModel::class.java]
        Screens.until("history") { model.stateLive.value is OrderHistoryState.Available }
        // Sam's Diner: 8000001002 in progress, 8000001001 delivered 17 days ago; 8000001003 (canceled) is 37 days old
        assertEquals(listOf("8000001002", "8000001001"), orders(model, 0))
        assertEquals(listOf("8000001002"), orders(model, 2))
        assertEquals(listOf("8000001001"), orders(model, 3))
        // Index 6 matches none of the seeded recent orders. This passes either as NoResults or as
        // an Available list with no seeded ID.
        assertEquals(emptyList<String>(), orders(model, 6))
    }
}
