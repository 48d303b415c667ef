/*
 * Renders the order history date-range section inside a lazy list item and makes its click set the
 * shared header selection state to DATE_RANGE.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class DateRangeSelectionItem(
    private val headerSelectionType: MutableState<OrderHeaderSelectionType?>,
    private val model: OrderHistoryViewModel,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        // The lambda is remembered per state object, so recompositions hand OrderDateRangeSection
        // the same click handler unless headerSelectionType itself is replaced.
        val onDateRangeClick = remember(headerSelectionType) { { selectDateRangeType(headerSelectionType) } }
        OrderDateRangeSection(onDateRangeClick, model)
    }

    companion object {
        private fun selectDateRangeType(state: MutableState<OrderHeaderSelectionType?>) {
            state.value = OrderHeaderSelectionType.DATE_RANGE
        }
    }
}
