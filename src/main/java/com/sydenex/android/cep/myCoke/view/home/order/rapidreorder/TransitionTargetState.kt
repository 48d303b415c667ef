/*
 * Reads the transition's current target state on each call, returned as Any?.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

import androidx.compose.animation.core.Transition

internal class TransitionTargetState(private val transition: Transition<*>) : () -> Any? {
    override fun invoke(): Any? {
        return transition.targetState
    }
}
