/*
 * Models the order tracking status view as a sealed set of states, so a when over them can cover
 * every case without an else branch.
 */
package com.sydenex.android.cep.myCoke.view.home.order

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel

/** States of the order tracking status view. */
sealed class OrderTrackingStatusState() {
    object Loading: OrderTrackingStatusState()

    object NoResults: OrderTrackingStatusState()

    /**
     * Only this state carries order data, as one OrderStatusModel.
     */
    class Available(val orders: OrderStatusModel): OrderTrackingStatusState()

    class Error(val exception: FCException): OrderTrackingStatusState()

    object Cancel: OrderTrackingStatusState()
}
