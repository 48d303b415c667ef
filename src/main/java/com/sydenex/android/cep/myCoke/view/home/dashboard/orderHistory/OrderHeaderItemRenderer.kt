/*
 * Adapts a two-argument content lambda into a function of the index alone by looking up items at
 * that index and passing both to content. An out-of-range index throws.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionModel

internal class OrderHeaderItemRenderer(
    private val content: (Int, BottomSheetSelectionModel) -> Any,
    private val items: List<BottomSheetSelectionModel>,
) : (Int) -> Any {
    fun renderItem(index: Int): Any {
        return content(index, items[index])
    }

    override fun invoke(index: Int): Any {
        return renderItem(index)
    }
}
