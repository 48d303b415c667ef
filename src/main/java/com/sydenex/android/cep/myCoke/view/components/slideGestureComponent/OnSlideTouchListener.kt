/*
 * Turns raw touch events on a view into four swipe directions. onTouch passes every event to a
 * GestureDetector. Its GestureListener claims each touch in onDown, so the detector goes on to
 * report flings. onFling then compares the start and end points and the velocities, and calls at
 * most one method of the SlideGestureListener. With a null listener, swipes are still recognised
 * but nothing is called.
 */
package com.sydenex.android.cep.myCoke.view.components.slideGestureComponent

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.math.abs

@StabilityInferred(parameters = 0)
class OnSlideTouchListener(context: Context?, slideGestureListener: SlideGestureListener?) :
    View.OnTouchListener {
    private val gestureDetector: GestureDetector =
        GestureDetector(context, GestureListener(slideGestureListener))

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // The detector returns onDown's true for ACTION_DOWN, so the view keeps receiving the rest
        // of the gesture.
        return gestureDetector.onTouchEvent(motionEvent)
    }

    class GestureListener(private val listener: SlideGestureListener?) :
        SimpleOnGestureListener() {
        companion object {
            /**
             * Distance is in raw pixels and velocity in pixels per second, neither scaled by
             * screen density.
             */
            private const val SWIPE_THRESHOLD: Int = 100
            private const val SWIPE_VELOCITY_THRESHOLD: Int = 100
        }

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            motionEventIni: MotionEvent?,
            motionEventFin: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            try {
                // If the start event is null, the !! throws and the catch below prints the trace,
                // so no swipe is reported.
                val diffY: Float = motionEventFin.y - motionEventIni!!.y
                val diffX: Float = motionEventFin.x - motionEventIni.x

                // The larger axis decides the direction. For example, dx=150 and dy=-60 is
                // horizontal and, if fast enough, calls onSwipeRight. A tie goes to the vertical
                // branch.
                if(abs(diffX) > abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            listener?.onSwipeRight()
                        } else {
                            listener?.onSwipeLeft()
                        }
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        listener?.onSwipeDown()
                    } else {
                        listener?.onSwipeUp()
                    }
                }
            }catch (exception: Exception) {
                exception.printStackTrace()
            }
            // SimpleOnGestureListener returns false here, so the fling is never reported as
            // consumed, whether or not a swipe fired.
            return super.onFling(motionEventIni, motionEventFin, velocityX, velocityY)
        }
    }
}
