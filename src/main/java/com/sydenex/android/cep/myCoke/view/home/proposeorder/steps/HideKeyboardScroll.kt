/*
 * Ends keyboard-driven list behaviour by calling stopListScrolling, then reports the keyboard as
 * hidden through both the callback and the shared keyboardState flag.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.sydenex.android.cep.base.infrastructure.components.stopListScrolling
import kotlinx.coroutines.CoroutineScope

fun hideKeyboardScroll(
    listState: LazyListState,
    isKeyboardVisible: (Boolean) -> Unit,
    keyboardState: MutableState<Boolean>,
    scope: CoroutineScope
) {
    stopListScrolling(listState, scope)
    isKeyboardVisible(false)
    keyboardState.value = false
}
