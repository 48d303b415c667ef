/*
 * Draws one lazy-list row, choosing the tile by the item's subtype and passing the shared click
 * callback on. The selection is read from a shared int state, so setting that state changes which
 * category tile shows as selected.
 */
package com.sydenex.android.cep.thirsty.view.est.category

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentCategory

class ItemsIndexedItemContent(
    private val list: List<EquipmentCategory>,
    private val fragment: EquipmentTypeSelectionFragment,
    private val onClick: (index: Int) -> Unit,
    private val selectedState: MutableIntState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (val data = list[index]) {
            is EquipmentCategory.EquipmentCategoryUiState -> {
                // Only this branch compares against the selected index; the tile is marked
                // selected when the index equals the state's value.
                fragment.CategoryTile(
                    state = data,
                    index = index,
                    isSelected = selectedState.intValue == index,
                    onClick = onClick
                )
            }
            is EquipmentCategory.EquipmentNotListedUiState -> {
                // This tile is always passed isSelected = false, whatever the selection state
                // holds.
                fragment.CategoryNotListedTile(
                    state = data,
                    index = index,
                    isSelected = false,
                    onClick = onClick
                )
            }
        }
    }
}
