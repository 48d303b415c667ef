/*
 * Click callback that lowers the typed quantity by one. It rewrites the text field, re-reads the
 * count from it, updates the decrement and multiple enable flags, and reports the result with the
 * product code.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.sydenex.android.cep.myCoke.model.uimodels.SmallPartUiState

internal class DecrementItemAction(
    private val activity: SmallPartActivity,
    private val quantityState: MutableState<TextFieldValue>,
    private val onQuantityChanged: (String, Int) -> Unit,
    private val state: SmallPartUiState,
    private val decrementEnabled: MutableState<Boolean>,
    private val multipleEnabled: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        decrement()
    }

    private fun decrement() {
        val newCount = activity.countQuantity(quantityState.value) - 1
        // A count of 0 or below is stored as empty text rather than "0"; if countQuantity reads 3,
        // the field becomes "2".
        val newText = if (newCount > 0) newCount.toString() else ""
        // copy swaps only the text and keeps the rest of the field value.
        quantityState.value = quantityState.value.copy(text = newText)
        // The count is re-read from the updated field, so the flags and callback see what
        // countQuantity makes of the stored text, including the empty text.
        val newQuantity = activity.countQuantity(quantityState.value)
        setEnabled(decrementEnabled, newQuantity > 0)
        setEnabled(multipleEnabled, newQuantity > 1)
        onQuantityChanged(state.productCode, newQuantity)
    }

    private fun setEnabled(state: MutableState<Boolean>, enabled: Boolean) {
        state.value = enabled
    }
}
