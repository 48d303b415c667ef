/*
 * Applies the range chosen in the date bottom sheet. It closes the sheet, formats the selected
 * start and end millis with the ISO date format, stores the pair in the view model, and reruns the
 * filter with the current search, category and outlet. It suspends while the sheet hides, so it
 * must run in a coroutine.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.sydenex.android.cep.base.infrastructure.common.Constants
import androidx.compose.material3.DateRangePickerState
import com.sydenex.android.loggingsdk.util.LogUtil

@OptIn(ExperimentalMaterialApi::class)
suspend fun applyDateRange(
    bottomSheetState: ModalBottomSheetState,
    state: DateRangePickerState,
    activity: CaseHistoryActivity,
    displayCalendar: MutableState<Boolean>
) {
    // The calendar flag is cleared before hide suspends, so the picker is already marked closed
    // during the animation.
    displayCalendar.value = false
    bottomSheetState.hide()
    // An unselected date, such as an end left empty after picking only a start, becomes 0L and is
    // formatted like any other millis value.
    val startDateMillis = state.selectedStartDateMillis ?: 0L
    val endDateMillis = state.selectedEndDateMillis ?: 0L
    val startDate = Constants.getIsoDateFormat().format(startDateMillis).toString()
    val endDate = Constants.getIsoDateFormat().format(endDateMillis).toString()
    LogUtil.i("dates : $startDateMillis, $endDateMillis, $endDate, $startDate")
    activity.viewModel.updateDateSelectionPart(startDate to endDate)

    // The same range is stored above and passed again here. A null search falls back to an empty
    // string, and the category to the ("All", "All") pair.
    activity.viewModel.onFilterSelectionChange(
        query = activity.viewModel.searchQuery.value ?: "",
        category = activity.viewModel.currentCategory(),
        outlet = activity.outlet,
        date = startDate to endDate
    )
}
