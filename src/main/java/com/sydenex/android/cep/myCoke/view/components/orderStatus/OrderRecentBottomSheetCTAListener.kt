/*
 * Callbacks for a recent-order bottom sheet: pick an order, or dismiss.
 */
package com.sydenex.android.cep.myCoke.view.components.orderStatus

interface OrderRecentBottomSheetCTAListener {
    fun onOrderSelected(items: OrderStatusModel)
    fun onDismiss()
}
