package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.runtime.Composable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult

/**
 * Composing Infinite Scrolling Loading Animation
 *
 * @param state The Loading Animation State
 * @param result The Loading Animation Composition Result
 */
class PaginationLoadingContent(
    private val state: LottieAnimationState,
    private val result: LottieCompositionResult
    ) {
    @Composable
    fun Content() {
        // Progress is passed as a lambda, so each frame reads the current animation value. While
        // result.value is still null, no composition is drawn.
        LottieAnimation(
            composition = result.value,
            progress = { state.currentProgress },
        )
    }

    private companion object Progress {
        private val LottieAnimationState.currentProgress: Float
            get() = value
    }
}
