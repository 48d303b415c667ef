package com.sydenex.android.cep.base.infrastructure.components

import java.util.Date

/**
 * Callback that receives a chosen date and its simple-format string.
 */
interface CalendarSelectionCallback {
    fun onDateSelected(date: Date, dateInSimpleFormat: String)
}
