/*
 * Models the order track history screen as loading, no results, a list of OrderStatusModel, or an
 * FCException; the sealed class lets a when over it skip an else branch.
 */
package com.sydenex.android.cep.myCoke.view.home.order

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel

sealed class OrderTrackHistoryState {
    object Loading : OrderTrackHistoryState()
    object NoResults : OrderTrackHistoryState()
    class Available(val orders: List<OrderStatusModel>) : OrderTrackHistoryState()
    class Error(val exception: FCException) : OrderTrackHistoryState()
}
