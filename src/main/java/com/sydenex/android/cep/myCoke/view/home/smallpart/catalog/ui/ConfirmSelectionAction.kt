/*
 * Keyboard-action callback that commits the typed quantity. On invoke it reads the text field
 * through the activity's countQuantity, reports that count with the product code, then clears
 * focus.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue

import com.sydenex.android.cep.myCoke.model.uimodels.SmallPartUiState

internal class ConfirmSelectionAction(
    private val onQuantityChanged: (String, Int) -> Unit,
    private val state: SmallPartUiState,
    private val activity: SmallPartActivity,
    private val quantityState: MutableState<TextFieldValue>,
    private val focusState: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActions: KeyboardActionScope) {
        onConfirm(keyboardActions)
    }

    private fun onConfirm(keyboardActions: KeyboardActionScope) {
        // The product code comes from the captured ui state, so the action stays tied to the
        // product it was built for however late it runs.
        onQuantityChanged(state.productCode, activity.countQuantity(quantityState.value))
        focusState.clearFocus()
    }
}
