/*
 * Draws its text rotated a quarter turn so it runs vertically. The init block reads the inherited
 * gravity once to pick a direction, kept in topDown, which onDraw uses to choose the rotation.
 * onMeasure swaps width and height so the view's box fits the rotated text.
 */
package com.sydenex.android.cep.base.infrastructure.components

import android.content.Context
import android.graphics.Canvas
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class FCVerticalTextView(context: Context, attrs: AttributeSet) :
    FCTextView(context, attrs) {

    var topDown: Boolean

    init {
        val gravity = this.gravity
        // This is true only when the vertical part of the gravity is BOTTOM. Any other vertical
        // gravity, or none at all, leaves topDown true.
        val hasTopDownVerticalGravity =
            Gravity.isVertical(gravity) && gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM

        if (hasTopDownVerticalGravity) {
            // Bottom gravity: keep the horizontal part, align to the bottom and draw bottom-up
            this.setGravity(Gravity.BOTTOM or (gravity and Gravity.HORIZONTAL_GRAVITY_MASK))
            this.topDown = false
        } else {
            this.topDown = true
        }
    }

    public override fun onDraw(canvas: Canvas) {
        val paint: TextPaint = this.paint
        paint.color = this.currentTextColor
        paint.drawableState = this.drawableState

        canvas.save()


        // With topDown, the origin moves to the top-right corner and turns 90° clockwise, so the
        // text runs downward. Otherwise it moves to the bottom-left corner and turns 90°
        // counterclockwise, so the text runs upward.
        if (topDown) {
            canvas.translate(this.width.toFloat(), 0f)
            canvas.rotate(90f)
        } else {
            canvas.translate(0f, this.height.toFloat())
            canvas.rotate(-90f)
        }

        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout.draw(canvas)
        canvas.restore()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The specs are passed swapped so the text is measured as if it were horizontal, and then
        // the result is swapped back. A 200×40 horizontal measurement becomes a 40×200 view.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }
}
