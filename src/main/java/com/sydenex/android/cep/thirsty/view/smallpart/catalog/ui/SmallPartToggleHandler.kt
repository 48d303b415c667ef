/*
 * Wraps a toggle callback so that each call first notifies onChange and then stores the value in
 * the checked state.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import androidx.compose.runtime.MutableState

class SmallPartToggleHandler(
    private val onChange: (Boolean) -> Unit,
    private val checked: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        onChange(value)
        checked.value = value
    }
}
