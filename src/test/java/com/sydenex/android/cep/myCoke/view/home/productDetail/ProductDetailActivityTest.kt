package com.sydenex.android.cep.myCoke.view.home.productDetail

import android.view.View
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.myCoke.provider.cart.CartRepository
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.cep.myCoke.view.home.catalog.CatalogActivity
import com.sydenex.android.cep.myCoke.view.home.order.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The catalog's way to a product: its image opens the product detail (BarcodeScanMediator), whose "+" puts it in the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ProductDetailActivityTest {
    @After
    fun signOut() = TestSession.signOut()

    @Test
    fun productOpenedFromTheCatalogIsAddedToTheCartFromItsDetail() {
        backend.BackendServer.start().reset()
        TestSession.signIn("0500111111")
        val catalog = Screens.start(CatalogActivity::class.java)
        Screens.until("products") { catalog.viewModel.productListDetails.value != null }

        Screens.find(catalog.window.decorView) { it.id == R.id.productImage }!!.performClick() // first row: Freestyle cartridge Cola
        val detail = Screens.startNext(ProductDetailActivity::class.java)
        assertTrue(Screens.texts(detail.window.decorView).contains("Article code 500101 | UPC: 049000000601"))
        // the catalog names no outlet: the outlet's name, store number and address stay hidden
        assertFalse(Screens.texts(detail.window.decorView).any { it.startsWith("Store number") })

        detail.findViewById<View>(R.id.secondaryButton).performClick()
        Screens.until("item in the cart") { catalog.viewModel.cartItems.value.orEmpty().any { it.sku == "500101" } }
        assertEquals(1, catalog.viewModel.cartItems.value!!.first { it.sku == "500101" }.quantity)

        // Back syncs the cart with the server: the answer holds the new line beside the seed's
        detail.onBackPressedDispatcher.onBackPressed()
        Screens.until("cart synced") {
            (ShoppingCartSyncManager.syncState as? ShoppingCartSyncManager.SyncState.Success)
                ?.finalSyncedShoppingCartList.orEmpty().any { it.sku == "500101" }
        }
        val synced = (ShoppingCartSyncManager.syncState as ShoppingCartSyncManager.SyncState.Success).finalSyncedShoppingCartList
        assertEquals(mapOf("100101" to 2, "200101" to 4, "500101" to 1), synced.associate { it.sku to it.quantity })
        Screens.until("cart reloaded") { CartRepository.getInstance().loading.value == false }
    }
}
