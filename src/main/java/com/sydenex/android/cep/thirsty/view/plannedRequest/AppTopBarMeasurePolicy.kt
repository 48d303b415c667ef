/*
 * Measures and places the top bar's children through a Measurer2 using the inline constraint set.
 * performMeasure fills a fresh placeables map and returns the container size, and performLayout
 * then places the children from that same map, so both calls must share it. Reading contentTracker
 * and remeasureRequesterState registers them as dependencies of this measurement, so writes from
 * the content classes or from AppTopBarRemeasure trigger a new pass.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

class AppTopBarMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The map is created on every pass so that no placeable from an earlier measurement is
        // reused.
        val placeables = LinkedHashMap<Measurable, Placeable>()

        // Read the content tracker so that content changes trigger a new measurement.
        contentTracker.value

        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            optimizationLevel
        )

        // Read so that a remeasure request invalidates this measurement.
        remeasureRequesterState.value

        return layout(size.width, size.height) {
            measurer.performLayout(this, measurables, placeables)
        }
    }
}
