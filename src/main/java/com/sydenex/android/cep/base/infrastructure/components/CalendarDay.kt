/*
 * One calendar grid cell; the grid adapter shows it blank when the label is empty or the date is
 * null.
 */
package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.runtime.internal.StabilityInferred

import java.util.Date

@StabilityInferred(parameters = 0)
data class CalendarDay(
    val day: Int? = 0,
    val label: String? = "",
    val date: Date? = null,
    val eventList: List<CalendarEvent>? = listOf(),
    val dayOutOfCurrentMonth: Boolean = false
)
