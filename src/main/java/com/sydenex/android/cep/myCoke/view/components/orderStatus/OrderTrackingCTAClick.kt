/*
 * Callback invoked with the order when its tracking CTA is clicked.
 */
package com.sydenex.android.cep.myCoke.view.components.orderStatus

interface OrderTrackingCTAClick {
    fun onCtaClick(order: OrderStatusModel)
}
