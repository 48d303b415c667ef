/*
 * Suspends while preparing a list row for text entry: it calls keepListScrolling, marks the
 * keyboard visible via the callback and keyboardState, then scrolls the row into view.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import com.sydenex.android.cep.base.infrastructure.components.keepListScrolling
import kotlinx.coroutines.CoroutineScope

suspend fun scrollToKeyboardItem(
    listState: LazyListState,
    isKeyboardVisible: (Boolean) -> Unit,
    keyboardState: MutableState<Boolean>,
    bringIntoViewRequester: BringIntoViewRequester,
    index: Int,
    scope: CoroutineScope
) {
    keepListScrolling(listState, scope)
    isKeyboardVisible(true)
    keyboardState.value = true
    // Both scroll steps suspend in turn, so the list scroll starts only after bringIntoView
    // returns.
    bringIntoViewRequester.bringIntoView()
    listState.animateScrollToItem(index)
}
