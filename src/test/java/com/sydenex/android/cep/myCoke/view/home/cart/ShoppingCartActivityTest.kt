/*
 * Robolectric tests of the shopping cart screen against the test backend. Each test resets the
 * backend, signs in for an outlet, starts the cart and waits until its view model reports a priced
 * subtotal. They tap views by their shown text, wait on the model's subtotal or item states, and
 * check both the model and the screen texts. Changing a quantity or removing a line first puts the
 * subtotal in the Modified state, and only tapping "Update" prices the cart again.
 */
package com.sydenex.android.cep.myCoke.view.home.cart

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartViewModel.ShoppingCartItemsUIState.SortedProduct
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartViewModel.SubTotalUIState
import com.sydenex.android.cep.myCoke.view.home.order.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ShoppingCartActivityTest {
    @After
    fun signOut() {
        AppPreferences.getInstance().setShoppingCartSelectedSortOption(0) // the sort chosen in the sheet is kept
        TestSession.signOut()
    }

    /**
     * Resetting the backend before sign-in gives every test the same server cart; waiting for
     * Success lets subtotal() cast without a check.
     */
    private fun openCart(outlet: String = "0500111111"): Pair<ShoppingCartActivity, ShoppingCartViewModel> {
        backend.BackendServer.start().reset()
        TestSession.signIn(outlet)
        val cart = Screens.start(ShoppingCartActivity::class.java)
        val model = ViewModelProvider(cart)[ShoppingCartViewModel::class.java]
        Screens.until("cart priced") { model.getSubTotalState().value is SubTotalUIState.Success }
        return cart to model
    }

    /**
     * This throws ClassCastException unless the state is Success, so call it only after waiting
     * for that state.
     */
    private fun subtotal(model: ShoppingCartViewModel) = (model.getSubTotalState().value as SubTotalUIState.Success).subTotalView

    @Test
    fun cartTotalFollowsQuantityChanges() {
        val (cart, model) = openCart()
        assertEquals("248.96", subtotal(model).subTotalValue) // Cola 2 x 98.50 + Water 4 x 12.99
        assertTrue(Screens.texts(cart.window.decorView).contains("$248.96"))

        Screens.tap(cart.window.decorView, "+") // first row: Cola Classic, 2 -> 3
        // A quantity change only marks the cart Modified, and the new total comes after "Update".
        Screens.until("update offered") { model.getSubTotalState().value is SubTotalUIState.Modified }
        Screens.tap(cart.window.decorView, "Update")
        // Worked numbers: Cola 3 + Water 4 = 7 items; 3 x 98.50 + 4 x 12.99 = 295.50 + 51.96 =
        // 347.46.
        Screens.until("priced again") { (model.getSubTotalState().value as? SubTotalUIState.Success)?.subTotalView?.totalItems == 7 }
        assertEquals("347.46", subtotal(model).subTotalValue)
        assertTrue(Screens.texts(cart.window.decorView).contains("$347.46"))

        // sort sheet: by description (Cola Classic first), then by quantity, most first (Water 4, Cola 3)
        assertEquals(listOf("100101", "200101"), (model.getItemsState().value as SortedProduct).sortedItems.map { it.sku })
        // The label's current text is tapped, so this works whatever sort is selected; it opens
        // the sort sheet dialog.
        Screens.tap(cart.window.decorView, cart.findViewById<TextView>(R.id.tv_sort_type).text.toString())
        Screens.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Quantity")
        Screens.until("sorted by quantity") { (model.getItemsState().value as? SortedProduct)?.sortBy == 7 }
        assertEquals(listOf("200101", "100101"), (model.getItemsState().value as SortedProduct).sortedItems.map { it.sku })
        assertEquals("By: Quantity", cart.findViewById<TextView>(R.id.tv_sort_type).text.toString())
    }

    @Test
    fun aRemovedLineStaysOutAfterUpdate() {
        val (cart, model) = openCart()
        Screens.find(cart.window.decorView) { it.id == R.id.increment_button }!!.performClick() // the first row's remove: Cola Classic
        Screens.until("update offered") { model.getSubTotalState().value is SubTotalUIState.Modified }
        Screens.tap(cart.window.decorView, "Update")
        // Only Water's 4 remain once Cola's line is removed and the update is priced.
        Screens.until("priced again") { (model.getSubTotalState().value as? SubTotalUIState.Success)?.subTotalView?.totalItems == 4 }
        assertEquals(listOf("200101"), model.getCartItems().map { it.sku })
    }

    @Test
    fun clearCartEmptiesTheCart() {
        val (cart, model) = openCart()
        Screens.tap(cart.window.decorView, "Clear cart")
        // The first tap opens a confirmation dialog whose button has the same text, and this tap
        // confirms it.
        Screens.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Clear cart")
        Screens.until("cart cleared") { model.isCartEmpty().get() }
        assertTrue(model.getCartItems().isEmpty())
        // the server's cart is empty too: a new cart screen finds nothing to price
        val again = Screens.start(ShoppingCartActivity::class.java)
        // No state is awaited on the new screen, so a fixed settle gives it time to load the
        // server's cart.
        Screens.settle(3000)
        assertTrue(ViewModelProvider(again)[ShoppingCartViewModel::class.java].getCartItems().isEmpty())
    }
}
