/*
 * Renders one lazy-list row by looking up the entry at index and passing it, with the callbacks
 * and list state, to ConsumptionCardRowItem.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sydenex.android.cep.myCoke.model.uimodels.ProposedOrderData

@Composable
fun LazyItemScope.ConsumptionCardItemContent(
    items: List<ProposedOrderData>,
    onKeyboardVisibleChange: (Boolean) -> Unit,
    onAction: (Int, ProposedOrderData) -> Unit,
    listState: LazyListState,
    index: Int
) {
    val data = items[index]
    // The remembered wrapper keeps the same lambda across recompositions until
    // onKeyboardVisibleChange itself changes.
    ConsumptionCardRowItem(
        data = data,
        isKeyboardVisible = remember(onKeyboardVisibleChange) { { onKeyboardVisibleChange(it) } },
        onAction = onAction,
        listState = listState,
        index = index
    )
}
