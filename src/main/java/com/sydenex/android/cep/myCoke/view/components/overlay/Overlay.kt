/*
 * A ConstraintLayout that inflates overlay_component into itself when built and stops touches from
 * reaching views below it while shown. setVisible, show and hide only switch its visibility.
 */
package com.sydenex.android.cep.myCoke.view.components.overlay

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.sydenex.android.cep.R

/***
 * This component represents an overlay that consumes all touch events.
 */
@StabilityInferred(parameters = 0)
class Overlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.overlay_component, this)
    }

    fun setVisible(state: Boolean) {
        if (state) show() else hide()
    }

    fun hide() {
        // GONE also takes the overlay out of layout, so it uses no space and gets no touches until
        // show is called.
        this.visibility = View.GONE
    }

    fun show() {
        this.visibility = View.VISIBLE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
