package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionModel

/**
 * Supplies a key per list index; an index outside items throws before any key is returned.
 */
internal class OrderHeaderItemKey(
    private val items: List<BottomSheetSelectionModel>,
) : (Int) -> Any? {
    fun itemKey(index: Int): Any? {
        // The item is read, but every entry shares the same (null) value.
        items[index]
        return null
    }

    override fun invoke(index: Int): Any? {
        return itemKey(index)
    }
}
