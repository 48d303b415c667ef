package com.sydenex.android.cep.thirsty.view.support.casehistory.view

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

import com.sydenex.android.cep.base.infrastructure.components.calender.DatePickerDefaults
import com.sydenex.android.cep.base.infrastructure.components.calender.DateRangePickerState
import com.sydenex.android.cep.base.infrastructure.components.calender.DisplayMode

import kotlin.ranges.IntRange

/**
 * Plain constructor call; the remembered variant below invokes it only when there is no saved
 * state.
 */
internal fun createDateRangePickerState(
    startDateMillis: Long?,
    endDateMillis: Long?,
    displayedMonthMillis: Long?,
    yearRange: IntRange,
    displayMode: DisplayMode
) = DateRangePickerState(
    startDateMillis = startDateMillis,
    endDateMillis = endDateMillis,
    displayedMonthMillis = displayedMonthMillis,
    yearRange = yearRange,
    displayMode = displayMode
)

/**
 * Creates a [DateRangePickerState] that is remembered across compositions.
 *
 * @param initialStartDateMillis the initially selected start date, or `null`.
 * @param initialEndDateMillis the initially selected end date, or `null`.
 * @param initialDisplayedMonthMillis the month displayed initially; defaults to
 * [initialStartDateMillis].
 * @param yearRange an [IntRange] representing the years the date range picker allows.
 * @param displayMode the initial display mode of the picker, see [DisplayMode]
 */
@ExperimentalMaterial3Api
@Composable
fun rememberDateRangePickerState(
    initialStartDateMillis: Long? = null,
    initialEndDateMillis: Long? = null,
    initialDisplayedMonthMillis: Long? = initialStartDateMillis,
    yearRange: IntRange = DatePickerDefaults.yearRange(),
    displayMode: DisplayMode = DisplayMode.default()
): DateRangePickerState {
    // With no inputs, the state is kept for the life of this call site; later changes to the
    // initial arguments are ignored.
    return rememberSaveable(
        inputs = *arrayOf<Any?>(),
        saver = DateRangePickerState.saver()
    ) {
        // Runs only on first creation, so the initial values apply once and the saver supplies the
        // rest.
        createDateRangePickerState(
            startDateMillis = initialStartDateMillis,
            endDateMillis = initialEndDateMillis,
            displayedMonthMillis = initialDisplayedMonthMillis,
            yearRange = yearRange,
            displayMode = displayMode
        )
    }
}
