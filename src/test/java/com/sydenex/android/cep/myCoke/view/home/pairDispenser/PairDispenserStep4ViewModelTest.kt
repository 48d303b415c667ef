/*
 * Tests how PairDispenserStep4ViewModel handles scanned codes that fail. The view model is built
 * on the application context after a backend reset and sign-in. The local waitFor polls the state
 * for up to 20 seconds, idling the main looper between 20 ms sleeps, and then asserts the state
 * reached. Each scan is followed by two waits: one for its error state, then one for Tip1.
 */
package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import android.location.Location
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserStep4ViewModel.State
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PairDispenserStep4ViewModelTest {

    @After
    fun signOut() = TestSession.signOut()

    /** A scanned code the crew service refuses shows its own error, and scanning (Tip1) resumes 3 s later. */
    @Test
    fun refusedCodesShowTheirErrorThenScanningResumes() {
        backend.BackendServer.start().reset()
        TestSession.signIn()
        val viewModel = PairDispenserStep4ViewModel(ApplicationProvider.getApplicationContext())
        viewModel.setLocation(Location("fused").apply { latitude = 33.9526; longitude = -84.5499 })
        fun waitFor(state: State) {
            val end = System.currentTimeMillis() + 20_000
            while (viewModel.state.value != state && System.currentTimeMillis() < end) {
                // Idling runs main-thread work the view model has queued, so posted state changes
                // land before the next check.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(state, viewModel.state.value)
        }

        // A string without a code's shape ends in InvalidCodePattern.
        viewModel.found("not a code")
        waitFor(State.InvalidCodePattern)
        // Tip1 after the error shows that scanning resumed; the 20-second cap covers the pause
        // before it.
        waitFor(State.Tip1)

        // This code has a code's shape, so it passes the pattern check and is refused instead,
        // giving InvalidCode.
        viewModel.found("PAIR-NOBODY-0000")
        waitFor(State.InvalidCode)
        waitFor(State.Tip1)
    }
}
