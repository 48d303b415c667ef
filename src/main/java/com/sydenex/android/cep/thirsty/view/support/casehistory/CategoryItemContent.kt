/*
 * Draws one category row of a lazy list as a radio-button item, selected when its index matches
 * the first value of the shared pair state; a click runs a SelectCategoryAction.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class CategoryItemContent(
    val items: List<String>,
    val screen: CaseHistoryFilterScreen,
    val state: MutableState<Pair<Int, Int>>,
    val state1: MutableState<Int>
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val category = items[index]
        val isSelected = index == state.value.first
        screen.renderRadioButtonListItem(
            text = category,
            isSelected = isSelected,
            onItemClick = remember(state, index, screen, category, state1) {
                SelectCategoryAction(state, index, screen, category, state1)
            }
        )
    }
}
