/*
 * Receives the four swipe directions that OnSlideTouchListener detects from flings.
 */
package com.sydenex.android.cep.myCoke.view.components.slideGestureComponent

interface SlideGestureListener {
    fun onSwipeLeft()
    fun onSwipeDown()
    fun onSwipeUp()
    fun onSwipeRight()
}
