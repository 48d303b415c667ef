/*
 * Moves the list to an item when the keyboard appears. It calls onKeyboardShown and sets both
 * visibility flags to true.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState

import com.sydenex.android.cep.base.infrastructure.components.onKeyboardShown

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.scrollToItemWithKeyboard(
    listState: LazyListState,
    isKeyboardVisible: (Boolean) -> Unit,
    keyboardState: MutableState<Boolean>,
    bringIntoViewRequester: BringIntoViewRequester,
    index: Int
) {
    onKeyboardShown(listState, this)
    isKeyboardVisible(true)
    keyboardState.value = true
    // Both calls suspend in turn, so the animated scroll to index starts only after bringIntoView
    // returns.
    bringIntoViewRequester.bringIntoView()
    listState.animateScrollToItem(index)
}
