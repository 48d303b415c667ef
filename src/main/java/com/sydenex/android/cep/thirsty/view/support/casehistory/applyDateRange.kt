package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.components.calender.DateRangePickerState
import com.sydenex.android.loggingsdk.util.LogUtil

@OptIn(ExperimentalMaterialApi::class)
suspend fun applyDateRange(
    bottomSheetState: ModalBottomSheetState,
    state: DateRangePickerState,
    activity: CaseHistoryActivity,
    displayCalendar: MutableState<Boolean>
) {
    CaseHistoryActivity.setDisplayCalendar(displayCalendar, false )
    bottomSheetState.hide()
    // An unselected start or end falls back to 0 millis, the epoch instant, rather than failing.
    val startDateMillis = state.selectedStartDateMillis ?: 0L
    val endDateMillis = state.selectedEndDateMillis ?: 0L
    val startDate = Constants.isoDateFormat.format(startDateMillis).toString()
    val endDate = Constants.isoDateFormat.format(endDateMillis).toString()
    LogUtil.i("dates : $startDateMillis, $endDateMillis, $endDate, $startDate")
    CaseHistoryActivity.viewModelOf(activity).setDateRange(startDate to endDate)

    // The same range is stored above and passed again here. A null search or status falls back to
    // an empty string and the ("All", "All") pair.
    CaseHistoryActivity.viewModelOf(activity).applyFilters(
        searchName = CaseHistoryActivity.viewModelOf(activity).searchText.value ?: "",
        status = CaseHistoryActivity.viewModelOf(activity).selectedFilter.value ?: ("All" to "All"),
        duration = activity.selectedPeriod(),
        dateRange = startDate to endDate
    )
}
