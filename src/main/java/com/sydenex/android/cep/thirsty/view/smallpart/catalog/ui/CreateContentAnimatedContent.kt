/*
 * Shows the blocking overlay with animated enter and exit while the shared boolean state is true,
 * and hides it when the state is false.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class CreateContentAnimatedContent(private val state: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        AnimatedVisibility(
            visible = state.value,
            content = ComposableSingletonsSmallPartActivityKt.blockingOverlay,
        )
    }
}
