/*
 * Lists the order tracking states: data loaded, loading, an error with its exception, no results,
 * or cancelled.
 */
package com.sydenex.android.cep.myCoke.view.components.orderInformation

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel

sealed class OrderTrackingStatusState {
    class Available(val orders: OrderStatusModel) : OrderTrackingStatusState()
    object Loading : OrderTrackingStatusState()
    class Error(val exception: FCException) : OrderTrackingStatusState()
    object NoResults : OrderTrackingStatusState()
    object Cancel : OrderTrackingStatusState()
}
