/*
 * Suspend step that closes out the sheet in the caller's scope: hands listState and the scope to
 * handleFocusLost, marks the keyboard hidden on the activity, reports false and clears flag.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.n2_2

import components.handleFocusLost

import kotlinx.coroutines.CoroutineScope

import w0.y_2

internal suspend fun CoroutineScope.hideSheet(
    visible: MutableState<Boolean>,
    target: n2_2?,
    listState: y_2,
    activity: SmallPartActivity,
    onVisibility: (Boolean) -> Unit,
    flag: MutableState<Boolean>
) {
    // The target call happens only while visible is already false, and a null target skips it.
    if (!visible.value) {
        target?.b()
    }
    handleFocusLost(listState, this)
    activity.setKeyboardVisible(false)
    onVisibility(false)
    flag.value = false
}
