package com.sydenex.android.cep.myCoke.provider.cart

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.TestSession.await
import com.sydenex.android.cep.base.infrastructure.database.AppDatabase
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.signInAfterLeftovers
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The cart kept in Room (the virtual cart) and its sync with the server cart, as CartRepository and the cart screens
 * run it: the signed-in outlet's server cart is loaded into the local cart; local edits are pushed and merged with
 * the server cart (local quantities win, untouched server lines stay), and the merged cart is what is read back.
 */
@RunWith(RobolectricTestRunner::class)
class CartSyncTest {
    private val local get() = VirtualCartRepository(AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).getVirtualCartDao())

    @Before
    fun signIn() {
        signInAfterLeftovers()
    }

    @After
    fun signOut() = TestSession.signOut()

    private fun cartTotal(): Int {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            (CartRepository.getInstance().getCartState().value as? CartState.Available)?.let { return it.total }
            Thread.sleep(10)
        }
        error("cart state: ${CartRepository.getInstance().getCartState().value}")
    }

    /** Room and the sync run off the main thread in the app (IO dispatchers); so they do here. */
    private fun <T> io(what: String, block: suspend () -> T): T = await(what) { withContext(Dispatchers.IO) { block() } }

    private fun localCart() = io("local cart") { local.loadCartItems().associate { it.sku to it.quantity } }

    @Test
    fun localEditsArePushedMergedWithTheServerCartAndReadBack() {
        // signing in selects the primary outlet, whose server cart (100101 x 2, 200101 x 4) becomes the local cart
        assertEquals(6, cartTotal())
        assertEquals(mapOf("100101" to 2, "200101" to 4), localCart())
        val outlet = AddressRepository.getInstance().findOutletByExternalNumber("500111111")!!

        // offline: a new product from the product dialog, a changed quantity from the cart screen
        io("add") { local.saveItems(listOf(ShoppingCartProductListModel(sku = "100103", name = "Lemon", quantity = 3, status = 1, parentItem = "000000"))) }
        assertTrue(io("change") { local.deleteItem(ShoppingCartProductListModel(sku = "100101", quantity = 5)) })

        val pushed = io("sync") { ShoppingCartSyncManager.syncCart(outlet) } as ShoppingCartSyncManager.SyncState.Success
        assertEquals(mapOf("100101" to 5, "100103" to 3, "200101" to 4), pushed.finalSyncedShoppingCartList.associate { it.sku to it.quantity })
        // on another device (an empty local cart) the sync reads the merged server cart back
        io("read back") { local.clearCart(); ShoppingCartSyncManager.syncCart(outlet) }
        assertEquals(mapOf("100101" to 5, "100103" to 3, "200101" to 4), localCart())
        assertTrue(io("unsynced") { local.loadAllItems() }.isEmpty())
        CartRepository.getInstance().loadCart(outlet)
        assertEquals(12, cartTotal())
    }
}
