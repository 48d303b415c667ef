/*
 * Clears focus from a Compose field once the on-screen keyboard hides after having been shown
 * during that focus. The modifier keeps two remembered flags: focus events set whether the field
 * is focused and reset the keyboard flag on each new focus. Only while the field is focused does
 * it read IME visibility and run an effect keyed on it, so an unfocused field never reacts to the
 * keyboard. The other functions only forward to the same modifier under different names.
 */
package com.sydenex.android.cep.base.infrastructure.common

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager

/**
 * Keyboard handling for Compose input fields: a field that has focus gives it up when the user
 * closes the keyboard (back or the keyboard's own hide key), so the cursor and focus styling go
 * away with the keyboard.
 */
object KeyboardUtils {

    /**
     * Returns the object itself, so Java code can reach the members through a static getter.
     */
    @JvmStatic
    val instance: KeyboardUtils
        get() = this

    /** Modifier form: `Modifier.clearFocusOnKeyboardDismiss()`. */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmName("clearFocusOnKeyboardDismissExt")
    fun Modifier.clearFocusOnKeyboardDismiss(): Modifier = composed {
        var isFocused by remember { mutableStateOf(false) }
        // Focus is cleared only after a visible-then-hidden change of the keyboard, so a field
        // focused while the keyboard is still closed keeps its focus.
        var keyboardAppearedSinceLastFocused by remember { mutableStateOf(false) }
        if (isFocused) {
            val imeIsVisible = WindowInsets.isImeVisible
            val focusManager = LocalFocusManager.current
            // Keyed on visibility, the effect runs on entering composition and on each change. For
            // the values false, true, false it sets the flag and then clears focus. A lone initial
            // false does nothing. If the keyboard is already open when focus arrives, the first
            // run sets the flag at once.
            LaunchedEffect(imeIsVisible) {
                if (imeIsVisible) {
                    keyboardAppearedSinceLastFocused = true
                } else if (keyboardAppearedSinceLastFocused) {
                    focusManager.clearFocus()
                }
            }
        }
        onFocusEvent {
            if (isFocused != it.isFocused) {
                isFocused = it.isFocused
                // Each new focus starts a fresh cycle, so a keyboard hide seen during an earlier
                // focus cannot count.
                if (isFocused) keyboardAppearedSinceLastFocused = false
            }
        }
    }

    /**
     * These forms take the modifier as an argument for callers without an extension receiver. Each
     * one applies the same modifier as above.
     */
    fun clearFocusOnKeyboardDismiss(modifier: Modifier): Modifier = modifier.clearFocusOnKeyboardDismiss()

    fun Modifier.checkIfKeyboardIsOpen(): Modifier = clearFocusOnKeyboardDismiss()

    fun applyKeyboardHandling(modifier: Modifier): Modifier = modifier.clearFocusOnKeyboardDismiss()

    fun keyboardAwareModifier(modifier: Modifier): Modifier = modifier.clearFocusOnKeyboardDismiss()

    fun withKeyboardHandling(modifier: Modifier): Modifier = modifier.clearFocusOnKeyboardDismiss()
}
