/*
 * Works out a pixel distance from the current list layout and animates the LazyListState by it, so
 * it must be called from a coroutine. fullyVisible must not be empty, because first() and last()
 * throw on an empty list.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.equipment

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOptionUIModel
import kotlin.math.max

// Scrolls the list so that the item at the given index becomes fully visible.
suspend fun scrollItemIntoView(
    index: Int,
    listState: LazyListState,
    equipmentAssetList: List<EquipmentOptionUIModel>,
    paddingPixel: Float,
    fullyVisible: State<List<Int>>
) {
    if (!fullyVisible.value.contains(index)) {
        val layoutInfo = listState.layoutInfo
        val visibleItemsInfo = listState.layoutInfo.visibleItemsInfo
        val firstElementPartiallyHidden = fullyVisible.value.first()
        // Example: viewportStartOffset 0 and a first visible item at offset -40 give 40 px hidden
        // above the top.
        val topDistance = if (firstElementPartiallyHidden != 0)
            max(
                0,
                layoutInfo.viewportStartOffset - visibleItemsInfo[0].offset
            )
        else 0
        // Example: the last visible item at offset 900 with size 120, against viewportEndOffset
        // 960, leaves 60 px below the bottom.
        val bottomDistance =
            if (fullyVisible.value.last() == index || fullyVisible.value.last() == equipmentAssetList.size)
                0
            else
                max(
                    0,
                    visibleItemsInfo[visibleItemsInfo.size - 1].offset +
                            visibleItemsInfo[visibleItemsInfo.size - 1].size - layoutInfo.viewportEndOffset
                )
        // Only the item just above the first fully visible one scrolls up. Any other index scrolls
        // down and adds paddingPixel, for example 60 + 16 = 76 px.
        val distance =
            if (topDistance > 0 && index == fullyVisible.value.first() - 1) {
                -topDistance.toFloat()
            } else
                (bottomDistance + paddingPixel)
        listState.animateScrollBy(
            value = distance
        )
    }
}
