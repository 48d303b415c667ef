/*
 * Checks how DeliveryDatesRepository fetches an outlet's delivery dates, publishes them as state,
 * picks one, and copies the first and last bounds into LimitedStockValidator's shared fields.
 * Fetches go through TestSession.await as the signed-in test user. The main looper is idled after
 * each fetch so the published state has arrived before it is read. The validator's bounds live in
 * a shared object, so a failed fetch is expected to clear them. The selection and bounds methods
 * are also called directly on hand-built dates.
 */
package com.sydenex.android.cep.myCoke.provider.address

import android.os.Looper
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.TestSession.await
import com.sydenex.android.cep.myCoke.model.DeliveryDate
import com.sydenex.android.cep.myCoke.model.datamodels.DeliveryDateRequestForV2
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.signInAfterLeftovers
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.LimitedStockValidator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The delivery dates of an outlet, the date the order screens select, and the bounds the limited-stock check uses. */
@RunWith(RobolectricTestRunner::class)
class DeliveryDatesRepositoryTest {
    private val repository get() = DeliveryDatesRepository.getInstance()

    @Before
    fun signIn() {
        signInAfterLeftovers()
    }

    @After
    fun signOut() = TestSession.signOut()

    /**
     * Awaits the fetch and returns its Success or Failure wrapper unchanged.
     */
    private fun dates(bpNumber: String) = await("delivery dates") { repository.fetchDeliveryDates(DeliveryDateRequestForV2(bpNumber)) }

    @Test
    fun anOutletsDatesAreSelectedFromAndBoundTheLimitedStockCheck() {
        val days = (dates("BP1001") as Success).data.deliveryDates.map { it.deliveryDate }
        // The repository posts its state to the main thread, so the queue is drained before
        // publicState is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Needs more than one date so that the bounds check below compares two different list
        // positions.
        assertTrue(days.size > 1)
        assertEquals(days, (repository.publicState.value as DeliveryDatesRepository.State.Available).deliveryDate.map { it.deliveryDate })
        // Without arguments, selection works on the published state, and the first fetched date is
        // expected.
        assertEquals(days.first(), repository.selectDeliveryDate()?.deliveryDate)
        assertEquals(days.first() to days.last(), LimitedStockValidator.firstDeliveryDate to LimitedStockValidator.lastDeliveryDate)

        // another user's outlet: an error, and the bounds of the last outlet are gone
        assertTrue(dates("BP5005") is Failure)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(repository.publicState.value is DeliveryDatesRepository.State.Error)
        // With the state in Error there is nothing to choose from, so no date is selected.
        assertNull(repository.selectDeliveryDate())
        assertEquals(null to null, LimitedStockValidator.firstDeliveryDate to LimitedStockValidator.lastDeliveryDate)
    }

    /** A standard date is preferred to an off-day one unless any date will do; off-day dates alone give none. */
    @Test
    fun offDayDatesAreSkippedWhenAStandardDateIsRequired() {
        // Only the day and the off-day flag matter here; the other fields are left empty or null.
        fun date(day: String, offDay: Boolean) = DeliveryDate(day, offDay, "", "", "", null)
        val dates = listOf(date("2030-01-01", true), date("2030-01-03", false), date("2030-01-05", true))
        // The earlier off-day date is skipped, and the first standard date, second in the list, is
        // chosen.
        assertEquals("2030-01-03", repository.selectDeliveryDateFromList(dates)?.deliveryDate)
        assertEquals("2030-01-01", repository.selectDeliveryDateFromList(dates, isStandardDeliveryDateRequired = false)?.deliveryDate)
        // A list holding only off-day dates yields null when a standard date is required.
        assertNull(repository.selectDeliveryDateFromList(dates.filter { it.offDayDeliveryDateFlag }))
        // Of the five dates, the bounds run from the first standard date (the second) to the last
        // standard date (the fourth). The off-day dates at either end are ignored.
        repository.checkLimitedStock(dates + date("2030-01-08", false) + date("2030-01-09", true))
        assertEquals("2030-01-03" to "2030-01-08", LimitedStockValidator.firstDeliveryDate to LimitedStockValidator.lastDeliveryDate)
    }

    /** A product end date that is not an ISO date marks no limited stock. */
    @Test
    fun anEndDateInAnotherFormIsNoLimitedStock() {
        // Sets the bounds directly as ISO day strings, without a fetch.
        LimitedStockValidator.setDeliveryDates("2030-01-03", "2030-01-08")
        assertFalse(LimitedStockValidator.isLastDeliveryAfter("01/05/2030"))
    }
}
