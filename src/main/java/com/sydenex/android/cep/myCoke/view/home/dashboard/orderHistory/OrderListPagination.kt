/*
 * Collects last-visible list positions and asks the view model for the next page of orders once
 * that position reaches the last order. A request is made only if the model has more orders and no
 * load is running, judged both by the model and by the isLoading flag given at construction.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel
import com.sydenex.android.loggingsdk.util.LogUtil

import kotlinx.coroutines.flow.FlowCollector

internal class OrderListPagination(
    private val orders: List<OrderStatusModel>,
    private val model: OrderHistoryViewModel,
    private val isLoading: Boolean,
) : FlowCollector<Int?> {
    suspend fun checkPagination(lastVisible: Int?) {
        val lastIndex = orders.lastIndex
        val lastOrder = lastIndex + 3
        // Request the next page once the last order has become visible.
        if (lastVisible != null &&
            lastVisible >= lastIndex &&
            model.hasMoreOrders &&
            !model.isLoading &&
            !isLoading
        ) {
            // With 20 orders lastIndex is 19, so a last visible position of 19 or more triggers
            // this call. An empty list gives -1, so any non-null position qualifies.
            model.loadOrders(true)
        }
        LogUtil.i("Pagination check: lastVisible=$lastVisible lastOrder=$lastOrder")
    }

    override suspend fun emit(value: Int?) {
        checkPagination(value)
    }
}
