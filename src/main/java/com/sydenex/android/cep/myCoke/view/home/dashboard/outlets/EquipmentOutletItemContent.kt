/*
 * Renders one equipment outlet row of a lazy list: the index picks an item from the list, and the
 * fragment's ListItem draws it with EquipmentOutletConsumer.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sydenex.android.cep.myCoke.model.uimodels.OutletUIModel

class EquipmentOutletItemContent(
    private val items: List<OutletUIModel>,
    private val fragment: OutletsFragment
) {

    @Composable
    operator fun invoke(receiver: LazyItemScope, index: Int) {
        val item = items[index]
        with(fragment) {
            ListItem(item, EquipmentOutletConsumer)
        }
    }

}
