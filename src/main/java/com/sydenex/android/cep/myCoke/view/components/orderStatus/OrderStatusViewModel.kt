/*
 * Keeps the loaded order list, the currently selected order and errors as LiveData for the
 * order-status UI. loadOrderStatus asks OrderStatusRepository for the tracking details of one
 * order. On success it copies them onto the matching order already held in the list, so the list
 * and the selection point at the same updated object. A repository failure still publishes the
 * order to selectedOrder, just without new tracking data.
 */
package com.sydenex.android.cep.myCoke.view.components.orderStatus

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.extensions.setOrPost
import com.sydenex.android.cep.myCoke.provider.orders.OrderStatusRepository
import com.sydenex.android.loggingsdk.util.LogUtil

class OrderStatusViewModel(app: Application) : AndroidViewModel(app) {

    private val ordersData = MutableLiveData<List<OrderStatusModel>>()
    val orders: LiveData<List<OrderStatusModel>> = ordersData

    private val selectedOrderData = MutableLiveData<OrderStatusModel>()
    val selectedOrder: LiveData<OrderStatusModel> = selectedOrderData

    private val errorData = MutableLiveData<FCException>()
    val error: LiveData<FCException> = errorData

    val maxRetryCount: Int = 100
    val trackingEnabled: Boolean = true

    /**
     * Setting null rather than an empty list means observers of orders receive null.
     */
    fun clearOrders() {
        ordersData.value = null
    }

    /**
     * Matches on the index value, not the enum constant, so asking for SUBMITTED also finds an
     * IN_RETRY order (both are 0). Returns the first match, or -1 when the list is null or nothing
     * matches.
     */
    fun indexOfStatus(type: OrderStatusType): Int {
        ordersData.value?.forEachIndexed { index, orderStatusModel ->
            if (orderStatusModel.statusType.index == type.index) {
                return index
            }
        }
        return -1
    }

    fun loadOrderStatus(orderToUpdate: OrderStatusModel) {
        LogUtil.i("loadOrderStatus for orderId:${orderToUpdate.id} ")

        OrderStatusRepository.getInstance().loadTrackingInfo(
            orderToUpdate,
            object : Listener<OrderStatusModel>() {
                override fun onError(exception: FCException) {
                    LogUtil.e("loadTrackingInfo for orderId:${orderToUpdate.id} failed with $exception returning order without update")

                    selectedOrderData.setOrPost(orderToUpdate)
                }

                override fun onSuccess(result: OrderStatusModel) {

                    LogUtil.i("loadTrackingInfo for orderId:${orderToUpdate.id} finished with success")

                    val listFromMemory = ordersData.value

                    if (listFromMemory != null) {
                        val orderFromMemory =
                            listFromMemory.firstOrNull { it.id == result.id }

                        if (orderFromMemory != null) {
                            // Mutates the object inside the current list in place. orders itself
                            // emits no new value, but anyone holding that list sees the new
                            // tracking entries.
                            orderFromMemory.trackingInfo = result.trackingInfo

                            selectedOrderData.setOrPost(orderFromMemory)

                            LogUtil.i(
                                "loadTrackingInfo for orderId:${orderToUpdate.id} order found on the list. Updating value and returning order updated"
                            )
                        } else {
                            LogUtil.i(
                                "loadTrackingInfo for orderId:${orderToUpdate.id} order not found on order list. returning order updated"
                            )

                            // The fetched result is published as is, and the list stays unchanged.
                            selectedOrderData.setOrPost(result)
                        }
                    } else {
                        LogUtil.i(
                            "loadTrackingInfo for orderId:${orderToUpdate.id} no order list found. returning order updated"
                        )

                        selectedOrderData.setOrPost(result)
                    }
                }
            }
        )
    }
}
