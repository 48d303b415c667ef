/*
 * Draws one status row of a lazy list as a radio-button item, selected when its index matches the
 * second value of the shared pair state; a click runs a SelectStatusAction.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class StatusItemContent(
    val items: List<String>,
    val screen: CaseHistoryFilterScreen,
    val state: MutableState<Pair<Int, Int>>,
    val state1: MutableState<Int>
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val status = items[index]
        val isSelected = index == state.value.second
        screen.renderRadioButtonListItem(
            text = status,
            isSelected = isSelected,
            onItemClick = remember(state, index, screen, status, state1) {
                SelectStatusAction(index, state, screen, status, state1)
            }
        )
    }
}
