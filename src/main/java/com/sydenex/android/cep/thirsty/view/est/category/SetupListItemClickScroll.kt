/*
 * Works out a pixel distance from the list's layout info and the caller's list of fully visible
 * indices, then animates the list by it. Afterwards, on the last index, it turns on the view
 * model's progress flag.
 */
package com.sydenex.android.cep.thirsty.view.est.category

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentCategory

import kotlin.math.max

// Scrolls a clicked item that is not fully visible into view.
internal suspend fun scrollToClickedItem(
    index: Int,
    listState: LazyListState,
    equipmentCategoryList: List<EquipmentCategory>,
    paddingPixel: Float,
    fragment: EquipmentTypeSelectionFragment,
    fullyVisible: State<List<Int>>
) {
    if (!fullyVisible.value.contains(index)) {
        val layoutInfo = listState.layoutInfo
        val visibleItemsInfo = layoutInfo.visibleItemsInfo
        // Example: if the first visible item has offset -40 and the viewport starts at 0, the top
        // item is cut off by 40, so this is 40.
        val differenceFromStart = if (
            fullyVisible.value.firstOrNull() ?: 0 != 0) {
            max(
                0, layoutInfo.viewportStartOffset - visibleItemsInfo[0].offset
            )
        } else {
            0
        }
        val differenceFromEnd = if (
            fullyVisible.value.lastOrNull() ?: 0 != index) {
            if (fullyVisible.value.lastOrNull() ?: 0 !=
                equipmentCategoryList.size) {
                // Example: a last visible item at offset 900 with size 200 and a viewport end of
                // 1000 sticks out by 100.
                max(
                    0,
                    visibleItemsInfo.last().offset + visibleItemsInfo.last().size
                            - layoutInfo.viewportEndOffset
                )
            } else {
                0
            }
        } else {
            0
        }
        // A tap on the cut-off item just above the first fully visible one scrolls back by the top
        // overhang. Any other tap scrolls forward by the bottom overhang plus the padding, for
        // example 100 + 16 = 116.
        listState.animateScrollBy(
            if (
                differenceFromStart > 0
                && index == (fullyVisible.value.firstOrNull()
                    ?: 0) - 1
            ) {
                -differenceFromStart.toFloat()
            } else {
                differenceFromEnd + paddingPixel
            }
        )
    }
    // Reaching the last index (the "not listed" entry) opens the not-listed dialog, even when no
    // scroll was needed.
    if (index == equipmentCategoryList.lastIndex) {
        fragment.viewModel.setProgressVisible(true)
    }
}
