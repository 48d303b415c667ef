/*
 * Makes link text react only to taps on the text itself: a finger lift beside a line's drawn text
 * is swallowed, and every other event goes to LinkMovementMethod.
 */
package com.sydenex.android.cep.base.infrastructure.common

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class SpannableMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP && widget != null && event != null) {

            // These convert touch coordinates to layout coordinates by subtracting padding and
            // adding scroll.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)

            val left = layout.getLineLeft(line)
            val right = layout.getLineRight(line)

            // Consume taps outside the text of the touched line
            if (x > right || x >= 0 && x < left) {
                // Because && binds tighter than ||, a tap at x=150 on a line spanning 20 to 120 is
                // consumed. A tap at x=-5 in the left padding is not consumed and reaches super.
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
