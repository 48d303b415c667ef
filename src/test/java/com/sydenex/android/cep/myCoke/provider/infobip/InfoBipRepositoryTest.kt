/*
 * Checks that ThankYouViewModel's call request succeeds for a string of digits and fails for free
 * text, against a BackendServer reset before each test. The call helper polls the view model's
 * result for up to twenty seconds, idling the main looper so posted values arrive.
 */
package com.sydenex.android.cep.myCoke.provider.infobip

import android.os.Looper
import backend.BackendServer
import com.sydenex.android.cep.thirsty.view.est.thankyou.ThankYouViewModel
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The phone-fix call of the thank-you screen: its view model asks InfoBip (through the web proxy) to call the number. */
@RunWith(RobolectricTestRunner::class)
class InfoBipRepositoryTest {
    @Before
    fun seed() = BackendServer.start().reset()

    private fun call(number: String): Result<Unit> {
        val viewModel = ThankYouViewModel()
        // The request must be built before callApi sends it.
        viewModel.buildRequest(number)
        viewModel.callApi()
        val end = System.currentTimeMillis() + 20_000
        while (viewModel.result.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // On timeout, this throws IllegalStateException naming the number instead of returning a
        // null result.
        return checkNotNull(viewModel.result.value) { "no answer for $number" }
    }

    @Test
    fun theCallGoesOutToAPhoneNumberAndIsRefusedForAnythingElse() {
        assertTrue(call("14045550100").isSuccess)
        assertTrue(call("front desk").isFailure)
    }
}
