/*
 * Receives the tracking-info result for one order and publishes it to the view model's
 * orderTrackingState. Both viewModel and orderStatus are lateinit, so they must be assigned before
 * either callback runs.
 */
package com.sydenex.android.cep.myCoke.view.components.orderInformation

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel
import com.sydenex.android.loggingsdk.util.LogUtil

class OrderTrackingStatusListener : Listener<OrderStatusModel>() {
    lateinit var viewModel: OrderInformationViewModel
    lateinit var orderStatus: OrderStatusModel

    override fun onError(exception: FCException) {
        LogUtil.e(
            "loadTrackingInfo for orderId:" + orderStatus.id + " failed with " +
                    exception + " returning order without update"
        )
        viewModel.orderTrackingState.postValue(OrderTrackingStatusState.Error(exception))
    }

    /**
     * Copies the fetched tracking info into the held orderStatus, changing that object itself, and
     * posts it as Available. An empty result posts NoResults and leaves orderStatus as it was.
     */
    override fun onSuccess(result: OrderStatusModel) {
        if (result.trackingInfo.isNotEmpty()) {
            orderStatus.trackingInfo = result.trackingInfo
            viewModel.orderTrackingState.postValue(OrderTrackingStatusState.Available(orderStatus))
        } else {
            viewModel.orderTrackingState.postValue(OrderTrackingStatusState.NoResults)
        }
        LogUtil.i(
            "loadTrackingInfo for orderId:" + orderStatus.id +
                    " order found on the list. Updating value and returning order updated"
        )
    }
}
