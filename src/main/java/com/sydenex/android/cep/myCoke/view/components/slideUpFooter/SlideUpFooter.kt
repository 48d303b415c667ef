/*
 * A footer that hides by sliding down by its own height and shows by sliding back up, tracking its
 * state in visible. show and hide start a TranslateAnimation only when the state differs. The flag
 * flips only in onAnimationEnd, so a repeat call during an animation starts another one. When
 * slideOut finishes, it sets GONE and calls onSlideOut. When slideIn finishes, it keeps the end
 * position and calls onSlideIn. The constructor runs a zero-length slideOut so the footer starts
 * hidden.
 */
package com.sydenex.android.cep.myCoke.view.components.slideUpFooter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.TranslateAnimation
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

@StabilityInferred(parameters = 0)
class SlideUpFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    // Visibility flag
    private var visible: Boolean = false

    // Listener callback
    private var callback: SlideUpFooterCallback? = null

    // Callback
    fun setCallback(callback: SlideUpFooterCallback) {
        this.callback = callback
    }

    private fun slideOut(
        view: View,
        duration: Int = 500
    ) {
        // View to visible
        view.visibility = View.VISIBLE

        // Animation
        val animate = TranslateAnimation(
            0f,
            0f,
            0f,
            view.height.toFloat()
        )

        animate.duration = duration.toLong()
        animate.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                visible = false

                // slideOut does not set fillAfter, so the drawn offset is dropped at the end. GONE
                // is what keeps the view hidden.
                view.visibility = View.GONE

                callback?.onSlideOut()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        view.startAnimation(animate)

    }

    private fun slideIn(
        view: View,
        duration: Int = 500
    ) {
        // View to visible
        view.visibility = View.VISIBLE

        // Animation
        val animate = TranslateAnimation(
            0f,
            0f,
            view.height.toFloat(),
            0f
        )

        animate.duration = duration.toLong()
        // fillAfter keeps the view drawn at its end position. TranslateAnimation moves only
        // drawing, not the layout bounds.
        animate.fillAfter = true
        animate.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                visible = true

                callback?.onSlideIn()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        view.startAnimation(animate)
    }

    fun hide() {
        if(visible) {
            slideOut(this)
        }
    }

    fun show() {
        if(!visible) {
            slideIn(this)
        }
    }

    init {
        // Init. state hidden
        slideOut(this, 0)
    }

}
