/*
 * A month calendar widget: it inflates its own layout and draws a 7-column grid of weekday header
 * cells followed by day cells. The grid is fed from the shared mutable list gridDays, which
 * refreshGrid rebuilds in place before notifying the grid adapter. The shown month lives in the
 * calendar field and changes only through the navigation buttons, configure and selectEventDate.
 * Events added through configure or addEvents are matched to cells by exact Date equality, and
 * they also limit navigation and fill the legend list. Day taps come back from the adapter as
 * selectDay or selectDeliveryDate; Save, or a delivery tap, reports the chosen date with its
 * formatted label.
 */
package com.sydenex.android.cep.base.infrastructure.components

import android.annotation.SuppressLint
import android.content.Context
import android.icu.util.Calendar
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.databinding.McCalendarViewBinding
import com.sydenex.android.cep.myCoke.model.DeliveryDate
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds every piece of calendar state itself, so configure should run before the view is shown; it
 * replaces the labels and moves the grid to the month of the first standard delivery event.
 */
@SuppressLint("SetTextI18n")
class MCCalendarView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attr, defStyleAttr) {
    /**
     * Default English month labels; configure falls back to them when no month list is passed.
     */
    val monthNames = listOf(
        "January",
        "February",
        "March",
        "April",
        "May",
        "June",
        "July",
        "August",
        "September",
        "October",
        "November",
        "December"
    )
    /**
     * Current full weekday names; updateCalendarData clears and refills this list.
     */
    val dayNames = mutableListOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
    /**
     * Header cells show the first three characters of each name, or an empty label when a name is
     * shorter than three characters.
     */
    val weekdayCells = mutableListOf<CalendarDay>(
        CalendarDay(label = dayNames[0].substring(0, if (dayNames[0].length >= 3) 3 else 0)),
        CalendarDay(label = dayNames[1].substring(0, if (dayNames[1].length >= 3) 3 else 0)),
        CalendarDay(label = dayNames[2].substring(0, if (dayNames[2].length >= 3) 3 else 0)),
        CalendarDay(label = dayNames[3].substring(0, if (dayNames[3].length >= 3) 3 else 0)),
        CalendarDay(label = dayNames[4].substring(0, if (dayNames[4].length >= 3) 3 else 0)),
        CalendarDay(label = dayNames[5].substring(0, if (dayNames[5].length >= 3) 3 else 0)),
        CalendarDay(label = dayNames[6].substring(0, if (dayNames[6].length >= 3) 3 else 0))
    )
    /**
     * Month labels indexed by Calendar.MONTH (0 = first month); when this list is empty, monthName
     * yields "NA".
     */
    val monthLabels = mutableListOf<String>()
    /**
     * The first seven entries are the weekday header cells, followed by day cells; refreshGrid
     * pads the list to 49 entries.
     */
    val gridDays = mutableListOf<CalendarDay>()
    /**
     * Accumulates across calls; nothing here removes events, so adding the same list twice keeps
     * duplicates.
     */
    val events = mutableListOf<CalendarEvent>()
    /**
     * Month currently displayed; month jumps first set the day to 1 so that changing the month
     * cannot roll over.
     */
    val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
    /**
     * Set by day taps, selectEventDate and setFirstDeliveryMonth; Save does nothing while this is
     * null.
     */
    var selectedDate: Date? = null
    lateinit var gridAdapter: CalendarGridAdapter;
    var binding: McCalendarViewBinding? = null
    /**
     * Notified by Save with the selected date and its label text.
     */
    var selectionCallback: CalendarSelectionCallback? = null
    /**
     * Notified immediately when a delivery-date cell is tapped.
     */
    private var dateSelectionCallback: CalendarDateSelectionCallback? = null

    /**
     * Builds a new Date from the calendar's millis on each read.
     */
    val currentDate: Date
        get() = Date(calendar.timeInMillis)

    /**
     * Header cells must be in gridDays before the adapter is created, because the adapter gets
     * this list and renderCalendar appends to it.
     */
    init {
        gridDays.addAll(weekdayCells)
        monthLabels.addAll(monthNames)
        gridAdapter = CalendarGridAdapter(gridDays, this::onDaySelectionCallback, this::updateDeliveryDate)
        // Inflated without a parent, so the root gets its layout params explicitly before addView.
        binding = McCalendarViewBinding.inflate(LayoutInflater.from(context))
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding?.root?.layoutParams = layoutParams
        addView(binding?.root)
        gravity = Gravity.CENTER_HORIZONTAL
        binding?.buttonNext?.setOnClickListener(this::onNextClick)
        binding?.buttonPrevious?.setOnClickListener(this::onPreviousClick)
        binding?.btnSave?.setText("Save")
        binding?.btnSave?.setOnClickListener(this::onSaveClick)
        // Draws an initial grid immediately, so the view shows something before configure runs.
        renderCalendar()
    }

    fun registerSelectionCallback(callback: CalendarSelectionCallback?) {
        selectionCallback = callback
    }

    fun registerDateSelectionCallback(callback: CalendarDateSelectionCallback?) {
        dateSelectionCallback = callback
    }

    /**
     * An empty list is accepted and clears the matching labels; a non-empty list that is too short
     * leaves all state unchanged.
     */
    fun updateCalendarData(days: List<String>, months: List<String>, isUIUpdateRequired: Boolean) {
        if (days.isNotEmpty() && days.size < 7) return //DaysList must have minimum of 7 flags
        if (months.isNotEmpty() && months.size < 12) return //MonthsList must have minimum of 12 flags
        // Copy first, the passed lists may be the ones cleared below
        val newDays = days.toList()
        val newMonths = months.toList()
        // Replace the month names with the passed in list
        monthLabels.clear()
        monthLabels.addAll(newMonths)
        dayNames.clear()
        dayNames.addAll(newDays)
        // Header cells are rebuilt from the new names; the day cells are only restored when
        // refreshGrid runs.
        gridDays.clear()
        weekdayCells.clear()
        weekdayCells.addAll(buildWeekdayCells(newDays))
        gridDays.addAll(weekdayCells)
        // With false, the grid shows only headers until a later refreshGrid, for example the one
        // in setFirstDeliveryMonth.
        if (isUIUpdateRequired) {
            refreshGrid()
        }
    }

    /**
     * Appends without replacing; legends are refreshed only when a UI update is requested.
     */
    fun addEvents(list: List<CalendarEvent>, isUIUpdateRequired: Boolean) {
        events.addAll(list)
        if (isUIUpdateRequired) {
            refreshGrid()
            updateLegends()
        }
    }

    /**
     * The save button, the top divider and the selected-date label are always shown or hidden
     * together.
     */
    fun setActionButtonsVisible(isVisible: Boolean) {
        binding?.btnSave?.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding?.lineTop?.visibility= if (isVisible) View.VISIBLE else View.GONE
        binding?.selectedDateText?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Appends day cells until gridDays holds 42 entries, counting the seven header cells, starting
     * from the Sunday on or before the first of the month.
     */
    private fun renderCalendar() {
        val firstDayOfMonth = calendar.clone() as Calendar
        firstDayOfMonth.set(Calendar.DAY_OF_MONTH, 1)
        // Because 1 is Sunday, grid rows always start on Sunday whatever the locale's first day of
        // the week is.
        val dayOfWeek = firstDayOfMonth.get(Calendar.DAY_OF_WEEK)    // 1 is Sunday


        // Calculate backwards to the first day of the week in the grid.
        val difference = dayOfWeek - 1     // Skip this many days from firstDayOfMonth
        firstDayOfMonth.add(Calendar.DAY_OF_MONTH, -difference)
        while (gridDays.size < 6 * 7) {
            // The round trip through the pattern drops the time of day, so cell dates sit at local
            // midnight.
            val cellDate = reformatDate(Date(firstDayOfMonth.timeInMillis), "yyyy-dd-MM")
            val dayOfMonth = firstDayOfMonth[Calendar.DAY_OF_MONTH]
            val cell = CalendarDay(label = dayOfMonth.toString(), date = cellDate)
            gridDays.add(cell)
            // Advance to the next day
            firstDayOfMonth.add(Calendar.DAY_OF_MONTH, 1)
        }
        // Use the GridAdapter to map gridDays to grid UI
        val layoutManager = GridLayoutManager(context, 7)
        // Attaches the adapter and a 7-column layout manager; later redraws only notify the
        // adapter.
        binding?.calendarGridView?.layoutManager = layoutManager
        binding?.calendarGridView?.adapter = gridAdapter
        binding?.calendarGridView?.setBackgroundColor(ContextCompat.getColor(context, R.color.calendar_cell_divider))
        // Update the month/year header at the top of the calendar
        val month = monthName(calendar.get(Calendar.MONTH), monthLabels)
        val year = calendar.get(Calendar.YEAR)
        binding?.monthYearText?.setText("$month $year")
        // Until a day is picked, the label shows the date held by the calendar field.
        updateDateLabel(currentDate)
    }

    /**
     * Tapping a day in the neighbouring month has no effect; a tapped day updates the label and
     * the highlighted index.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectDay(day: CalendarDay, index: Int) {
        // The tapped cell must carry a date, or the !! throws.
        val selectedDay = day.date!!

        // Disallow selection outside the currently shown month
        if (!isInMonth(selectedDay, calendar.get(Calendar.MONTH))) {
            return
        }

        // Save the currently selected date
        selectedDate = selectedDay

        // Reformat the date for the header view
        updateDateLabel(selectedDay)

        // Redraw the grid to highlight the selected date.
        gridAdapter.setSelectedIndex(index)
        gridAdapter.notifyDataSetChanged()
    }

    /**
     * Returns no headers for an empty list; otherwise it reads indices 0 to 6, which the size
     * check in updateCalendarData guarantees.
     */
    private fun buildWeekdayCells(days: List<String>) : List<CalendarDay> {
        if (days.isEmpty())
            return emptyList()
       return listOf<CalendarDay>(
            CalendarDay(label = days[0].substring(0, if (days[0].length >= 3) 3 else 0)),
            CalendarDay(label = days[1].substring(0, if (days[1].length >= 3) 3 else 0)),
            CalendarDay(label = days[2].substring(0, if (days[2].length >= 3) 3 else 0)),
            CalendarDay(label = days[3].substring(0, if (days[3].length >= 3) 3 else 0)),
            CalendarDay(label = days[4].substring(0, if (days[4].length >= 3) 3 else 0)),
            CalendarDay(label = days[5].substring(0, if (days[5].length >= 3) 3 else 0)),
            CalendarDay(label = days[6].substring(0, if (days[6].length >= 3) 3 else 0)),
        )
    }

    /**
     * Fills the legend list only when an off-day delivery event exists; otherwise the list keeps
     * whatever adapter it had.
     */
    private fun updateLegends() {
        val data = getLegends()
        if(data.isEmpty())
            return
        // getLegends returns one event per type, so the adapter is set at most once per call, and
        // it gets every legend type.
        data.forEach {
            if (it.type != EventType.OFF_DAY_DELIVERY)
                return@forEach
            val legendLayoutManager = GridLayoutManager(context, 2)
            binding?.legendsList?.layoutManager = legendLayoutManager
            val adapter = LegendAdapter(data)
            binding?.legendsList?.adapter = adapter
            return@forEach
        }
    }

    /**
     * Moves the grid to the date's month and marks the one event with the same millis as the
     * selected delivery.
     */
    fun selectEventDate(selectedDate: Date?) {
        val month = DateFormat.format("MM", selectedDate) as String
        var year = DateFormat.format("yyyy", selectedDate) as String

        // Day 1 is set before the month; otherwise the 31st moved into a 30-day month would roll
        // into the month after.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month.toInt() - 1)
        calendar.set(Calendar.YEAR, year.toInt())

        // first throws NoSuchElementException when no event matches, and by then all flags are
        // already cleared and the month already changed.
        events.forEach { it.isSelectedDeliveryDate = false }
        events.first { e -> e.date?.time == selectedDate?.time }.apply {
            isSelectedDeliveryDate = true
            this@MCCalendarView.selectedDate = selectedDate
            this@MCCalendarView.updateNavigationButtons()
            this@MCCalendarView.refreshGrid()
        }
    }

    /**
     * Rebuilds gridDays from scratch for the shown month, attaches each cell's events and flags
     * the days that belong to another month.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshGrid() {
        // Works on a clone so that the shown month in calendar keeps its day and is never moved.
        val grid = calendar.clone() as Calendar
        val daysInMonth = grid.getActualMaximum(Calendar.DAY_OF_MONTH)
        grid.set(Calendar.DAY_OF_MONTH, 1)
        val dayOfWeek = grid.get(Calendar.DAY_OF_WEEK)    // 1 is Sunday
        // For example, a month starting on a Friday gives dayOfWeek 6, so the grid backs up 5
        // days.
        val difference = dayOfWeek - 1     // Skip this many days from firstDayOfMonth
        // Difference tells us how far to back up to find the first day of the
        // month.  Back up this far now.
        grid.add(Calendar.DAY_OF_MONTH, -difference)
        gridDays.clear()
        gridDays.addAll(weekdayCells)
        // Six rows of seven cells, or seven rows when the month needs them
        var rowCount = 42
        // Uses 49 entries when the header plus the leading days plus the month exceed 42. Example:
        // a 31-day month starting Friday gives 31+7+5 = 43, so 49 entries.
        if (daysInMonth + 7 + (difference) > 42) {
            rowCount = 49
        }
        var i = 0
        // The counter i counts day cells only; header cells sit before it.
        while (gridDays.size < rowCount)
        {
            // Save the cell for this day.
            val cellDateTime: String = Constants.getIsoDateFormat().format(grid.timeInMillis)
            // The cell date comes from formatting the grid time with the ISO format and parsing it
            // back through DeliveryDate.
            val cellDate: Date? = DeliveryDate.getDeliveryDate(cellDateTime)
            // Handle any events on the date shown in this cell
            val currentDayEvents = mutableListOf<CalendarEvent>()
            events.forEach {
                // Matching is exact Date equality, so an event shows on a cell only when its
                // millis equal the parsed cell date.
                if (areSameDate(it.date, cellDate))
                    currentDayEvents.add(it)
            }
            // In-month cells are those with i in [difference, difference + daysInMonth). Example:
            // difference 5 and 31 days gives i 5 to 35.
            val cell = CalendarDay(
                label = grid[Calendar.DAY_OF_MONTH].toString(),
                date = cellDate,
                eventList = currentDayEvents,
                dayOutOfCurrentMonth = !(i in difference until (difference + daysInMonth))
            )
            gridDays.add(cell)
            i++
            grid.add(Calendar.DAY_OF_MONTH, 1)
        }
        if (gridDays.size == 49)
            binding?.lineMiddle?.visibility = View.VISIBLE
        else
            binding?.lineMiddle?.visibility = View.GONE
        // Six-row months get blank cells so the adapter always receives 49 entries.
        while (gridDays.size < 49)
            gridDays.add(CalendarDay())

        gridAdapter.notifyDataSetChanged()
        // Update the selected month and year label
        val month = monthName(calendar.get(Calendar.MONTH), monthLabels)
        val year = calendar.get(Calendar.YEAR)
        binding?.monthYearText?.text = "$month $year"
    }

    /**
     * Blank labels are ignored, so the current text stays.
     */
    fun setActionButtonLabel(label: String) {
        if (label.isEmpty() || label.isBlank()) return
        binding?.btnSave?.text = label
    }

    /**
     * Defaults reuse the current label lists; callbacks are registered only when non-null, so
     * passing null never clears one set earlier.
     */
    fun configure(
        days: List<String> = dayNames,
        months: List<String> = monthNames,
        actionButtonLabel: String = "",
        eventList: List<CalendarEvent> = emptyList(),
        callback: CalendarSelectionCallback? = null,
        dateCallback: CalendarDateSelectionCallback? = null)
    {
        // Same size rules as updateCalendarData, checked before any callback is registered, so a
        // rejected call changes nothing.
        if (days.isNotEmpty() && days.size < 7) return //DaysList must have minimum of 7 flags
        if (months.isNotEmpty() && months.size < 12) return //MonthsList must have minimum of 12 flags
        if (callback != null)
            registerSelectionCallback(callback)
        if (dateCallback != null)
            registerDateSelectionCallback(dateCallback)

        // Empty lists fall back to the current labels; updateCalendarData copies them before it
        // clears these same lists.
        updateCalendarData(if (days.isEmpty()) dayNames else days,
            if (months.isEmpty()) monthLabels else months, false)
        setActionButtonLabel(actionButtonLabel)

        // Adding the passed event slots
        if (eventList.isNotEmpty())
            addEvents(eventList, false)

        // Show the month of the first standard delivery
        events.firstOrNull { e -> e.type == EventType.STANDARD_DELIVERY }?.apply{
            // The first standard delivery event must carry a date, or the !! throws.
            setFirstDeliveryMonth(this.date!!)
        }
    }

    /**
     * Like selectDay, but it also notifies dateSelectionCallback right away and does not itself
     * call notifyDataSetChanged.
     */
    fun selectDeliveryDate(day: CalendarDay, index: Int) {
        val selectedDay = day.date!!

        // Disallow selection outside the currently shown month
        if (!isInMonth(selectedDay, calendar.get(Calendar.MONTH))) {
            return
        }

        // Save the currently selected date
        selectedDate = selectedDay

        // Reformat the date for the header view
        updateDateLabel(selectedDay)
        // Clear the selection flag of the events on other dates.
        val whichEvents = mutableListOf<CalendarEvent>()
        // Events on the tapped date keep their flag; every other event's flag is cleared.
        events.forEach {
            if (it.date != day.date) {
                whichEvents.add(it)
            }
        }
        whichEvents.forEach { it.isSelectedDeliveryDate = false }

        gridAdapter.setSelectedIndex(index)

        // The label is updated before this, so the callback receives text that matches the date.
        selectedDate?.let { date ->
            dateSelectionCallback?.onDateSelected(date, binding?.selectedDateText?.text.toString())
        }
    }

    /**
     * Calendar.add clamps the day to the end of the target month; the highlight is reset to -1 so
     * it does not land on the same index in the new month.
     */
    private fun shiftMonth(value: Int) {
        calendar.add(Calendar.MONTH, value)
        gridAdapter.setSelectedIndex(-1)
        refreshGrid()
        updateLegends()
    }

    /**
     * A fr_CA locale from LocationManager uses the long day-month-year format; every other locale
     * uses the long date format.
     */
    private fun updateDateLabel(date: Date) {
        // Reformat the date for the header view
        Calendar.getInstance().time = date
        if(LocationManager.languageCode +"_"+LocationManager.countryCode == "fr_CA") {
            binding?.selectedDateText?.text = Constants.getLongDayMonthYearFormat().format(date)
        }else {
            binding?.selectedDateText?.text = Constants.getLongDateFormat().format(date)
        }
    }

    /**
     * A direction that is blocked gets its button hidden, dimmed and made not clickable.
     */
    private fun updateNavigationButtons() {
        if (canNavigate(-1)) {
            binding?.buttonPrevious?.isClickable = true
            binding?.buttonPrevious?.alpha = 1.0f
            binding?.buttonPrevious?.visibility = View.VISIBLE
        } else {
            binding?.buttonPrevious?.isClickable = false
            binding?.buttonPrevious?.alpha = 0.5f
            binding?.buttonPrevious?.visibility = View.INVISIBLE
        }

        if (canNavigate(1)) {
            binding?.buttonNext?.isClickable = true
            binding?.buttonNext?.alpha = 1.0f
            binding?.buttonNext?.visibility = View.VISIBLE
        } else {
            binding?.buttonNext?.isClickable = false
            binding?.buttonNext?.alpha = 0.5f
            binding?.buttonNext?.visibility = View.INVISIBLE
        }
    }


    /**
     * Compares month-year values only: format and reparse truncate each date to its month.
     * Example: events from March to May with May shown blocks Next, because May is not after May.
     */
    private fun canNavigate(value: Int) : Boolean{
        var startDate: Date? = null
        var endDate: Date? = null
        try {
            // With no events, or an event without a date, the !! throws; the catch then falls
            // through to true, so navigation is unrestricted.
            startDate =
                Constants.getMonthYearFormat().parse(Constants.getMonthYearFormat().format(events.minByOrNull { it.date!! }?.date!!))
            endDate =
                Constants.getMonthYearFormat().parse(Constants.getMonthYearFormat().format(events.maxByOrNull { it.date!! }?.date!!))
            val today =
                Constants.getMonthYearFormat().parse(Constants.getMonthYearFormat().format(calendar.time))
            // Allow Next if end date is available in future
            if (value == 1 && endDate?.after(today) != true) return false
            // Allow Prev if start date is in past
            if (value == -1) return startDate?.before(today) == true
        } catch (e: java.lang.Exception) {
        }
        // Reached after an exception, for an allowed Next, or for any value other than 1 or -1.
        return true
    }

    /**
     * Keeps the first event of each type in the order of the events list, then sorts the result by
     * type.
     */
    private fun getLegends() : MutableList<CalendarEvent> {
        val legends = mutableListOf<CalendarEvent>()
        val legendTypes : HashSet<EventType> =
            HashSet()
        events.forEach {
            if (legendTypes.add(it.type))
                legends.add(it)
        }
        legends.sortBy { it.type }
        return legends
    }

    /**
     * Moves the grid to the given date's month, selects that date, and redraws the grid and
     * legends.
     */
    private fun setFirstDeliveryMonth(date: Date) {
        val month = DateFormat.format("MM", date) as String
        val year = DateFormat.format("yyyy", date) as String

        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month.toInt() - 1)
        calendar.set(Calendar.YEAR, year.toInt())
        this@MCCalendarView.selectedDate = date;
        this@MCCalendarView.refreshGrid()
        this@MCCalendarView.updateLegends()
    }

    /**
     * canNavigate is checked again here because a blocked button is only hidden, and the button
     * state is refreshed after the move.
     */
    private fun onNextClick(view: View) {
        if (canNavigate(1)) {
            shiftMonth(1)
            updateNavigationButtons()
        }
    }

    private fun onPreviousClick(view: View) {
        if (canNavigate(-1)) {
            shiftMonth(-1)
            updateNavigationButtons()
        }
    }

    /**
     * Nothing happens until a date is selected.
     */
    private fun onSaveClick(view: View) {
        selectedDate?.let {
            selectionCallback?.onDateSelected(it, binding?.selectedDateText?.text.toString())
        }
    }

    /**
     * The adapter calls this for an ordinary day tap.
     */
    private fun onDaySelectionCallback(day: CalendarDay, index: Int) {
        selectDay(day, index)
    }

    /**
     * The adapter calls this for a tap on a delivery date.
     */
    private fun updateDeliveryDate(day: CalendarDay, index: Int) {
        selectDeliveryDate(day,index)
    }


    companion object {
        /**
         * Formats and parses with the same pattern to drop fields the pattern lacks, such as time
         * of day; on a parse error it returns the input unchanged.
         */
        @JvmStatic
        fun reformatDate(date: Date, format: String): Date {
            return try {
                val ft = SimpleDateFormat(format, Locale.getDefault())
                ft.parse(ft.format(date))!!
            } catch (e: Exception) {
                e.printStackTrace()
                date
            }
        }

        /**
         * Returns "NA" for a negative index or one past the end of the list.
         */
        @JvmStatic
        fun monthName(monthIndex: Int, months: List<String>): String {
            return if ((monthIndex >= 0 && months.size > monthIndex))
                months[monthIndex]
            else
                "NA"
        }

        /**
         * Compares day, month and year after truncating both dates through the same pattern.
         */
        @JvmStatic
        fun isToday(date: Date): Boolean {
            val ft = SimpleDateFormat("yyyy-dd-MM", Locale.getDefault())
            val today = ft.parse(ft.format(Date()))
            val otherDay: String = ft.format(date)
            return today?.equals(ft.parse(otherDay)) ?: false
        }

        /**
         * Compares the month index only, not the year, using the device default Calendar.
         */
        @JvmStatic
        fun isInMonth(date: Date, currentMonth: Int): Boolean {
            val calendar = Calendar.getInstance()
            calendar.time = date
            val month = calendar[Calendar.MONTH]
            return currentMonth == month
        }

        /**
         * False when either date is null; otherwise true only for equal millis.
         */
        @JvmStatic
        fun areSameDate(date1: Date?, date2: Date?): Boolean {
            return date1?.let { date2?.let { i -> date1 == date2 } } ?: false
        }

    }
}
