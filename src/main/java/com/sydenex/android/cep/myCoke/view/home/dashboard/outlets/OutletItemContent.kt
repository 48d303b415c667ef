/*
 * Renders one plain outlet row: the index picks the item, and the fragment's ListItem draws it
 * with OutletConsumer, which discards any string it receives.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sydenex.android.cep.myCoke.model.uimodels.OutletUIModel

class OutletItemContent(
    private val items: List<OutletUIModel>,
    private val fragment: OutletsFragment
) {

    @Composable
    operator fun invoke(receiver: LazyItemScope, index: Int) {
        val item = items[index]
        with(fragment) {
            ListItem(item, OutletConsumer)
        }
    }

}
