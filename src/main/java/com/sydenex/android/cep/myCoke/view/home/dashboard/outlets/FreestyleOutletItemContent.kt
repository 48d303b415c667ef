/*
 * Renders one swipeable freestyle outlet row: the index picks the item, which is passed with a
 * remove handler to the fragment's SwipeableItem.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import com.sydenex.android.cep.myCoke.model.uimodels.OutletUIModel

class FreestyleOutletItemContent(
    private val items: List<OutletUIModel>,
    private val fragment: OutletsFragment
) {

    @Composable
    operator fun invoke(
        receiver: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        // Keying on item.ids ties remembered state to the item rather than its position, so the
        // state stays with the right item when rows shift.
        key(item.ids) {
            val removeHandler = remember(fragment) { FreestyleOutletRemoveHandler(fragment) }
            with(fragment) {
                SwipeableItem(item, removeHandler)
            }
        }
    }
}
