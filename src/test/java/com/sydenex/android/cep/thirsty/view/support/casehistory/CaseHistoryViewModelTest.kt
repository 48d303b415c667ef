/*
 * Checks how CaseHistoryViewModel filters the seeded cases of one outlet, and one date rule of
 * CalenderView. The first test signs in and fetches the outlets the way the equipment tab does. It
 * wraps Sam's Diner in an OutletResultUIModel, then calls onFilterSelectionChange with type and
 * status labels read from string resources. It collects every emitted state and takes the first
 * one that is not Loading.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel
import com.sydenex.android.cep.thirsty.Screens
import com.sydenex.android.cep.thirsty.view.support.casehistory.view.CalenderView
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The case-history filters: type and status labels as the filter screen shows them, and the case-number search. */
@RunWith(RobolectricTestRunner::class)
class CaseHistoryViewModelTest {
    private val app get() = ApplicationProvider.getApplicationContext<ApplicationEx>()

    /**
     * Runs after both tests, including the date test that never signs in.
     */
    @After
    fun signOut() = TestSession.signOut()

    @Test
    fun filtersNarrowTheOutletsCases() {
        backend.BackendServer.start().reset()
        TestSession.signIn()
        // the outlet as the equipment tab gets it (EquipmentViewModel.fetchThirstyAccounts)
        val outlets = TestSession.await("outlets") { AddressRepository.getInstance().fetchOutletResult(AppUtility.getCacheControl(false)) }
        // The cast fails the test if the fetch gave anything but Success, and first throws if no
        // outlet is named "Sam's Diner".
        val outlet = OutletResultUIModel(app, (outlets as Success).data!!.outlets.first { it.outletName == "Sam's Diner" })
        val viewModel = CaseHistoryViewModelFactory().create(CaseHistoryViewModel::class.java)
        val states = mutableListOf<CaseHistoryViewModel.CaseHistoryState>()
        // observeForever needs no lifecycle owner, so every state the view model posts lands in
        // the list.
        viewModel.state.observeForever { states += it }
        fun cases(type: Int, status: Int, query: String = ""): List<String> {
            // States from the previous call are dropped, so only this call's answer is read.
            states.clear()
            // Type and status are passed as the displayed labels, and the last pair is left empty.
            viewModel.onFilterSelectionChange(query, Pair(app.getString(type), app.getString(status)), outlet, Pair("", ""))
            Screens.waitUntil("case history") { states.any { it !is CaseHistoryViewModel.CaseHistoryState.Loading } }
            // NoResult is mapped to an empty list, and any other state fails the assertEquals.
            return when (val state = states.first { it !is CaseHistoryViewModel.CaseHistoryState.Loading }) {
                is CaseHistoryViewModel.CaseHistoryState.Available -> state.list.orEmpty().map { it.ticketNumber }
                else -> emptyList<String>().also { assertEquals(CaseHistoryViewModel.CaseHistoryState.NoResult, state) }
            }
        }
        val all = R.string.case_status_all
        assertEquals(listOf("CAS-0041001", "CAS-0041002"), cases(all, all))
        assertEquals(listOf("CAS-0041002"), cases(R.string.parts, all))
        assertEquals(listOf("CAS-0041001"), cases(R.string.service_support, R.string.case_status_open))
        assertEquals(emptyList<String>(), cases(R.string.parts, R.string.case_status_open))
        // A search of at least four characters keeps only the case numbers containing it. "41002"
        // matches CAS-0041002 alone.
        assertEquals(listOf("CAS-0041002"), cases(all, all, "41002"))
        // fewer than four characters are no case-number search
        assertEquals(listOf("CAS-0041001", "CAS-0041002"), cases(all, all, "410"))
    }

    /** "Select dates": the picker hands each day as its UTC midnight; today's can be picked. */
    @Test
    fun todayCanBePickedInTheDateRange() {
        // Today's date at UTC midnight, in epoch milliseconds, as the picker hands over a day.
        val today = LocalDate.now().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        assertTrue(CalenderView().createSelectableDatePredicate()(today))
    }
}
