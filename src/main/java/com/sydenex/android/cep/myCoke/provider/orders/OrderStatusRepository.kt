/*
 * Fetches an order's status through PostOrderStatusOperation and turns it into tracking info on an
 * OrderStatusModel. loadTrackingInfo checks a 61-day window and either requests tracking through
 * fetchOrderStatus or marks the order as done. fetchOrderStatus starts a performance trace and
 * switches the shared NetworkEngine connection settings. handleStatusResult stops the trace and
 * restores the default settings on both outcomes. The single shared instance holds no state of its
 * own.
 */
package com.sydenex.android.cep.myCoke.provider.orders

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.base.TokenManager
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.OrderDetails
import com.sydenex.android.cep.myCoke.model.OrderStatusResponseModelV2
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.datamodels.TrackingInfo
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkEngine
import com.google.firebase.perf.metrics.Trace
import java.util.Calendar

class OrderStatusRepository {

    /**
     * Shared callback for fetchOrderStatus. It assumes a Success carries
     * OrderStatusResponseModelV2 and a Failure carries FCException; a Success with null results is
     * reported as onSuccess(null).
     */
    private fun handleStatusResult(
        trace: Trace,
        listener: Listener<OrderDetails>,
        result: APIResult<*, *>
    ) {
        // Restores the defaults that fetchOrderStatus replaced before either branch runs, so
        // success and failure both leave the default settings in place.
        NetworkEngine.setConnectionSettings(AppUtility.getDefaultConnectionSettings())
        when (result) {
            is Success<*> -> {
                trace.stop()
                (result.data as OrderStatusResponseModelV2).results?.let { orderStatusResponse ->
                    listener.onSuccess(OrderDetails(orderStatusResponse))
                } ?:  listener.onSuccess(null)
            }
            is Failure<*> -> {
                trace.stop()
                listener.onError(result.failure as FCException)
            }
        }
    }

    fun fetchOrderStatus(orderId: String, orderReferenceId: String, listener: Listener<OrderDetails>) {
        LogUtil.i("getOrderStatus: for orderId:$orderId")
        val trace = APIMonitoring.getInstance().startTrace("GetOrderStatusOperation")
        // NetworkEngine settings are global, so this swap applies to other requests as well until
        // handleStatusResult restores the defaults.
        NetworkEngine.setConnectionSettings(AppUtility.buildConnectionSettings())
        // Only orderReferenceId goes into the request; orderId is used just in the log line.
        PostOrderStatusOperation( RestAPIAuthenticator(TokenManager.getInstance()),
            NetworkEngine.getInstance(), orderReferenceId) { result ->
                handleStatusResult(trace, listener, result)
            }.call()
    }

    fun loadTrackingInfo(orderToUpdate: OrderStatusModel, listener: Listener<OrderStatusModel>) {
        LogUtil.i("loadTrackingInfo for orderId:${orderToUpdate.id} ")
        when {
            // Orders outside the window skip the network call but are still marked
            // trackingInfoUpdated and returned unchanged.
            isWithinTrackingWindow(orderToUpdate) -> {
                requestTrackingInfo(orderToUpdate, listener)
            }
            else -> {
                LogUtil.i("order status: ${orderToUpdate.address} don't match the status to get the tracking code.")
                orderToUpdate.trackingInfoUpdated = true
                listener.onSuccess(orderToUpdate)
            }
        }
    }

    fun requestTrackingInfo(orderToUpdate: OrderStatusModel, listener: Listener<OrderStatusModel>) {
        fetchOrderStatus(orderToUpdate.id, orderToUpdate.orderReferenceId, object :
                Listener<OrderDetails>() {
                // On error, trackingInfoUpdated is not touched before the error is passed on.
                override fun onError(exception: FCException) {
                    LogUtil.e("loadOrderStatus getOrderStatus for orderId:${orderToUpdate.id} failed $exception")
                    listener.onError(exception)
                }

                // A null result still marks the order as updated but keeps its existing
                // trackingInfo. Null entries in the list become a TrackingInfo with an empty code
                // and URL.
                override fun onSuccess(result: OrderDetails?) {
                    LogUtil.i("loadOrderStatus getOrderStatus for orderId:${orderToUpdate.id} finished with success")
                    orderToUpdate.trackingInfoUpdated = true
                    if (result != null) {
                        orderToUpdate.trackingInfo = result.trackingInfo.map {
                            TrackingInfo(it?.trackingCode ?: "", it?.trackingURL ?: "")
                        }
                    }
                    listener.onSuccess(orderToUpdate)
                }
            })
    }

    /**
     * True only if the parsed order date is strictly after the moment 61 days before now. An order
     * from 60 days ago passes, one from 62 days ago does not, and a null parse result gives false.
     */
    fun isWithinTrackingWindow(orderStatus: OrderStatusModel): Boolean {
        // Only orders placed within the last 61 days get tracking info
        val trackingDays = -61

        val calendar = Calendar.getInstance()
        // Adding a negative day count moves the calendar back from the current time while keeping
        // the time of day.
        calendar.add(Calendar.DATE, trackingDays)

        val trackingTimeLimit = calendar.time
        val orderDate = Constants.getIsoDateFormat().parse(orderStatus.orderDate)

        return orderDate?.after(trackingTimeLimit) == true
    }

    companion object {
        /**
         * Created eagerly with the companion object and returned by every getInstance call.
         */
        private val instance: OrderStatusRepository = OrderStatusRepository()

        fun getInstance(): OrderStatusRepository {
            return instance
        }
    }
}
