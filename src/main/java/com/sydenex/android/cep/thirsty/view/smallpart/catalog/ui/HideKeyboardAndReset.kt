/*
 * Clears keyboard-related state once the keyboard is dismissed. It runs onKeyboardHidden on the
 * list with this coroutine scope, then sets the activity flag, the callback and keyboardState all
 * to false.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.sydenex.android.cep.base.infrastructure.components.onKeyboardHidden

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.hideKeyboardAndReset(
    isSearchViewFocused: MutableState<Boolean>,
    keyboardController: SoftwareKeyboardController?,
    listState: LazyListState,
    activity: SmallPartActivity,
    isKeyboardVisible: (Boolean) -> Unit,
    keyboardState: MutableState<Boolean>
) {
    // The keyboard is hidden only when the search field has no focus, and a null controller skips
    // hiding.
    if (!isSearchViewFocused.value) {
        keyboardController?.hide()
    }
    onKeyboardHidden(listState, this)
    activity.setKeyboardVisible(false)
    isKeyboardVisible(false)
    keyboardState.value = false
}
