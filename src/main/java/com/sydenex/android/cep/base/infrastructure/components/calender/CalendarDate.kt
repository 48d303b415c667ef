package com.sydenex.android.cep.base.infrastructure.components.calender

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.internal.StabilityInferred

/**
 * A calendar date all the way down to the day of the month.
 */
@ExperimentalMaterial3Api
@StabilityInferred(parameters = 1)
internal data class CalendarDate(
    val year: Int,
    val month: Int,
    val dayOfMonth: Int,
    val utcTimeMillis: Long
) : Comparable<CalendarDate> {
    /**
     * Ordering uses only utcTimeMillis, while the data-class equals compares all four fields.
     */
    override fun compareTo(other: CalendarDate): Int {
        return utcTimeMillis.compareTo(other.utcTimeMillis)
    }
}
