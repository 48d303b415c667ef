/*
 * Does the opposite of hideKeyboardAndScroll for the keyboard-shown case: it runs
 * handleKeyboardShown, sets both visibility signals to true, and then scrolls.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import com.sydenex.android.cep.base.infrastructure.components.handleKeyboardShown
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
suspend fun scrollToItemWithKeyboard(
    listState: LazyListState,
    isKeyboardVisible: (Boolean) -> Unit,
    keyboardState: MutableState<Boolean>,
    bringIntoViewRequester: BringIntoViewRequester,
    index: Int,
    scope: CoroutineScope
) {
    handleKeyboardShown(listState, scope)
    isKeyboardVisible(true)
    keyboardState.value = true
    // Both scroll calls suspend, so the list animation to index starts only after bringIntoView
    // returns.
    bringIntoViewRequester.bringIntoView()
    listState.animateScrollToItem(index = index)
}
