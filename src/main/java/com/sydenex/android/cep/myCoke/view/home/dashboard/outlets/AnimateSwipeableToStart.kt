/*
 * Animates an anchored-drag state back to anchor 0 and suspends until it settles; a null state
 * does nothing.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo

@OptIn(ExperimentalFoundationApi::class)
suspend fun animateSwipeableToStart(state: AnchoredDraggableState<Int>?) {
    state?.animateTo(0)
}
