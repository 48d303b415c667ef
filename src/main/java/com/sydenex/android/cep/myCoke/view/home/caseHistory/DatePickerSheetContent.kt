/*
 * Renders the date range sheet body as a three-argument composable lambda: a box with the date
 * range picker and, inside it, a second box holding an apply button. Tapping the button runs
 * onApplyClick, which hides the sheet and formats the chosen start and end millis. It then stores
 * the range on the activity's view model and refetches the case history with the current year,
 * month and filter. Layout is emitted by hand through Composer groups and nodes, so every start
 * call has an end in reverse order.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2
import androidx.compose.foundation.layout.ColumnScope
import components.ButtonContents
import dateformat.DateFormats
import daterange.DateRangeState
import datepicker.DateRangePickerView
import e1.l_2
import j3.h_2
import k1.i_2
import k1.n_2
import k1.q2_2
import k1.u3_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function3
import logging.AppLogger

class DatePickerSheetContent(
    private val range: DateRangeState,
    private val activity: CaseHistoryActivity,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val showPicker: MutableState<Boolean>
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, flags: Int) {
        // When the masked flags equal 16 and the composer reports it may skip, the whole body is
        // skipped and the layout emitted earlier stays; otherwise everything below runs.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (n_2.I()) {
                n_2.U(-1881942841, flags, -1, "com.sydenex.android.cep.myCoke.view.home.caseHistory.CaseHistoryActivity.DatePickerView.<anonymous> (CaseHistoryActivity.kt:231)")
            }
            val columnModifier = c0_2.h(Modifier, 0.0f, 1, null)
            val maxHeightModifier = c0_2.i(columnModifier, h_2.n(600f))
            val surfaceModifier = c_2.b(maxHeightModifier, c2.c0_2.b.g(), null, 2, null)
            // This lambda is built anew on each pass through this branch, but its body runs only
            // when the button invokes it, not during composition.
            val onApplyClick: () -> Unit = {
                activity.setDatePickerVisible(false)
                scope.launch {
                    // The flag is cleared before hide() suspends, and the dates are read only
                    // after the sheet has finished hiding.
                    showPicker.value = false
                    sheetState.hide()
                    // A null selection becomes 0L. applyEnabled, passed to the button below, is
                    // true only when both ends are set, so 0L reaches the formatter only if the
                    // range was cleared after the tap.
                    val startDate = range.selectedStartMillis ?: 0L
                    val endDate = range.selectedEndMillis ?: 0L
                    val formattedStartDate = DateFormats.getDisplayFormat().format(startDate)
                    val formattedEndDate = DateFormats.getDisplayFormat().format(endDate)
                    AppLogger.instance.log("dates : $startDate, $endDate, $formattedEndDate, $formattedStartDate")
                    // The same formatted start-to-end pair is stored here and passed to
                    // fetchCaseHistory below, so the stored range and the request match.
                    activity.viewModel.setDateRange(formattedStartDate.toString() to formattedEndDate.toString())
                    val caseHistoryViewModel = activity.viewModel
                    // A null year becomes an empty string and a null month becomes the pair All to
                    // All; a non-null value of another type throws ClassCastException.
                    val yearValue = activity.viewModel.getSelectedYear().e() as String? ?: ""
                    val monthValue = activity.viewModel.getSelectedMonth().e() as Pair<String, String>? ?: ("All" to "All")
                    // Year, month and filter are read from the activity at tap time, while the
                    // date pair is the one just formatted.
                    caseHistoryViewModel.fetchCaseHistory(
                        yearValue,
                        monthValue,
                        activity.getSelectedFilter(),
                        formattedStartDate.toString() to formattedEndDate.toString()
                    )
                }
            }
            // Outer box: measure policy and layout node setup
            composer.startReplaceableGroup(733328855)
            val alignment = x1.b_2.a
            val surfaceMeasurePolicy = androidx.compose.foundation.layout.h_2.g(alignment.n(), false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = i_2.a(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val nodeCompanion = g_2.a_5
            val nodeFactory = nodeCompanion.a()
            val materializer = androidx.compose.ui.layout.v_2.c(surfaceModifier)
            if (composer.applier !is Applier<*>) i_2.c()
            composer.startReusableNode()
            // The first composition creates the layout node from nodeFactory, and recompositions
            // reuse the existing node at this position.
            if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
            val surfaceAreaComposer = u3_2.a(composer)
            u3_2.c(surfaceAreaComposer, surfaceMeasurePolicy, nodeCompanion.e())
            u3_2.c(surfaceAreaComposer, localMap, nodeCompanion.g())
            val setKeyHash = nodeCompanion.b()
            // The composite key hash is written to the node only on insert or when it has changed,
            // so recompositions that leave it unchanged skip the update.
            if (surfaceAreaComposer.inserting || surfaceAreaComposer.rememberedValue() != compositeKeyHash) {
                surfaceAreaComposer.updateRememberedValue(compositeKeyHash)
                surfaceAreaComposer.apply(compositeKeyHash, setKeyHash)
            }
            materializer.f(q2_2.a(q2_2.b(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val boxScope = j_2.a
            // The picker receives the same range object that applyEnabled and onApplyClick read.
            DateRangePickerView().Content(range, composer, 0)
            val postButtonModifier = c0_2.h(Modifier, 0.0f, 1, null)
            val roundedShape = b1.h_2.e(h_2.n(16f), h_2.n(16f), h_2.n(8f), h_2.n(8f))
            val clippedModifier = a2.e_2.a(postButtonModifier, roundedShape)
            val buttonBackgroundModifier = c_2.b(clippedModifier, c2.c0_2.b.g(), null, 2, null)
            val alignedContentModifier = boxScope.a(buttonBackgroundModifier, alignment.b())
            val buttonOuterModifier = androidx.compose.foundation.layout.v_2.l(alignedContentModifier, h_2.n(16f), h_2.n(8f), h_2.n(16f), h_2.n(16f))
            // Inner box holding the apply button
            composer.startReplaceableGroup(733328855)
            // The inner box repeats the outer box's sequence of groups and nodes with its own
            // modifier and node, and its groups close before the outer ones.
            val buttonMeasurePolicy = androidx.compose.foundation.layout.h_2.g(alignment.n(), false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val buttonKeyHash = i_2.a(composer, 0)
            val buttonLocalMap = composer.currentCompositionLocalMap
            val buttonNodeFactory = nodeCompanion.a()
            val buttonMaterializer = androidx.compose.ui.layout.v_2.c(buttonOuterModifier)
            if (composer.applier !is Applier<*>) i_2.c()
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(buttonNodeFactory) else composer.useNode()
            val buttonAreaComposer = u3_2.a(composer)
            u3_2.c(buttonAreaComposer, buttonMeasurePolicy, nodeCompanion.e())
            u3_2.c(buttonAreaComposer, buttonLocalMap, nodeCompanion.g())
            val setButtonKeyHash = nodeCompanion.b()
            if (buttonAreaComposer.inserting || buttonAreaComposer.rememberedValue() != buttonKeyHash) {
                buttonAreaComposer.updateRememberedValue(buttonKeyHash)
                buttonAreaComposer.apply(buttonKeyHash, setButtonKeyHash)
            }
            buttonMaterializer.f(q2_2.a(q2_2.b(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val buttonModifier = androidx.compose.foundation.layout.v_2.i(c0_2.i(c0_2.h(Modifier, 0.0f, 1, null), h_2.n(54f)), h_2.n(0f))
            // This is recomputed on each composition from the current range, so the button follows
            // the selection; both ends must be non-null.
            val applyEnabled = range.selectedStartMillis != null && range.selectedEndMillis != null
            val buttonColors = e1.j_2.a.a(c2.c0_2.b.a(), c2.c0_2.b.g(), 0L, 0L, composer, ((e1.j_2.l or 0) shl 12) or 0x36, 12)
            // onApplyClick is the click handler passed here, so a tap launches the hide-and-fetch
            // coroutine defined above.
            l_2.a(onApplyClick, buttonModifier, applyEnabled, null, null, null, null, buttonColors, null, ButtonContents.label, composer, 805306416, 376)
            // The closing calls run in reverse of the opening ones: first the inner box's content
            // group, node and two groups, then the same four for the outer box. Dropping or
            // reordering any of them leaves the composer's groups unbalanced.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (n_2.I()) n_2.T()
        }
    }
}
