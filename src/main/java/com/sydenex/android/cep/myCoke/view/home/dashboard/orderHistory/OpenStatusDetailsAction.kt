/*
 * When invoked, opens the order status details screen for one order through a new
 * OrderHistoryMediator.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import android.content.Context
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel

internal class OpenStatusDetailsAction(
    private val context: Context,
    private val model: OrderStatusModel
    ) : Function0<Unit> {

    fun openStatusDetails() {
        val mediator = OrderHistoryMediator()
        // A missing id or reference id is sent as an empty string rather than null.
        val orderId = model.id ?: ""
        val referenceId = model.orderReferenceId ?: ""
        mediator.navigate(context, "ORDER_STATUS_DETAILS", orderId, referenceId)
    }

    override fun invoke() {
        openStatusDetails()
    }
}
