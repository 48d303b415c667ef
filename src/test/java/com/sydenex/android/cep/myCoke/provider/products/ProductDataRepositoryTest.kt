/*
 * Signs a user in before each test and out after it, then loads outlet 500111111's catalog through
 * the shared ProductDataRepository. It checks the fetched SKUs and the category names the
 * repository then gives for that outlet's external id.
 */
package com.sydenex.android.cep.myCoke.provider.products

import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.TestSession.await
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.signInAfterLeftovers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The outlet's catalog as the catalog, order builder and barcode screens load it. */
@RunWith(RobolectricTestRunner::class)
class ProductDataRepositoryTest {
    @Before
    fun signIn() {
        signInAfterLeftovers()
    }

    @After
    fun signOut() = TestSession.signOut()

    @Test
    fun theOutletsProductsAndTheirCategories() {
        val outlet = TestSession.selectOutlet("500111111")
        val repository = ProductDataRepository.getInstance()
        // The cast to Success makes any other fetch result fail the test.
        val products = (await("products") { repository.getFetchProductResult(outlet) } as Success).data
        assertTrue(products.map { it.sku }.containsAll(listOf("100101", "200101", "500101")))
        // The names are compared in order, so a change in their order fails the test, as does a
        // null result.
        assertEquals(listOf("Freestyle", "Supplies", "Syrups", "Tea", "Water"), repository.getCategories(outlet.ids.external)?.map { it.name })
    }
}
