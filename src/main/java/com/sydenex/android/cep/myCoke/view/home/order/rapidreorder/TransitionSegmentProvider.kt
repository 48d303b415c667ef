/*
 * Returns the transition's current segment on every call, reading it live instead of capturing it
 * once.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

import androidx.compose.animation.core.Transition

internal class TransitionSegmentProvider(private val transition: Transition<Boolean>) :
    () -> Transition.Segment<Boolean> {
    override fun invoke(): Transition.Segment<Boolean> {
        return transition.segment
    }
}
