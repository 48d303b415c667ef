package com.sydenex.android.cep.myCoke.view.home.createDisplayName

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreateDisplayNameViewModelTest {

    /** The display-name rules of the crew SDK as the screen applies them while the user types. */
    @Test
    fun displayNameRules() {
        val viewModel = CreateDisplayNameViewModel(ApplicationProvider.getApplicationContext())
        fun type(text: String): CreateDisplayNameState {
            viewModel.validateDisplayName(text, 0, 0, text.length)
            shadowOf(Looper.getMainLooper()).idle()
            return viewModel.stateLiveData.value!!
        }

        assertEquals("Sam T.", (type("  Sam T. ") as CreateDisplayNameState.ValidDisplayName).newDisplayName)
        assertTrue(viewModel.validName.value!!)
        assertEquals("x".repeat(80), (type("x".repeat(80)) as CreateDisplayNameState.ValidDisplayName).newDisplayName)

        // Blank: not valid, but no error shown and the clear icon hidden.
        val blank = type("   ") as CreateDisplayNameState.InvalidDisplayName
        assertFalse(blank.hasProfanityError)
        assertFalse(viewModel.validName.value!!)
        assertFalse(viewModel.hasText.value!!)

        // Every other refusal shows the error: a listed word, a listed pattern, too long, a character outside the set.
        for (refused in listOf("Stupid Sam", "D4MN", "x".repeat(81), "Sam <3")) {
            val state = type(refused)
            assertTrue(refused, state is CreateDisplayNameState.InvalidDisplayName && state.hasProfanityError)
            assertTrue(viewModel.profanityError.value!!)
            assertFalse(viewModel.validName.value!!)
        }
    }
}
