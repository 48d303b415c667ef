/*
 * Requests a remeasure by flipping a boolean state that a measure pass reads, for example true to
 * false, and flags the constraint set as dirty.
 */
package com.sydenex.android.cep.thirsty.view.est.createticket

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.setKnownDirty(true)
    }
}
