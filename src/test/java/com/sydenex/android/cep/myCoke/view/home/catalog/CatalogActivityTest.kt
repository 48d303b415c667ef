package com.sydenex.android.cep.myCoke.view.home.catalog

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.myCoke.model.Filter
import com.sydenex.android.cep.myCoke.model.FilterGroupModel
import com.sydenex.android.cep.myCoke.model.datamodels.FilterGroupData
import com.sydenex.android.cep.myCoke.model.datamodels.SubcategoryModelData
import com.sydenex.android.cep.myCoke.provider.products.ProductDataRepository
import com.sydenex.android.cep.myCoke.view.home.filterDetails.FilterDetailsActivity
import com.sydenex.android.cep.myCoke.view.home.filters.FiltersActivity
import com.sydenex.android.cep.myCoke.view.home.order.Screens
import org.robolectric.Shadows.shadowOf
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CatalogActivityTest {
    @After
    fun signOut() {
        filterGroupsByOutlet.clear()
        TestSession.signOut()
    }

    /** ProductDataRepository's cache of the outlets' filter groups: nothing in the app fills it (no fetch), the test does. */
    @Suppress("UNCHECKED_CAST")
    private val filterGroupsByOutlet = ProductDataRepository::class.java.getDeclaredField("filterGroupsByOutlet")
        .apply { isAccessible = true }.get(null) as MutableMap<String?, List<FilterGroupModel>>

    private fun openCatalog(outlet: String = "0500111111"): CatalogActivity {
        backend.BackendServer.start().reset()
        TestSession.signIn(outlet)
        val catalog = Screens.start(CatalogActivity::class.java)
        // the loading overlay, which takes every touch, stays until a running cart sync has ended
        Screens.until("products") { catalog.viewModel.productListDetails.value != null && catalog.viewModel.isLoading.value == false }
        return catalog
    }

    /** As [openCatalog], with the controller that stops and destroys it. */
    private fun openCatalogController(): ActivityController<CatalogActivity> {
        backend.BackendServer.start().reset()
        TestSession.signIn("0500111111")
        val controller = Robolectric.buildActivity(CatalogActivity::class.java).setup()
        val catalog = controller.get()
        Screens.until("products") { catalog.viewModel.productListDetails.value != null && catalog.viewModel.isLoading.value == false }
        return controller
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

    /** Maple Grill does not order in the app: its rows hide the quantity row, and with it the in-cart icon and count. */
    @Test
    fun rowsOfAnOutletThatDoesNotOrderShowNoInCartCount() {
        val root = openCatalog("0500222222").window.decorView
        assertTrue(Screens.texts(root).contains("Cups 16 oz, 1000 count"))
        assertNull(Screens.find(root) { it.id == R.id.inCartQtyIcon || it.id == R.id.descriptionText })
    }

    /**
     * Best match = higher sequence first; name (plain string order: "CO2" before "Cola"); article code (sku). The sort
     * label opens the sort sheet, whose heading stands above its options and marks the selected one with its check.
     * The outlet header's icons show a picture (no empty square before the outlet's name).
     */
    @Test
    fun sortOrders() {
        val catalog = openCatalog()
        listOf(R.id.address_icon, R.id.leadingIcon).forEach { assertNotNull(catalog.findViewById<ImageView>(it).drawable) }
        Screens.tap(catalog.window.decorView, "Best match")
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.findViewById<View>(R.id.order_builder_alert_title).bottom in 1..sheet.findViewById<View>(R.id.bestMatchOption).top)
        assertNotNull(sheet.findViewById<ImageView>(R.id.sortSelectionImage).takeIf { it.isShown }?.drawable)
        Screens.tap(sheet.window!!.decorView, "Name")
        Screens.settle()
        assertEquals(listOf("400101", "100101", "100102", "400102", "500101", "300101", "100103", "100201", "200102", "200101"), shown(catalog))
        catalog.viewModel.onSortOptionChanged(2)
        Screens.settle()
        assertEquals(listOf("100101", "100102", "100103", "100201", "200101", "200102", "300101", "400101", "400102", "500101"), shown(catalog))
        catalog.viewModel.onSortOptionChanged(0)
        Screens.settle()
        assertEquals(listOf("500101", "400102", "400101", "300101", "200102", "200101", "100201", "100103", "100102", "100101"), shown(catalog))
    }

    /** Leaving the catalog (another screen covers it) stops it, which closes its open sort sheet. */
    @Test
    fun stoppingClosesTheSortSheet() {
        val controller = openCatalogController()
        val catalog = controller.get()
        Screens.tap(catalog.window.decorView, "Best match")
        controller.pause().stop()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** The rows follow the cart while the catalog lives: closing it leaves nothing observing its cart. */
    @Test
    fun closingTheCatalogLeavesNoObserverOnItsCart() {
        val controller = openCatalogController()
        val catalog = controller.get()
        assertTrue(Screens.texts(catalog.window.decorView).contains("Freestyle cartridge Cola"))
        controller.pause().stop().destroy()
        assertFalse(catalog.viewModel.cartItems.hasObservers())
    }

    /**
     * Filter groups as a fetch would give them (FilterGroupData -> FilterGroupModel) and products carrying key/value filters
     * (the v2 product response has none): 13 items, more than 12, so the group opens its own detail screen ("view all").
     */
    @Test
    fun filterDetailPickShowsOnlyMatchingProductsAndClearAllRestores() {
        backend.BackendServer.start().reset()
        TestSession.signIn("0500111111")
        val outlet = TestSession.selectOutlet("0500111111").ids.external
        filterGroupsByOutlet[outlet] = listOf(FilterGroupModel(FilterGroupData("flavor", 1, "Flavor", (1..13).map { SubcategoryModelData("F$it", it) })))
        val catalog = Screens.start(CatalogActivity::class.java)
        Screens.until("products") { catalog.viewModel.productListDetails.value != null }
        val products = catalog.viewModel.filteredProducts
        products.forEachIndexed { i, p -> p.filter = listOf(Filter("flavor", "F${i + 1}")) }
        products[0].filter += (11..13).map { Filter("flavor", "F$it") }

        fun filters(clear: Boolean, pick: String? = null) {
            Screens.tap(catalog.window.decorView, catalog.viewModel.filterLabel.value!!)
            val request = shadowOf(catalog).nextStartedActivityForResult.intent
            val filters = Screens.start(FiltersActivity::class.java, request)
            if (pick != null) {
                Screens.tap(filters.window.decorView, "View all")
                val detailRequest = shadowOf(filters).nextStartedActivityForResult.intent
                val details = Screens.start(FilterDetailsActivity::class.java, detailRequest)
                Screens.tap(details.window.decorView, pick)
                Screens.tap(details.window.decorView, "Done")
                shadowOf(filters).receiveResult(detailRequest, shadowOf(details).resultCode, shadowOf(details).resultIntent)
                Screens.settle()
            }
            if (clear) Screens.tap(filters.window.decorView, "Clear all (1)")
            Screens.tap(filters.window.decorView, "Show ${if (clear) products.size else 1} result${if (clear) "s" else ""}")
            assertTrue(filters.isFinishing)
            shadowOf(catalog).receiveResult(request, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
            Screens.settle()
        }
        filters(clear = false, pick = "F2")
        assertEquals(listOf(products[1].sku), shown(catalog))
        assertEquals("Filter (1)", catalog.viewModel.filterLabel.value)

        filters(clear = true)
        assertEquals(products.map { it.sku }.sorted(), shown(catalog).sorted())
        assertEquals("Filter", catalog.viewModel.filterLabel.value)
    }
}
