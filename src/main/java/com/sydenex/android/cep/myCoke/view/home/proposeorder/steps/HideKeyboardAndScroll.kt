/*
 * Clears keyboard state once the keyboard closes by calling handleKeyboardHidden with the list and
 * scope, then reporting false through the callback and keyboardState.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.sydenex.android.cep.base.infrastructure.components.handleKeyboardHidden
import kotlinx.coroutines.CoroutineScope

suspend fun hideKeyboardAndScroll(
    listState: LazyListState,
    isKeyboardVisible: (Boolean) -> Unit,
    keyboardState: MutableState<Boolean>,
    scope: CoroutineScope,
) {
    handleKeyboardHidden(listState, scope)
    // Both signals receive false.
    isKeyboardVisible(false)
    keyboardState.value = false
}
