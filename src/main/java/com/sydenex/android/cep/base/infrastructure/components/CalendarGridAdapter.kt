/*
 * Drives a RecyclerView calendar grid from one list of CalendarDay items, where positions 0 to 6
 * are header cells that show only a label and every later position is a day cell. Day cells style
 * themselves from their events and share the list's isSelectedDeliveryDate flags: a click clears
 * the flag on every event, sets it on the clicked day's first event and calls selectionCallback.
 * The adapter does not rebind after a click, so a marked event only gets its look, and fires
 * updateDeliveryDate, when its cell is next bound.
 */
package com.sydenex.android.cep.base.infrastructure.components

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.sydenex.android.cep.R

import kotlin.math.roundToInt

/**
 * data must start with the seven header entries, because the view types and setSelectedIndex both
 * assume that offset; both callbacks receive the adapter position, not a day-only index.
 */
@StabilityInferred(parameters = 0)
class CalendarGridAdapter(
    private var data: List<CalendarDay>,
    val selectionCallback: (CalendarDay, Int) -> Unit,
    val updateDeliveryDate: (CalendarDay, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var selectedIndex: Int = -1
    private val HEADER_VIEW_TYPE = 0
    private val DAY_VIEW_TYPE = 1

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The first seven positions are headers whatever the items hold, so position 7 is the first
     * day cell.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position <= 6) {
            HEADER_VIEW_TYPE
        } else {
            DAY_VIEW_TYPE
        }
    }

    /**
     * Drops the seven header positions from the adapter position, e.g. position 10 becomes 3.
     */
    fun setSelectedIndex(newIndex: Int) {
        this.selectedIndex = newIndex - 7
    }

    /**
     * Header holders only copy the label; day holders get the item and its position, which their
     * click and update callbacks pass on.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DayViewHolder) {
            holder.bind(data[position], position)
        }

        if (holder is HeaderViewHolder) {
            holder.headerText.text = data[position].label
        }
    }

    /**
     * Headers use the item_day layout and day cells use item_calendar_grid; both layouts provide a
     * txt_day view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == HEADER_VIEW_TYPE) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_day, parent, false)
            return HeaderViewHolder(itemView)
        }

        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_calendar_grid, parent, false)
        return DayViewHolder(itemView)
    }

    /**
     * Holders are recycled, so bind resets each property an earlier day may have changed before
     * styling the new one.
     */
    inner class DayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val dayText: FCTextView = view.findViewById(R.id.txt_day)
        private val offDayText: FCTextView = view.findViewById(R.id.txt_off_day)
        private val parentLayout: ConstraintLayout = view.findViewById(R.id.constraint_parent)
        private val middleLine: View = view.findViewById(R.id.line_middle)

        private val constraintSet = ConstraintSet()
        /**
         * Captured at creation, before any bind changes them, so later binds can put the layout's
         * original backgrounds back.
         */
        private val defaultBackground = view.background
        private val defaultDayTextBackground = dayText.background

        fun bind(calendarDay: CalendarDay, index: Int) {
            // Cloned from the current layout on every bind so the ratio change is applied on top
            // of the layout's present constraints.
            constraintSet.clone(parentLayout)

            // Set again on each bind so the listener captures this holder's current day and
            // position.
            itemView.setOnClickListener {
                // Days without events, or outside the current month, ignore clicks.
                if (calendarDay.eventList
                        .isNullOrEmpty() || calendarDay.dayOutOfCurrentMonth
                ) {
                    return@setOnClickListener
                }

                // Clears the flag on every event in the list first, so after the click at most the
                // one event marked below is selected.
                for (day in data) {
                    for (event in day.eventList.orEmpty()) {
                        event.isSelectedDeliveryDate = false
                    }
                }

                // indexOf uses data-class equality, so the first entry equal to the clicked day
                // gets its first event marked; the check above guarantees that list is not empty.
                data.indexOf(calendarDay).let { calendarDayIndex ->
                    data[calendarDayIndex].eventList?.getOrNull(0)
                        ?.apply { isSelectedDeliveryDate = true }
                }

                // index is the adapter position, so the first day cell reports 7.
                selectionCallback.invoke(calendarDay, index)
            }

            dayText.text = data[index].label
            // Resets the text background on each bind so a today circle from an earlier day does
            // not stay on a recycled cell.
            dayText.background = defaultDayTextBackground

            // A day with no label or no date is a blank filler: zero margins, empty text, a
            // visible middle line and the default look, returning before any event styling.
            if (calendarDay.label.isNullOrEmpty() || calendarDay.date == null) {
                constraintSet.setDimensionRatio(dayText.id, "h,1:1")
                var layoutparams = parentLayout.layoutParams as ViewGroup.MarginLayoutParams
                layoutparams.marginStart = 0
                layoutparams.marginEnd = 0
                layoutparams.bottomMargin = 0
                layoutparams.topMargin = 0

                // Copies dayText's current params into a new ConstraintLayout.LayoutParams,
                // changes its margins and assigns it back so the view picks up the new margins.
                layoutparams =
                    ConstraintLayout.LayoutParams(dayText.layoutParams) as ViewGroup.MarginLayoutParams
                layoutparams.setMargins(0, 0, 0, 0)
                dayText.layoutParams = layoutparams

                dayText.text = ""

                layoutparams =
                    ConstraintLayout.LayoutParams(middleLine.layoutParams) as ViewGroup.MarginLayoutParams
                layoutparams.setMargins(0, 0, 0, 0)
                middleLine.layoutParams = layoutparams

                // Applies the cloned set, including the 1:1 height ratio, after the margin
                // changes.
                constraintSet.applyTo(parentLayout)
                middleLine.isVisible = true
                itemView.rootView.background = defaultBackground
                itemView.rootView.elevation = 0f
                itemView.rootView.alpha = 1f
                offDayText.isVisible = false
                return
            }

            // Real days get a margin_1 gap around the cell and margin_6 around the text, both
            // rounded to whole pixels.
            val cellMargin = itemView.context.resources.getDimension(R.dimen.margin_1).roundToInt()
            constraintSet.setDimensionRatio(dayText.id, "h,1:1")
            var layoutparams = parentLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutparams.marginStart = cellMargin
            layoutparams.marginEnd = cellMargin
            layoutparams.bottomMargin = cellMargin
            layoutparams.topMargin = cellMargin

            layoutparams =
                ConstraintLayout.LayoutParams(dayText.layoutParams) as ViewGroup.MarginLayoutParams
            val margin = itemView.context.resources.getDimension(R.dimen.margin_6).roundToInt()
            layoutparams.setMargins(margin, margin, margin, margin)
            dayText.layoutParams = layoutparams

            constraintSet.applyTo(parentLayout)
            middleLine.isVisible = false

            // Plain days get grey medium text, no off-day label, a background that marks days
            // outside the current month, and a circle behind today's number.
            if (calendarDay.eventList.isNullOrEmpty()) {
                itemView.rootView.alpha = 1f
                offDayText.isVisible = false

                if (calendarDay.dayOutOfCurrentMonth) {
                    itemView.rootView.setBackgroundResource(R.color.calendar_day_out_of_current_month)
                } else {
                    itemView.rootView.setBackgroundResource(R.drawable.calendar_view_shape_no_stroke)
                }

                itemView.rootView.elevation = 0f
                dayText.setTextColor(
                    itemView.context.resources.getColor(
                        R.color.mc_grey_silver,
                        null
                    )
                )

                if (MCCalendarView.isToday(calendarDay.date)) {
                    dayText.setBackgroundResource(R.drawable.calendar_view_shape_rounded_circle)
                }

                dayText.setCustomFont(R.string.font_unity_text_medium)
            } else {
                dayText.setTextColor(Color.BLACK)

                // Each event overwrites the previous one's styling, so with several events the
                // last one decides the colors, background, elevation and alpha.
                for (event in calendarDay.eventList.orEmpty()) {
                    when (event.type) {
                        // A marked standard delivery gets the selected background, raised
                        // elevation and white text; an unmarked one gets the stroke background and
                        // the event's own color resource.
                        EventType.STANDARD_DELIVERY -> {
                            offDayText.isVisible = false

                            // this date is the selected delivery date
                            if (event.isSelectedDeliveryDate)  {
                                itemView.rootView.setBackgroundResource(R.drawable.calendar_view_shape_selected_standard)
                                itemView.rootView.elevation = 20f
                                dayText.setTextColor(Color.WHITE)
                                // Called during binding, so it fires again each time this cell is
                                // rebound while its event stays marked.
                                updateDeliveryDate.invoke(calendarDay, index)
                            } else {
                                itemView.rootView.setBackgroundResource(R.drawable.calendar_view_shape_stroke_standard)
                                dayText.setTextColor(
                                    itemView.context.resources.getColor(
                                        event.colorResourceId,
                                        null
                                    )
                                )
                                itemView.rootView.elevation = 0f
                            }

                            dayText.setCustomFont(R.string.font_unity_text_bold)
                        }

                        // Off-day delivery shows the off-day label and uses its own selected and
                        // unselected backgrounds; the font is left as it was.
                        EventType.OFF_DAY_DELIVERY -> {
                            offDayText.isVisible = true
                            if (event.isSelectedDeliveryDate) {
                                dayText.setTextColor(Color.WHITE)
                                itemView.rootView.setBackgroundResource(R.drawable.calendar_view_selected_off_day)
                                itemView.rootView.elevation = 20f
                                updateDeliveryDate.invoke(calendarDay, index)
                            } else {
                                dayText.setTextColor(Color.BLACK)
                                itemView.rootView.setBackgroundResource(R.drawable.calendar_view_shape_no_stroke)
                                itemView.rootView.elevation = 0f
                            }
                        }

                        else -> {
                            // Other event types only change the font; the background, elevation
                            // and off-day label keep what earlier code set.
                            dayText.setCustomFont(R.string.font_unity_text_regular)
                        }
                    }

                    // Out-of-month days with events are drawn at half opacity.
                    if (calendarDay.dayOutOfCurrentMonth) {
                        itemView.rootView.alpha = 0.5f
                    } else {
                        itemView.rootView.alpha = 1f
                    }
                }
            }
        }
    }

    /**
     * Header cells only carry the txt_day text view, which onBindViewHolder fills with the item's
     * label.
     */
    inner class HeaderViewHolder(headerView: View) : RecyclerView.ViewHolder(headerView) {
        val headerText: TextView = headerView.findViewById(R.id.txt_day)
    }
}
