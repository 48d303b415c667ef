/*
 * Holds a labelled date range whose end date may be null.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import java.util.Date

class DateRangeItem(val label: String,
    val startDate: Date,
    val endDate: Date?)
