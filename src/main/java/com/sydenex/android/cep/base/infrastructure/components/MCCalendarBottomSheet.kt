/*
 * A bottom-sheet dialog that wraps a calendar view, inflated through data binding, with a close
 * button that dismisses the dialog. setSelection and show both forward to the same calendarView.
 * The show overload here only passes configuration to the calendar view; displaying the dialog is
 * done by the inherited no-argument show().
 */
package com.sydenex.android.cep.base.infrastructure.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.CalendarBottomsheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Date

@StabilityInferred(parameters = 0)
class MCCalendarBottomSheet(context: Context) :
    BottomSheetDialog(context, R.style.MCDBottomSheetDialog_Theme) {

    private lateinit var binding: CalendarBottomsheetBinding

    init {
        // The layout is inflated without a parent, and setContentView then attaches it to the
        // dialog.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.calendar_bottomsheet,
            null,
            false
        )
        setContentView(binding.root)
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    fun setSelection(selectedDate: Date?, isLimitedDate:Boolean) {
        // The title is shown only for limited dates and is GONE otherwise, so it takes no space.
        // The date, which may be null, is passed to the calendar view unchanged.
        if (isLimitedDate){
            binding.title.visibility = View.VISIBLE
        }else{
            binding.title.visibility = View.GONE
        }
        binding.calendarView.selectEventDate(selectedDate)
    }

    fun show(
        days: List<String>,
        months: List<String>,
        actionButtonLabel: String,
        eventList: List<CalendarEvent>,
        calendarCallback: CalendarSelectionCallback?
    ) {
        binding.calendarView.configure(
            days,
            months,
            actionButtonLabel,
            eventList,
            calendarCallback
        )
    }
}
