/*
 * Renders one lazy-list row. Every index except the last index of itemsForLastIndex draws a
 * CategoryTile for items[index], and that last index draws CategoryNotListedTile instead.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.equipment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOptionUIModel

class SetupListItemContent(
    private val items: List<EquipmentOptionUIModel>,
    private val itemsForLastIndex: List<EquipmentOptionUIModel>,
    private val onClick: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // items[index] is read before the branch, so index must be within items even for the
        // not-listed row.
        val overAllAssetModel = items[index]
        // The last entry is the "not listed" option.
        if (index != itemsForLastIndex.lastIndex) {
            CategoryTile(overAllAssetModel,index, onClick)
        } else {
            CategoryNotListedTile(index, onClick)
        }
    }
}
