/*
 * Shows the deadline-date step of a service request as Compose UI wrapped around an Android
 * calendar view, with the picked date formatted in a footer below it. DeadlineDateView keeps the
 * chosen date text in remembered state. On each AndroidView update, updateCalendarView rebuilds
 * the calendar events, configures the shared calendarView through showCalendar and selects the
 * date again through setSelectedDate. Tapping a date writes the full-format text into both the UI
 * state object and the remembered state, then calls validate. The footer recomposes from that text
 * through formatDeliveryDate. calendarView is set only by the AndroidView factory, so showCalendar
 * and setSelectedDate do nothing before that factory has run.
 */
package com.sydenex.android.cep.thirsty.view.est.steps

import android.app.Activity
import android.content.Context
import android.view.WindowManager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.components.CalendarDateSelectionCallback
import com.sydenex.android.cep.base.infrastructure.components.CalendarEvent
import com.sydenex.android.cep.base.infrastructure.components.EventType
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.MCCalendarView
import com.sydenex.android.cep.myCoke.model.DeliveryDate
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState

import java.util.ArrayList
import java.util.Date

// Calendar created during composition and shared with the helper functions below.
private var calendarView: MCCalendarView? = null

/**
 * Draws the step only while state holds a DeadlineDateUiState. dateRange supplies the calendar
 * events and the fallback first date, and validate is called after every successful date pick.
 */
@Composable
fun DeadlineDateView(
    state: State<ServiceUiState?>,
    activity: Activity,
    dateRange: List<DeliveryDate>,
    validate: () -> Unit
) {

    val value = state.value
    // Smart cast: for any other ServiceUiState, or null, this composable emits nothing.
    if (value is ServiceUiState.DeadlineDateUiState) {
        // remember has no keys, so this start value is computed once for as long as the composable
        // stays in the composition. Later outside changes to value.date or dateRange don't reseed
        // it. Example: with value.date empty and a first delivery date that parses, the text is
        // that date in the full format. With an empty list, or a null parsedDeliveryDate, it is an
        // empty string.
        val dateText = remember {
            mutableStateOf(
                TextFieldValue(
                    value.date.ifEmpty {
                        dateRange.firstOrNull()?.parsedDeliveryDate?.let {
                            // A formatting failure here falls back to an empty string, so the
                            // footer starts blank and no date is preselected.
                            try {
                                Constants.getFullDateFormat().format(it)
                            } catch (e: Exception) {
                                ""
                            }
                        } ?: ""
                    }
                )
            )
        }

        // Runs on every recomposition and changes the soft-input mode of the whole activity
        // window, not just this step.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the scrolling area all the height left over, which keeps the grey
            // footer Box at the bottom of the outer Column.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // verticalScroll lets the heading, message and calendar scroll when they are
                // taller than the weighted space.
                Column(
                    Modifier
                        .padding(horizontal = dimensionResource(R.dimen.margin_16))
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    GetTextView(
                        modifier = Modifier.padding(
                            top = dimensionResource(R.dimen.margin_16)
                        ),
                        text = stringResource(R.string.request_date),
                        fontWeight = FontWeight.Medium,
                        color = colorResource(R.color.black),
                        fontSize = dimensionResource(R.dimen.font_size_18).value.sp,
                        textLineSpacing = dimensionResource(R.dimen.font_size_28).value.sp,
                    )

                    GetTextView(
                        modifier = Modifier.padding(
                            top = dimensionResource(R.dimen.margin_8)
                        ),
                        text = stringResource(R.string.deadline_date_message),
                        fontWeight = FontWeight.Medium,
                        color = colorResource(R.color.black),
                        fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                        textLineSpacing = dimensionResource(R.dimen.font_size_20).value.sp,
                    )

                    Divider(
                        color = colorResource(R.color.secondary_gray_50),
                        thickness = 0.5.dp,
                        modifier = Modifier.padding(
                            top = dimensionResource(R.dimen.margin_8)
                        )
                    )
                    // This context is captured by both lambdas. buildCalendarEvents uses it to
                    // resolve the event title and cost strings.
                    val context = LocalContext.current
                    // The view is built in factory, which AndroidView calls only on first
                    // composition.
                    // update runs after factory and again when state it reads changes, which
                    // reconfigures the calendar each time.
                    AndroidView(factory = {
                        calendarView = MCCalendarView(context, null)
                        return@AndroidView calendarView!!
                    }, Modifier.fillMaxWidth(), update = {
                        updateCalendarView(
                            dateText,
                            dateRange,
                            context,
                            value,
                            validate,
                            it
                        )
                    })
                }
            }

            // Reading dateText during composition subscribes to it. A date picked in the calendar
            // therefore recomposes this footer with the newly formatted text.
            val deadlineText = formatDeliveryDate(dateText.value.text)
            Box(
                modifier = Modifier
                    .background(colorResource(R.color.mc_grey_gallery))
            ) {
                GetTextView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = dimensionResource(R.dimen.margin_6),
                            bottom = dimensionResource(R.dimen.margin_8)
                        ),
                    text = deadlineText,
                    fontWeight = FontWeight.Normal,
                    color = colorResource(R.color.black),
                    fontSize = dimensionResource(R.dimen.font_size_16).value.sp,
                    textLineSpacing = dimensionResource(R.dimen.font_size_24).value.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Runs from the AndroidView update. It reads dateText.value, so it runs again whenever the picked
 * date changes, rebuilding the events so the disabled entry follows the selection. It works on the
 * top-level calendarView through showCalendar and setSelectedDate.
 */
private fun updateCalendarView(
    dateText: MutableState<TextFieldValue>,
    deliveryDatesList: List<DeliveryDate>,
    context: Context,
    value: ServiceUiState.DeadlineDateUiState,
    validate: () -> Unit,
    view: MCCalendarView
) {
    // Any exception skips configuration and selection silently, for example a date text that
    // fails to parse.
    try {
        // Same fallback as the remembered start value, but a formatting failure here goes to the
        // outer catch instead of yielding an empty string.
        val selectedText = dateText.value.text.ifEmpty {
            deliveryDatesList.firstOrNull()?.parsedDeliveryDate?.let {
                Constants.getFullDateFormat().format(it)
            } ?: ""
        }
        // Empty text maps to null, meaning no selection, instead of being parsed.
        val selectedDate: Date? =
            if (selectedText.isEmpty()) null else Constants.getFullDateFormat().parse(selectedText)

        // The weekday and month names come from Constants. The fifth configure argument is always
        // null.
        showCalendar(
            Constants.getWeekdayNames(),
            Constants.getMonthNames(),
            "Save",
            buildCalendarEvents(
                deliveryDatesList,
                context, selectedDate
            ),
            object : CalendarDateSelectionCallback {
                // Formats the tapped Date into the full format, the same format the rest of this
                // file parses back. Any exception is swallowed, which leaves the state unchanged
                // and skips validate.
                override fun onDateSelected(
                    date: Date,
                    dateInSimpleFormat: String
                ) {
                    try {
                        val formattedDate = Constants.getFullDateFormat().format(date)
                        // value.date is assigned before validate runs, so validation sees the new
                        // date. Writing dateText afterwards triggers the recomposition that
                        // refreshes the footer and the calendar.
                        value.date = formattedDate
                        dateText.value = TextFieldValue(formattedDate)
                        validate()
                    } catch (e: Exception) {
                    }
                }
            })

        // Runs after configure on every update, so the action buttons are hidden again each time
        // the calendar is reconfigured.
        calendarView?.setActionButtonsVisible(false)
        // Selection is applied last, after the new event list is in place. A null date is passed
        // through unchanged.
        setSelectedDate(selectedDate)
    } catch (e: Exception) {

    }
}


/**
 * Builds one CalendarEvent per delivery date that has a parsed date. The off-day flag picks the
 * title, type, text colour and cost string. Example: three dates where the second has no parsed
 * date give two events, in the same order as the input.
 */
private fun buildCalendarEvents(
    deliveryDatesList: List<DeliveryDate>, context: Context,
    firstEventDateObj: Date?
): List<CalendarEvent> {
    val calendarEvents = ArrayList<CalendarEvent>()
    for (deliveryDate in deliveryDatesList) {
        val title =
            context.getString(if (deliveryDate.offDayDeliveryDateFlag) R.string.off_day_delivery else R.string.standard_delivery)
        val eventType =
            if (deliveryDate.offDayDeliveryDateFlag) EventType.OFF_DAY_DELIVERY else EventType.STANDARD_DELIVERY
        // A delivery date that cannot be parsed is skipped; the other entries are kept.
        val deliveryDateObj = deliveryDate.parsedDeliveryDate ?: continue
        // Off-day entries get black amount text and standard entries red.
        val amountTextColor =
            if (deliveryDate.offDayDeliveryDateFlag) R.color.black else R.color.coke_red
        // Off-day entries show the currency string as cost and standard entries the free string.
        val cost =
            context.getString(if (deliveryDate.offDayDeliveryDateFlag) R.string.calendar_currency else R.string.free)
        // Marks as disabled the entry equal to the current selection, using Date equality, which
        // means the same millisecond. When firstEventDateObj is null, nothing is disabled, because
        // deliveryDateObj is non-null past the continue.
        val disableItem = deliveryDate.parsedDeliveryDate == firstEventDateObj
        calendarEvents.add(
            CalendarEvent(
                eventType,
                title,
                deliveryDateObj,
                cost,
                amountTextColor,
                disableItem
            )
        )
    }
    return calendarEvents
}

/**
 * Turns full-format date text into the long form used in the footer. Empty input, a failed parse
 * or any other exception gives an empty string.
 */
fun formatDeliveryDate(dateValue: String): String =
    try {
        val date: Date? =
            if (dateValue.isNotEmpty()) {
                Constants.getFullDateFormat().parse(dateValue)
            } else {
                null
            }

        date?.let {
            // Example: languageCode "fr" and countryCode "CA" give "fr_CA", which selects the long
            // day-month-year format. "en" with "CA" gives "en_CA", which uses the long date
            // format.
            val formatLocale =
                LocationManager.languageCode + "_" + LocationManager.countryCode
            val formattedDate: String =
                if (formatLocale == "fr_CA") Constants.getLongDayMonthYearFormat().format(
                    date
                )
                else Constants.getLongDateFormat().format(
                    date
                )
            formattedDate
        }.orEmpty()
    } catch (e: Exception) {
        ""
    }

/**
 * Does nothing while calendarView is still null, that is, before the AndroidView factory has run.
 */
fun setSelectedDate(selectedDate: Date?) {
    calendarView?.selectEventDate(selectedDate)
}

/**
 * Forwards its arguments to the shared calendar in order, with null as the fifth configure
 * argument. Like setSelectedDate, it does nothing before the factory has created the view.
 */
fun showCalendar(
    days: List<String>,
    months: List<String>,
    actionButtonLabel: String,
    eventList: List<CalendarEvent>,
    calendarDateCallback: CalendarDateSelectionCallback?
) {
    calendarView?.configure(
        days,
        months,
        actionButtonLabel,
        eventList,
        null,
        calendarDateCallback
    )
}
