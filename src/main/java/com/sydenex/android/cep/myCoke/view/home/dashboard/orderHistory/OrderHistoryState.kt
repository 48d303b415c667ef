/*
 * Models the order list screen's states: loading, with a flag to clear shown orders, loaded
 * orders, no results, or an error flagged as outlet-related.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel

sealed class OrderHistoryState {
    class Loading(val clearOrders: Boolean) : OrderHistoryState()
    class Available(val orders: List<OrderStatusModel>) : OrderHistoryState()
    class Error(val exception: FCException, val outletError: Boolean = false) : OrderHistoryState()
    object NoResults : OrderHistoryState()
}
