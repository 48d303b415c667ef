/*
 * Renders the order status section inside a lazy list item and makes its click set the shared
 * header selection state to STATUS.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class StatusSelectionItem(
    private val headerSelectionType: MutableState<OrderHeaderSelectionType?>,
    private val model: OrderHistoryViewModel,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        // Remembered per state object, so OrderStatusSection receives the same click handler
        // across recompositions.
        val onStatusClick = remember(headerSelectionType) { { selectStatusType(headerSelectionType) } }
        OrderStatusSection(onStatusClick, model)
    }

    companion object {
        private fun selectStatusType(state: MutableState<OrderHeaderSelectionType?>) {
            state.value = OrderHeaderSelectionType.STATUS
        }
    }
}
