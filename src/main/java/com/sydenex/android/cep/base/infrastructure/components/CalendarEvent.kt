/*
 * An event on a calendar day; the grid adapter sets and clears the mutable isSelectedDeliveryDate
 * flag when a day is clicked.
 */
package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.runtime.internal.StabilityInferred

import java.util.Date

@StabilityInferred(parameters = 0)
data class CalendarEvent(
    val type: EventType,
    val label: String,
    val date: Date,
    val data: String,
    val colorResourceId: Int,
    var isSelectedDeliveryDate: Boolean
)
