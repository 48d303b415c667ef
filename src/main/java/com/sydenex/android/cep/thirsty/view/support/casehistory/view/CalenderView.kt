package com.sydenex.android.cep.thirsty.view.support.casehistory.view

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.DisplayMode

import kotlin.ranges.IntRange
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Constants
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.DateRangePicker
import java.util.Calendar
import java.util.TimeZone

/**
 * Plain constructor call; the remembered variant below invokes it only when there is no saved
 * state.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun createDateRangePickerState(
    startDateMillis: Long?,
    endDateMillis: Long?,
    displayedMonthMillis: Long?,
    yearRange: IntRange,
    displayMode: DisplayMode
) = DateRangePickerState(
    locale = java.util.Locale.getDefault(),
    initialSelectedStartDateMillis = startDateMillis,
    initialSelectedEndDateMillis = endDateMillis,
    initialDisplayedMonthMillis = displayedMonthMillis,
    yearRange = yearRange,
    initialDisplayMode = displayMode,
    selectableDates = CalenderView().selectableDates()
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
    yearRange: IntRange = DatePickerDefaults.YearRange,
    displayMode: DisplayMode = DisplayMode.Picker
): DateRangePickerState {
    // The state is saved and restored by the library; the initial values apply once, and only
    // the dates the calender allows can be picked.
    return androidx.compose.material3.rememberDateRangePickerState(
        initialSelectedStartDateMillis = initialStartDateMillis,
        initialSelectedEndDateMillis = initialEndDateMillis,
        initialDisplayedMonthMillis = initialDisplayedMonthMillis,
        yearRange = yearRange,
        initialDisplayMode = displayMode,
        selectableDates = CalenderView().selectableDates()
    )
}

/**
 * A wrapper class to generate and manage calender
 */
class CalenderView {
    /**
     * To create the DateSelectable
     *
     * @return the predicate to use in the DatePicker component
     */
    fun createSelectableDatePredicate(): (dateInMillis: Long) -> Boolean = { dateInMillis ->
        // Selectable up to now, today included. The picker's day values are UTC
        // midnights: each is read as the local midnight of its date.
        val now = Calendar.getInstance() // Today
        val day = dateInMillis - TimeZone.getDefault().getOffset(dateInMillis)

        day <= now.timeInMillis
    }

    /**
     * The selectable-date predicate in the form the date picker state takes.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    fun selectableDates(): SelectableDates = object : SelectableDates {
        private val predicate = createSelectableDatePredicate()
        override fun isSelectableDate(utcTimeMillis: Long): Boolean = predicate(utcTimeMillis)
    }

    /**
     * To format the selected date
     *
     * @return The formatted date in String format
     */
    fun formatDate(selectedDateInMillis: Long): String {
        // The calendar takes the device's default time zone, so the day shown for a given
        // millisecond value depends on that zone.
        val selectedDateCalendar = Calendar.getInstance().apply {
            timeInMillis = selectedDateInMillis
            // Adding zero days leaves the instant as given.
            add(Calendar.DATE, 0)
        }
        // Both ends of the headline share this format, so changing it changes both labels.
        return Constants.getShortDayDateFormat().format(selectedDateCalendar.timeInMillis)
    }

    /**
     * To get color of the date object that has been selected
     *
     * @return The color object
     */
    @Composable
    fun getSelectedDateColor(value: String): Color {
            return when {
                // An empty string is drawn grey and any non-empty string black.
                value.isEmpty() -> colorResource(R.color.mc_grey_8)
                else -> colorResource(R.color.black)
            }
    }

    /**
     * Shows the date range picker with a custom title and headline
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DateRangePickerView(state: DateRangePickerState) {
        val datePickerFormatter = DatePickerDefaults.dateFormatter("yMMMM", "yy MM dd", "yy MM dd")
        val datePickerColors = DatePickerDefaults.colors(
            selectedYearContainerColor = Color.Blue,
            selectedYearContentColor = Color.Black,
            titleContentColor = Color.Black,
            headlineContentColor = Color.Black,
            weekdayContentColor = Color.Black,
            subheadContentColor = Color.Black,
            selectedDayContainerColor = Color.Red,
            todayDateBorderColor = Color.Red,
            dayInSelectionRangeContainerColor = colorResource(R.color.mc_grey_8),
            yearContentColor = Color.Black,
            disabledDayContentColor = colorResource(R.color.mc_light_grey_silver),
        )

        // Only days up to today can be picked; the state carries that rule (see selectableDates).
        DateRangePicker(
            state = state,
            modifier = Modifier,
            dateFormatter = datePickerFormatter,
            title = {
                if (state.selectedStartDateMillis == null && state.selectedEndDateMillis == null) {
                    // The title shows only while neither end is chosen. The headline's content
                    // shows once either end is set, so at most one of them is visible.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        contentAlignment = Alignment.Center // Centers the text both vertically and horizontally
                    ) {
                        Text(
                            text = stringResource(R.string.choose_date),
                            modifier = Modifier.align(Alignment.Center), // Align the text in the center of the Box
                            color = colorResource(id = R.color.mc_grey_8),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            },
            headline = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(14.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    if (state.selectedStartDateMillis != null || state.selectedEndDateMillis != null) {
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            // The start placeholder is a literal, while the end placeholder comes
                            // from R.string.choose_date.
                            val startDate: String? =
                                if (state.selectedStartDateMillis != null) {
                                    // The second read goes through ?.let, so a null on that read
                                    // gives a null startDate and no Text is drawn.
                                    state.selectedStartDateMillis?.let { formatDate(it) }
                                } else "Start Date"

                            startDate?.let {
                                // getSelectedDateColor only tests for empty text, so a formatted
                                // date and the "Start Date" placeholder both render black.
                                Text(
                                    text = it,
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .wrapContentHeight()
                                        .background(color = colorResource(R.color.dropdown_background))
                                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                                    color = getSelectedDateColor(it),
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                        // Arrow icon between the two Text composables
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                            contentDescription = "...",
                            modifier = Modifier
                                .wrapContentSize()
                                .align(Alignment.CenterVertically),
                            tint = Color.Black
                        )
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                            val endDate: String? =
                                if (state.selectedEndDateMillis != null) {
                                    state.selectedEndDateMillis?.let { formatDate(it) }
                                } else {
                                    // Here the placeholder is the same choose_date string used in
                                    // the title. The Text below recognises it by text equality.
                                    stringResource(R.string.choose_date)
                                }
                            endDate?.let {
                                // Any end text equal to choose_date gets the transparent
                                // background and grey colour. Every other value gets the dropdown
                                // background and the colour from getSelectedDateColor.
                                Text(
                                    text = it,
                                    modifier = Modifier
                                        .wrapContentHeight()
                                        .wrapContentHeight()
                                        .background(color = if (it != stringResource(id = R.string.choose_date)) colorResource(R.color.dropdown_background) else colorResource(R.color.transparent))
                                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                                    color = if (it != stringResource(id = R.string.choose_date)) getSelectedDateColor(
                                        it
                                    ) else colorResource(id = R.color.mc_grey_8),
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            },
            showModeToggle = false,
            colors = datePickerColors
        )
    }
}
