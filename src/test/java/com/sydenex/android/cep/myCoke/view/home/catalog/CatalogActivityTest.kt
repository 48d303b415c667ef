package com.sydenex.android.cep.myCoke.view.home.catalog

import android.widget.EditText
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.myCoke.view.home.order.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CatalogActivityTest {
    @After
    fun signOut() = TestSession.signOut()

    private fun openCatalog(): CatalogActivity {
        backend.BackendServer.start().reset()
        TestSession.signIn("0500111111")
        val catalog = Screens.start(CatalogActivity::class.java)
        Screens.until("products") { catalog.viewModel.productListDetails.value != null }
        return catalog
    }

    private fun shown(catalog: CatalogActivity) = catalog.viewModel.productListDetails.value!!.productList.map { it.sku }

    @Test
    fun searchFindsAProductThatIsAddedToTheCart() {
        val catalog = openCatalog()
        assertEquals(10, shown(catalog).size)

        catalog.findViewById<EditText>(R.id.searchInput).setText("049000000103") // the UPC of Lemon-Lime
        Screens.until("search result") { shown(catalog) == listOf("100103") }
        assertTrue(Screens.texts(catalog.window.decorView).contains("Lemon-Lime 5 gal bag-in-box"))

        Screens.tap(catalog.window.decorView, "+")
        Screens.until("item in the cart") { catalog.viewModel.cartItems.value.orEmpty().any { it.sku == "100103" } }
        assertEquals(1, catalog.viewModel.cartItems.value!!.first { it.sku == "100103" }.quantity)
    }

    /** Best match = higher sequence first; name (plain string order: "CO2" before "Cola"); article code (sku). */
    @Test
    fun sortOrders() {
        val catalog = openCatalog()
        catalog.viewModel.onSortOptionChanged(1)
        Screens.settle()
        assertEquals(listOf("400101", "100101", "100102", "400102", "500101", "300101", "100103", "100201", "200102", "200101"), shown(catalog))
        catalog.viewModel.onSortOptionChanged(2)
        Screens.settle()
        assertEquals(listOf("100101", "100102", "100103", "100201", "200101", "200102", "300101", "400101", "400102", "500101"), shown(catalog))
        catalog.viewModel.onSortOptionChanged(0)
        Screens.settle()
        assertEquals(listOf("500101", "400102", "400101", "300101", "200102", "200101", "100201", "100103", "100102", "100101"), shown(catalog))
    }
}
