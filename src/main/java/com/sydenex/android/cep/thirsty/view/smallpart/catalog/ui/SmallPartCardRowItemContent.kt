/*
 * Renders one part row of a lazy list: it takes the part at the given index, keys the composition
 * by its product code, and passes it to the activity's PartCardRowItem. Toggles go through a
 * remembered handler that calls onToggle and also writes toggleState, a state object shared by
 * every row this instance builds.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember

import com.sydenex.android.cep.myCoke.model.uimodels.SmallPartUiState

class SmallPartCardRowItemContent(
    private val items: List<SmallPartUiState>,
    private val activity: SmallPartActivity,
    private val onToggle: (Boolean) -> Unit,
    private val onAction: (Int, Boolean) -> Unit,
    private val selectedState: MutableState<Boolean>,
    private val listState: LazyListState,
    private val toggleState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {

        val part = items[index]

        key(part.productCode) {

            // Remembered with only onToggle as the key, so a new handler is built when that
            // callback changes, but not when another toggleState is passed.
            val onToggleHandler = remember(onToggle) {
                SmallPartToggleHandler(
                    onToggle,
                    toggleState
                )
            }

            activity.PartCardRowItem(
                item = part,
                onToggle = onToggleHandler,
                onAction = onAction,
                index = index,
                selectedState = selectedState,
                listState = listState
            )

        }

    }

}
