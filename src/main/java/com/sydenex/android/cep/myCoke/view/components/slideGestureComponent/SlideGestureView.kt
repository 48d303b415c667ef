/*
 * A plain View that reports swipes on itself to one callback per direction. When it is attached to
 * a window, it installs an OnSlideTouchListener whose swipes arrive at gestureListener. That
 * object forwards each direction to the matching stored OnSlideGestureListener. A direction with
 * no stored callback is ignored.
 */
package com.sydenex.android.cep.myCoke.view.components.slideGestureComponent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class SlideGestureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Listener declarations
    private var upListener: OnSlideGestureListener? = null
    private var downListener: OnSlideGestureListener? = null
    private var leftListener: OnSlideGestureListener? = null
    private var rightListener: OnSlideGestureListener? = null

    // Gesture listener
    val gestureListener = object : SlideGestureListener {

        override fun onSwipeLeft() {
            this@SlideGestureView.leftListener?.onSlide()
        }

        override fun onSwipeDown() {
            this@SlideGestureView.downListener?.onSlide()
        }

        override fun onSwipeUp() {
            this@SlideGestureView.upListener?.onSlide()
        }

        override fun onSwipeRight() {
            this@SlideGestureView.rightListener?.onSlide()
        }
    }

    // Interface
    interface OnSlideGestureListener {
        fun onSlide()
    }

    /**
     * Replaces any earlier up callback.
     */
    fun setUpListener(onSlideGestureListener: OnSlideGestureListener) {
        upListener = onSlideGestureListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Touch listener
        setOnTouchListener(OnSlideTouchListener(context, gestureListener))
    }
}
