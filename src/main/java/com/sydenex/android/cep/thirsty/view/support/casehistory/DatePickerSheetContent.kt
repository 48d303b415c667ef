/*
 * Builds the body of a bottom sheet that holds a date range picker, with a search button pinned
 * over its lower edge. One DateRangePickerState drives both the calendar and the button's enabled
 * flag, so the button turns on only after both ends of the range are picked. Pressing the button
 * clears the visibility flag and hands the activity, sheet state and picker state to
 * applyDateRange inside the given coroutine scope.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import androidx.compose.material3.DateRangePickerState
import com.sydenex.android.cep.thirsty.view.support.casehistory.view.CalenderView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DatePickerSheetContent(
    private val state: DateRangePickerState,
    private val activity: CaseHistoryActivity,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val isVisible: MutableState<Boolean>
) {

    /**
     * Declared as an extension on ColumnScope, so it can only be called where a ColumnScope
     * receiver exists, such as a modal bottom sheet's content lambda.
     */
    @Composable
    fun ColumnScope.invoke() {
        // The height is fixed at 600dp. Box stacks its children, so the button box below is drawn
        // on top of the calendar instead of after it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(600.dp)
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            CalenderView().DateRangePickerView(
                state = state
            )
            // Aligned to BottomCenter over the calendar, with its own white background. The bottom
            // padding adds the navigation bar inset to 16dp: a 24dp bar gives 40dp, which keeps
            // the button above the system navigation.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            topStart = 16.dp,
                            topEnd = 16.dp,
                            bottomStart = 8.dp,
                            bottomEnd = 8.dp,
                        ),
                    )
                    .background(Color.White)
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = WindowInsets.navigationBars
                            .asPaddingValues()
                            .calculateBottomPadding() + 16.dp
                    ),
            ) {
                // The label comes from the shared searchButtonLambda, so this button matches the
                // other search buttons that use it.
                Button(
                    onClick = {
                        closeDatePicker(
                            activity,
                            scope,
                            bottomSheetState,
                            state,
                            isVisible
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(54.dp)
                        .padding(0.dp),
                    // Enabled only once both ends of the range are selected
                    enabled = state.selectedStartDateMillis != null && state.selectedEndDateMillis != null,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Black,
                        contentColor = Color.White
                    ),
                    content = CaseHistoryActivityComposables.searchButtonLambda
                )
            }
        }
    }


    companion object {
        /**
         * The visibility flag is cleared at once, before the coroutine starts. applyDateRange
         * runs later in scope, so the flag can read false while the sheet is still on screen.
         */
        private fun closeDatePicker(
            activity: CaseHistoryActivity,
            scope: CoroutineScope,
            bottomSheetState: ModalBottomSheetState,
            state: DateRangePickerState,
            isVisible: MutableState<Boolean>
        ) {
            isVisible.value = false
            // applyDateRange runs inside scope.launch, so the click handler returns before the
            // range is applied.
            scope.launch {
                applyDateRange(bottomSheetState, state, activity, isVisible)
            }
        }
    }

}
