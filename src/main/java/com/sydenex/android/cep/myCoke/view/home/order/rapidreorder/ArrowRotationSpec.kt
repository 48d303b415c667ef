/*
 * Gives the rotation animation spec for a Boolean transition: every segment gets a default tween,
 * whichever direction the state is changing.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal object ArrowRotationSpec {
    @Composable
    operator fun invoke(segment: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> {
        return tween()
    }
}
