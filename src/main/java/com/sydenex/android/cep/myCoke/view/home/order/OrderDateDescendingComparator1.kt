/*
 * Orders OrderStatusModel items newest first by passing orderDate to compareValues in reversed
 * order.
 */
package com.sydenex.android.cep.myCoke.view.home.order

import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel

private class OrderDateDescendingComparator1 : Comparator<OrderStatusModel> {
    override fun compare(o1: OrderStatusModel, o2: OrderStatusModel): Int {
        return compareValues(o2.orderDate, o1.orderDate)
    }
}
