/*
 * Forces a new measurement. Flipping the boolean invalidates any measure that reads it, and
 * setKnownDirty(true) marks the constraint set as dirty.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class AppTopBarRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() =
        toggleRemeasure()

    private fun toggleRemeasure() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.setKnownDirty(true)
    }
}
