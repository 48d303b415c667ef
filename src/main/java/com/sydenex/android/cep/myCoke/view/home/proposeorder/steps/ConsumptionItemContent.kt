/*
 * Renders one proposed-order row in a lazy list. It looks up the item by index and wraps the row's
 * composition in a key on the item's sku. It then passes ConsumptionCardRow the stored callbacks,
 * list state, title and index.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import com.sydenex.android.cep.myCoke.model.uimodels.ProposedOrderData

class ConsumptionItemContent(
    private val items: List<ProposedOrderData>,
    private val onChanged: (Boolean) -> Unit,
    private val onItemClick: (Int, ProposedOrderData) -> Unit,
    private val listState: LazyListState,
    private val title: String
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val data = items[index]
        // Keying by sku keeps the row's remembered state tied to this item rather than to its
        // position.
        key(data.sku) {
            // remember(onChanged) keeps one wrapper lambda across recompositions until onChanged
            // changes, so the row receives a stable callback.
            val onChangedCallback = remember(onChanged) { { value: Boolean -> onChanged(value) } }
            ConsumptionCardRow(
                data = data,
                onChanged = onChangedCallback,
                onItemClick = onItemClick,
                listState = listState,
                index = index,
                title = title
            )
        }
    }
}
