/*
 * Lists the two kinds of order header selection: by status or by date range.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

enum class OrderHeaderSelectionType { STATUS, DATE_RANGE }
