/*
 * Adds one to the quantity parsed from textState and writes the new text back through i0_2.d. It
 * then re-parses the stored value to decide whether plus stays enabled. Finally it reports the
 * product code with that re-parsed number through onQuantityChanged.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import b3.i0_2

import com.sydenex.android.cep.myCoke.model.uimodels.SmallPartUiState

import hn.n_2

import k1.k1_2

/**
 * Lambda that increments quantity by one.
 * Updates text field and enables plus button if below maximum.
 */
internal class IncrementQuantityAction(
    private val activity: SmallPartActivity,
    private val textState: k1_2<i0_2>,
    private val onQuantityChanged: n_2<String, Int, Unit>,
    private val state: SmallPartUiState,
    private val plusEnabled: k1_2<Boolean>
) : () -> Unit{
    override fun invoke() {
        val qty = activity.parseQuantity(textState.value) + 1
        val newText = if (qty > 0) qty.toString() else ""
        textState.value = i0_2.d(textState.value, newText, 0L, null, 6, null)
        val q = activity.parseQuantity(textState.value)
        // 999 is the ceiling: a stored 998 plus one gives 999, which turns plus off.
        plusEnabled.value = q < 999
        onQuantityChanged.invoke(state.productCode, q)
    }
}
