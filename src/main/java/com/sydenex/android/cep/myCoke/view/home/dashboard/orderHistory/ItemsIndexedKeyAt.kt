package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel

class ItemsIndexedKeyAt(
    val items: List<OrderStatusModel>
) : Function1<Int, Any?> {
    // Reads the item at the index but provides no value for it.
    fun keyAt(index: Int): Any? {
        // Still throws IndexOutOfBoundsException for an out-of-range index, even though null is
        // returned otherwise.
        items.get(index)
        return null
    }

    override fun invoke(p1: Int): Any? {
        return keyAt(index = p1)
    }
}
