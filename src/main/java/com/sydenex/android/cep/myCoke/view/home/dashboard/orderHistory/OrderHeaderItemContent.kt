/*
 * Draws one entry of an order header selection list. The entry is marked selected when its
 * position equals selectedIndex, and its click is routed through an OrderHeaderSelectAction bound
 * to that position.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionModel

internal class OrderHeaderItemContent(
    private val items: List<BottomSheetSelectionModel>,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws IndexOutOfBoundsException.
        val item = items[index]
        val isSelected = index == selectedIndex
        // Keyed on onSelect and index, so a row keeps the same action object across
        // recompositions.
        val onClick = remember(onSelect, index) { OrderHeaderSelectAction(onSelect, index) }
        OrderHeaderItem(item, isSelected, onClick)
    }
}
