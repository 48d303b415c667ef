/*
 * Measures and places the top bar's children by delegating to a Measurer2: measurement fills a map
 * from each measurable to its placeable, and placement reads that map back. Reading the two
 * boolean states inside measure makes a change to either one trigger a new measure pass.
 */
package com.sydenex.android.cep.thirsty.view.est.createticket

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class AppTopBarMeasurePolicy(
    private val measureStartState: MutableState<Boolean>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val revision: Int,
    private val measureEndState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val map: MutableMap<Measurable, Placeable> = mutableMapOf()
        // The read alone subscribes this measure pass to the state; its value is unused.
        measureStartState.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            map,
            revision
        )
        @Suppress("UNUSED_VARIABLE")
        val remeasureRequest = measureEndState.value
        return layout(
            size.width,
            size.height
        ) {
            // Placement uses the placeables recorded during measurement.
            map.let { measurer.performLayout(this, measurables, it) }
        }
    }
}
