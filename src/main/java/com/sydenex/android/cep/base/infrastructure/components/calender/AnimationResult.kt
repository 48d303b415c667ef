package com.sydenex.android.cep.base.infrastructure.components.calender

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector

/**
 * Holds the remaining offset and the current animation state.
 */
internal class AnimationResult<T, V : AnimationVector>(
    val remainingOffset: T,
    val currentAnimationState: AnimationState<T, V>
)
