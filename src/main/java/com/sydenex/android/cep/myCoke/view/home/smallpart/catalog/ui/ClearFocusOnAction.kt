package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/**
 * Lambda that clears focus when IME action is performed.
 *
 * @param focusState Focus manager of the search field
 */
internal class ClearFocusOnAction(
    private val focusState: FocusManager
): (KeyboardActionScope) -> Unit {
    /**
     * Any IME action routed here clears focus, whatever the action type is.
     */
    override fun invoke(p1: KeyboardActionScope) {
        // Clear focus
        focusState.clearFocus()
    }
}
