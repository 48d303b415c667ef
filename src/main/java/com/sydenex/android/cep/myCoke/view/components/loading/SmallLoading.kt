/*
 * Smaller loading view inflated from loading_component_small, with no show or hide helpers of its
 * own.
 */
package com.sydenex.android.cep.myCoke.view.components.loading

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.sydenex.android.cep.R

class SmallLoading @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.loading_component_small, this)
    }

    /**
     * Consumes every touch it receives so the views underneath cannot be tapped through it.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
