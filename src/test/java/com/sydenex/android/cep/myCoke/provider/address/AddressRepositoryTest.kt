package com.sydenex.android.cep.myCoke.provider.address

import android.os.Looper
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.TestSession.await
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.signInAfterLeftovers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sam's outlets through AddressRepository, as the order tab (ordering outlets) and the equipment tab (service outlets) load them. */
@RunWith(RobolectricTestRunner::class)
class AddressRepositoryTest {
    private val repository get() = AddressRepository.getInstance()

    @Before
    fun signIn() {
        signInAfterLeftovers()
    }

    @After
    fun signOut() = TestSession.signOut()

    @Test
    fun orderingOutletsWithThePrimaryOneSelectedAndServiceOutletsForTheEquipmentTab() {
        // the view models load them on an IO thread; the state reaches the main thread's observers
        val loaded = await("outlets") { withContext(Dispatchers.IO) { repository.getBottlerOutlets() } } as Success
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Sam's Diner", loaded.data.first?.accountName)
        val state = repository.state.value as OutletState.Available
        // the equipment-service-only outlet is not an ordering outlet; the primary one comes first
        assertEquals(listOf("Sam's Diner", "Corner Market", "Maple Grill"), state.outletList.map { it.accountName })
        assertEquals("500111111", state.currentOutlet.ids.external)

        val service = await("service outlets") { repository.fetchOutletResult("no-cache") } as Success
        assertEquals(listOf("Sam's Diner", "Thirsty Tap"), service.data.outlets.map { it.outletName })
    }

    @Test
    fun withoutASignedInUserTheOutletCallEndsInTheUnauthorizedError() {
        TestSession.signOut()
        val failed = await("outlets") { repository.getBottlerOutlets() } as Failure
        assertEquals(TechnicalErrorType.HTTP_UNAUTHORIZED, failed.failure.errorType)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TechnicalErrorType.HTTP_UNAUTHORIZED, (repository.state.value as OutletState.Error).exception?.errorType)
    }
}
