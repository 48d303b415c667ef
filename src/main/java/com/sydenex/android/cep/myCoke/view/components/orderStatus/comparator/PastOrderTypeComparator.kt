package com.sydenex.android.cep.myCoke.view.components.orderStatus.comparator

import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel
import java.util.Comparator

/**
 * Comparator that sorts two OrderStatusModel based on the index of their status type.
 * If they have the same status type, the order will be based on the date. An item with no date will
 * be treated as "larger" than ones that have a date.
 */
class PastOrderTypeComparator : Comparator<OrderStatusModel> {

    override fun compare(order1: OrderStatusModel, order2: OrderStatusModel): Int {
        if (order1.statusType.index == order2.statusType.index) {
            // An empty date on order1 sorts it after order2, unless order2's date is empty too.
            if (order1.date.isEmpty()) {
                return if (order2.date.isEmpty()) 0 else 1
            }
            if (order2.date.isEmpty()) {
                return -1
            }
            val orderDate1 = Constants.getIsoDateFormat().parse(order1.date)
            val orderDate2 = Constants.getIsoDateFormat().parse(order2.date)
            // If the first date parses to null, the pair counts as equal.
            return orderDate1?.compareTo(orderDate2) ?: 0
        }
        // When the types differ, only the index decides the order and dates are ignored.
        return order1.statusType.index.compareTo(order2.statusType.index)
    }

}
