package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel

// Maps an item index to the value computed by [itemContent] for the item at that index.
class ItemsIndexedItemAt(
    val itemContent: (Int, OrderStatusModel) -> Any?,
    val items: List<OrderStatusModel>
) : Function1<Int, Any?> {
    /**
     * For an index outside 0 until items.size, items.get throws IndexOutOfBoundsException and
     * itemContent is never called.
     */
    fun itemAt(index: Int): Any? {
        return itemContent(index, items.get(index))
    }

    override fun invoke(p1: Int): Any? {
        return itemAt(p1)
    }
}
