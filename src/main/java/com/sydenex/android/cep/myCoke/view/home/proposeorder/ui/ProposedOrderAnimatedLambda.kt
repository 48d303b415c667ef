/*
 * Draws a full-screen, half-transparent black scrim that animates in and out with the shared
 * sheetVisible flag; ProposedOrderScaffoldLambda emits it after the content.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class ProposedOrderAnimatedLambda(private val sheetVisible: MutableState<Boolean>) {

    @Composable
    operator fun invoke() {
        // Reading sheetVisible.value here subscribes this composable, so a flip elsewhere
        // recomposes it and runs the enter or exit animation.
        AnimatedVisibility(visible = sheetVisible.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
            )
        }
    }
}
