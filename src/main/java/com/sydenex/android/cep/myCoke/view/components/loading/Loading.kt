/*
 * Loading overlay built from loading_component. updateVisibility maps a Boolean onto show or hide,
 * and hide uses GONE so the overlay takes no layout space.
 */
package com.sydenex.android.cep.myCoke.view.components.loading

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sydenex.android.cep.R

class Loading @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.loading_component, this)
    }

    fun updateVisibility(state: Boolean) {
        if (state) {
            show()
        } else {
            hide()
        }
    }

    fun hide() {
        visibility = View.GONE
    }

    fun show() {
        visibility = View.VISIBLE
    }

    /**
     * Returning true consumes every touch the overlay receives, so taps do not reach views beneath
     * it while it is shown.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
