package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import android.content.Context
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel

internal class OpenStatusDetailsAction(
    private val context: Context,
    private val model: OrderStatusModel
    ) : Function0<Unit> {

    fun openStatusDetails() {
        val mediator = OrderHistoryMediator()
        // Null order and reference ids are passed as empty strings, so navigate always gets
        // non-null values. A new mediator is created on every call.
        val orderId = model.orderId ?: ""
        val referenceId = model.orderReferenceId ?: ""
        mediator.navigate(
            context = context,
            flow = "ORDER_STATUS_DETAILS",
            orderId = orderId,
            referenceId = referenceId
        )
    }

    override fun invoke() {
        openStatusDetails()
    }
}
