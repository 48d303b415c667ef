package com.sydenex.android.cep.myCoke.view.home.proposeorder.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.base.infrastructure.database.AppDatabase
import com.sydenex.android.cep.myCoke.model.datamodels.FetchProductData
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartActivity
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository
import com.sydenex.android.cep.myCoke.view.home.order.Screens
import com.sydenex.android.cep.myCoke.view.home.proposeorder.data.ProposedOrderDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The proposed-order wizard as the order tab's cards open it, for Sam's Diner: its order delivered 17 days ago
 * (2 Cola Classic, 5 Spring Water) gives the average daily consumption the proposal rests on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ProposedOrderActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun signOut() = TestSession.signOut()

    private fun open(extra: String): ProposedOrderActivity {
        backend.BackendServer.start().reset()
        TestSession.signIn("0500111111")
        compose.mainClock.autoAdvance = false // the loader spins for ever: frames run as the test moves the clock
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProposedOrderActivity::class.java).putExtra(extra, "proposed_order")
        val wizard = Robolectric.buildActivity(ProposedOrderActivity::class.java, intent).setup().get()
        Screens.until("first step") { wizard.proposedOrderViewModel.stepState.value?.first == 1 && wizard.proposedOrderViewModel.ctaTexts.value != null }
        return wizard
    }

    /** Taps the footer's [text] and waits for [step]; the footer drops taps within a second of the last one. */
    private fun next(wizard: ProposedOrderActivity, step: Int, text: String = "Next") {
        Screens.settle(1100)
        compose.mainClock.advanceTimeBy(500)
        compose.onNodeWithText(text).performClick()
        Screens.until("step $step") { wizard.proposedOrderViewModel.stepState.value?.first == step }
        compose.mainClock.advanceTimeBy(500)
    }

    private fun review(wizard: ProposedOrderActivity) =
        (wizard.proposedOrderViewModel.orderUiState.value as OrderUiState.ReviewOrderUiState).items.filter { it.quantity > 0 }
            .associate { it.sku to it.quantity }

    /** 21 days (every 7 days, 14 to the next delivery) of each product's consumption, less the stock counted, go to the cart. */
    @Test
    fun wizardProposesFromConsumptionAndStockAndFillsTheCart() {
        val wizard = open(ProposedOrderActivity.LABEL_EXTRA)
        next(wizard, 2)
        val stock = compose.onAllNodes(hasSetTextAction())[0] // Cola Classic: 1 case left
        stock.performTextReplacement("1")
        stock.performImeAction()
        next(wizard, 3)
        assertEquals(mapOf("100101" to 1, "200101" to 4), review(wizard)) // 2/28 x 21 = 1.5 -> 2, less 1; 5/28 x 21 = 3.75 -> 4
        compose.onNodeWithText("5 items").assertExists()

        Screens.settle(1100)
        compose.onNodeWithText("Add to cart").performClick()
        Screens.until("cart opened") { Screens.peekStarted()?.component?.className == ShoppingCartActivity::class.java.name }
        val cart = VirtualCartRepository(AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).getVirtualCartDao())
        val items = TestSession.await("cart") { withContext(Dispatchers.IO) { cart.loadCartItems() } }
        assertEquals(mapOf("100101" to 1, "200101" to 4), items.associate { it.sku to it.quantity })
        assertTrue(wizard.isFinishing)
    }

    /** A stock count typed in one row counts once the next row is tapped, without Done on the first. */
    @Test
    fun stockTypedWithoutDoneCountsOnceTheNextRowIsTapped() {
        val wizard = open(ProposedOrderActivity.LABEL_EXTRA)
        next(wizard, 2)
        val rows = compose.onAllNodes(hasSetTextAction())
        rows[0].performTextReplacement("1") // Cola Classic: 1 case left
        compose.mainClock.advanceTimeBy(500)
        rows[1].performClick()
        compose.mainClock.advanceTimeBy(500)
        rows[1].performImeAction()
        next(wizard, 3)
        assertEquals(mapOf("100101" to 1, "200101" to 4), review(wizard))
    }

    /** A quantity typed on the review step counts once another row is tapped, without Done. */
    @Test
    fun reviewQuantityTypedWithoutDoneCounts() {
        val wizard = open(ProposedOrderActivity.LABEL_EXTRA)
        next(wizard, 2)
        next(wizard, 3)
        val rows = compose.onAllNodes(hasSetTextAction())
        rows[0].performTextReplacement("7") // Cola Classic: 7 instead of the proposed 2
        compose.mainClock.advanceTimeBy(500)
        rows[1].performClick()
        compose.mainClock.advanceTimeBy(500)
        assertEquals(mapOf("100101" to 7, "200101" to 4), review(wizard))
    }

    /** An outlet that orders nothing (Thirsty Tap, equipment services alone) gets an empty product list, not an endless wait. */
    @Test
    fun productsOfAnOutletWithoutProductsComeBackEmpty() {
        backend.BackendServer.start().reset()
        TestSession.signIn()
        val result = TestSession.await("products") {
            ProposedOrderDataSource().getAmlProductResult(FetchProductData("500444444", "BP4004", "500444444"), "no-store")
        }
        assertEquals(emptyList<Any>(), (result as Success).data)
    }

    /** Opened from the download card, the last step shares the proposal as an Excel workbook. */
    @Test
    fun downloadSharesTheProposalAsAnExcelFile() {
        val wizard = open(ProposedOrderActivity.DOWNLOAD_LABEL_EXTRA)
        next(wizard, 2)
        next(wizard, 3)
        Screens.settle(1100)
        compose.onAllNodesWithText("Share")[0].performClick()
        Screens.until("share sheet") { Screens.peekStarted()?.action == Intent.ACTION_CHOOSER }
        val share = Screens.nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/vnd.ms-excel", share.type)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val workbook = wizard.contentResolver.openInputStream(uri)!!.bufferedReader().readText()
        assertTrue(workbook, workbook.contains("<Data ss:Type=\"String\">100101</Data>") && workbook.contains("<Data ss:Type=\"String\">200101</Data>"))
    }
}
