/*
 * Wraps a status-selection callback as a Function1, so a caller can remember one instance and
 * forward each selected model to it unchanged.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel

internal class OrderStatusSelectionLambda(private val onSelected: (OrderStatusModel) -> Unit) : Function1<OrderStatusModel, Unit> {
    fun onStatusSelected(orderStatusModel: OrderStatusModel) {
        onSelected(orderStatusModel)
    }

    override fun invoke(orderStatusModel: OrderStatusModel) {
        onStatusSelected(orderStatusModel)
    }
}
