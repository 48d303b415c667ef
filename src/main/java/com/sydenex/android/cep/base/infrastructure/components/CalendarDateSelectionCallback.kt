/*
 * Callback that receives a picked date and its simple-format text.
 */
package com.sydenex.android.cep.base.infrastructure.components

import java.util.Date

interface CalendarDateSelectionCallback {
    fun onDateSelected(date: Date, dateInSimpleFormat: String)
}
