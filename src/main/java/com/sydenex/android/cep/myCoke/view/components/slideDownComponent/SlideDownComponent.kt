/*
 * Shows or hides this layout by changing its visibility inside a delayed transition on its parent,
 * so the change plays as a slide to or from the top edge. animateVisibility uses the 500 ms
 * default, and the other method takes any duration.
 */
package com.sydenex.android.cep.myCoke.view.components.slideDownComponent

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.Slide
import androidx.transition.TransitionManager

@StabilityInferred(parameters = 0)
class SlideDownComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val duration: Long = 500

    fun animateVisibility(visible: Boolean) {
        animateVisibilityWithDuration(visible, duration)
    }

    fun animateVisibilityWithDuration(visible: Boolean, duration: Long) {
        (parent as? ViewGroup)?.also { parent ->
            TransitionManager.beginDelayedTransition(parent, Slide(Gravity.TOP).also { transition ->
                transition.duration = duration
                // addTarget limits the slide to this view, so siblings that shift because of the
                // visibility change are not part of it.
                transition.addTarget(this)
            })
            // This must come after beginDelayedTransition, which records the scene before the
            // change. If the parent is not a ViewGroup, visibility is not changed at all.
            this.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

}
