/*
 * Reports the tracking lookup for one order through viewModel._trackingStatus as Available,
 * NoResults or Error, using postValue so callbacks may arrive off the main thread.
 */
package com.sydenex.android.cep.myCoke.view.home.order

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel
import com.sydenex.android.loggingsdk.util.LogUtil

internal class OrderTrackingStatusListener(
    private val orderStatus: OrderStatusModel,
    private val viewModel: OrderViewModel
) :
    Listener<OrderStatusModel>() {
    override fun onError(exception: FCException) {
        LogUtil.e("loadTrackingInfo for orderId:${orderStatus.id} failed with $exception returning order without update")
        viewModel._trackingStatus.postValue(
            OrderTrackingStatusState.Error(exception))

    }

    override fun onSuccess(result: OrderStatusModel) {
        if(result.trackingInfo.isNotEmpty()){
            // The passed-in orderStatus is updated in place before posting, so the Available state
            // carries the new info and any other holder of that instance sees it too.
            orderStatus.trackingInfo = result.trackingInfo
            viewModel._trackingStatus.postValue(
                OrderTrackingStatusState.Available(orderStatus))
        }else{
            viewModel._trackingStatus.postValue(
                OrderTrackingStatusState.NoResults)
        }
        // Logged on both branches, even when NoResults was posted.
        LogUtil.i("loadTrackingInfo for orderId:${orderStatus.id} order found on the list. Updating value and returning order updated")
    }
}
