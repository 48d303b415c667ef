/*
 * Shows the order status bottom sheet, filled from the view model's status items and selected
 * index. Choosing an entry looks up the status at that index, stores it in the view model and then
 * clears the shared header selection state. Dismissing the sheet only clears that state and leaves
 * the stored status unchanged.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.sydenex.android.cep.R

internal class OrderHeaderSheetItem(
    private val model: OrderHistoryViewModel,
    private val headerSelectionType: MutableState<OrderHeaderSelectionType?>,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        val title = stringResource(R.string.order_history_order_status_modal_title)
        val items = model.statusItems
        val selectedIndex = model.indexOfSelectedStatus
        // Keyed on both model and state, so the sheet receives a stable callback until either
        // object is replaced.
        val onSelect = remember(model, headerSelectionType) {
            { index: Int -> selectOrderStatusAt(model, headerSelectionType, index) }
        }
        val onDismiss = remember(headerSelectionType) { { clearHeaderSelection(headerSelectionType) } }
        OrderHeaderBottomSheet(
            title,
            onSelect,
            onDismiss,
            items,
            selectedIndex,
        )
    }

    companion object {
        private fun selectOrderStatusAt(
            model: OrderHistoryViewModel,
            state: MutableState<OrderHeaderSelectionType?>,
            index: Int,
        ) {
            // The index comes from the sheet, whose items are model.statusItems, and it is
            // resolved through the model before the selection is recorded.
            model.setSelectedStatus(model.getStatusItem(index))
            // Setting null ends the active header selection, the same reset that
            // clearHeaderSelection performs on dismiss.
            state.value = null
        }

        private fun clearHeaderSelection(state: MutableState<OrderHeaderSelectionType?>) {
            state.value = null
        }
    }
}
