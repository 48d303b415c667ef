package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * Scrolling of a list under an input field. Stopping holds the list's scroll with the highest
 * priority, so neither the user nor a fling moves it; keeping it scrolling takes that hold over
 * with an empty scroll, which frees the list at once.
 */

fun stopListScrolling(listState: LazyListState, scope: CoroutineScope) {
    scope.launch {
        listState.scroll(MutatePriority.PreventUserInput) { holdScrollingDisabled() }
    }
}

fun keepListScrolling(listState: LazyListState, scope: CoroutineScope) {
    scope.launch {
        listState.scroll(MutatePriority.PreventUserInput) { restoreScrolling() }
    }
}

/** The keyboard came up: the list scrolls again, so the focused item can be brought into view. */
fun handleKeyboardShown(listState: LazyListState, scope: CoroutineScope) = keepListScrolling(listState, scope)

/** The keyboard went away: the list stays where it is. */
fun handleKeyboardHidden(listState: LazyListState, scope: CoroutineScope) = stopListScrolling(listState, scope)

fun onKeyboardShown(listState: LazyListState, scope: CoroutineScope) = keepListScrolling(listState, scope)

fun onKeyboardHidden(listState: LazyListState, scope: CoroutineScope) = stopListScrolling(listState, scope)
