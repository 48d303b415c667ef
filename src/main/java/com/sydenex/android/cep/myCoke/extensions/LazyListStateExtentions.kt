/*
 * Measures how much of each visible lazy-list item lies inside the viewport, and keeps only the
 * items above a given share.
 */
package com.sydenex.android.cep.myCoke.extensions

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.max

fun LazyListState.getVisiblePercentage(info: LazyListItemInfo): Float {

    val hideTopHeight = max(0, layoutInfo.viewportStartOffset - info.offset)
    val hideBottomHeight = max(0, info.offset + info.size - layoutInfo.viewportEndOffset)
    // For example, a 200px item with 50px above the viewport start gives 100 - 50*100/200 = 75
    // percent.
    return max(0f, 100f - (hideTopHeight + hideBottomHeight) * 100f / info.size)
}

fun LazyListState.filterVisibleItems(
    itemVisiblePercentThreshold: Float,
): List<LazyListItemInfo> {

    return layoutInfo.visibleItemsInfo.filter { item ->
        getVisiblePercentage(item) >= itemVisiblePercentThreshold
    }
}
