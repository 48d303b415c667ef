/*
 * Receives taps from recent-order rows: open details, or track.
 */
package com.sydenex.android.cep.myCoke.view.components.orderStatus

interface OrderRecentTracking {
    fun onOrderDetailsClicked(orderStatusModel: OrderStatusModel)
    fun onTrackOrderClicked(orderStatusModel: OrderStatusModel)
}
