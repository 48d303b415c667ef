/*
 * Callbacks the adapter fires when a date range, status list or outlet is picked.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import com.sydenex.android.cep.myCoke.model.Outlet

interface OrderHistoryListener {
    fun onDateRangeSelected(dateRangeItem: DateRangeItem)
    fun onStatusSelected(status: List<String>?)
    fun onOutletSelected(outlet: Outlet?)
}
