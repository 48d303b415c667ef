/*
 * Drives the slide-to-reveal buttons of shopping cart product rows. It keeps the resting offset in
 * the slider's xBias and takes the open distance from the slider holder's getWidth(). Closed rows
 * swipe left to open and open rows swipe right to close; rows in the middle of an animation, or
 * without a slider, get no swipe. During a swipe, onChildDraw combines the frame's dX with xBias,
 * sets OPEN, OPENING, CLOSING or CLOSED, and passes the result to the base class to draw the
 * slider holder. Swipes never reorder or remove rows.
 */
package com.sydenex.android.cep.myCoke.view.components.slideCellButtons

import android.graphics.Canvas
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ButtonsState
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListViewHolder
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.SliderViewHolder
import kotlin.math.min

/**
 * Handles how the cells respond via left/right swipe gestures on shopping cart screen.
 */
@StabilityInferred(parameters = 0)
class SwipeControllerShoppingCart : ItemTouchHelper.Callback() {

	override fun onMove(
		recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
	): Boolean {
		return false
	}

	override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

	private fun getSliderHolder(viewHolder: RecyclerView.ViewHolder): SliderViewHolder? {
		// Only ShoppingCartProductListViewHolder rows have a slider; every other holder yields
		// null and is neither swipeable nor drawn here.
		return if (viewHolder is ShoppingCartProductListViewHolder) {
			viewHolder.sliderViewHolder
		} else {
			null
		}
	}

	override fun getMovementFlags(
		recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
	): Int {
		val sliderViewHolder = getSliderHolder(viewHolder)
		val buttonsState = sliderViewHolder?.buttonsState
		return when {
			buttonsState == ButtonsState.OPEN  -> {
				makeMovementFlags(0, OPEN_SWIPE_DIRECTION)
			}
			buttonsState == ButtonsState.CLOSED -> {
				makeMovementFlags(0, ItemTouchHelper.LEFT)
			}
			else                                -> {
				makeMovementFlags(0, 0)
			}
		}
	}

	override fun onChildDraw(
		c: Canvas,
		recyclerView: RecyclerView,
		viewHolder: RecyclerView.ViewHolder,
		imutableDX: Float,
		dY: Float,
		actionState: Int,
		isCurrentlyActive: Boolean
	) {


		val sliderViewHolder = getSliderHolder(viewHolder)
		if (sliderViewHolder != null) {
			// The full slider width is how far a row travels to be fully open.
			val buttonWidthWithoutPadding = sliderViewHolder.getWidth().toFloat()
			var dX = imutableDX


			// Only swipe frames (ACTION_STATE_SWIPE, 1) are handled.
			if (actionState == 1) {
				// Once released while opening or open, dX is held at -width or further left: with
				// width 300 and dX -40, dX becomes -300.
				if ((sliderViewHolder.buttonsState == ButtonsState.OPENING || sliderViewHolder.buttonsState == ButtonsState.OPEN) && !isCurrentlyActive) {
					dX = min(imutableDX, -buttonWidthWithoutPadding)
				}

				// With the finger down on an offset row, xBias is added: xBias -300 and dX 60 give
				// -240.
				val isSettled = isSettled(sliderViewHolder.xBias, isCurrentlyActive)
				if (!isSettled) {
					dX += sliderViewHolder.xBias
				}

				when {
					// Resetting xClose to 0 makes the next close seed its start again.
					dX == 0f                             -> {
						sliderViewHolder.buttonsState = ButtonsState.CLOSED
						sliderViewHolder.xClose = 0f
						sliderViewHolder.xBias = dX
					}
					// Only an exact match with -width stores the open offset in xBias.
					dX == -buttonWidthWithoutPadding     -> {
						sliderViewHolder.buttonsState = ButtonsState.OPEN
						sliderViewHolder.xBias = dX
					}
					dX < -buttonWidthWithoutPadding      -> {
						sliderViewHolder.buttonsState = ButtonsState.OPENING
						// Clamp the drawn offset to the fully opened position
						dX = -buttonWidthWithoutPadding
					}
					dX > -buttonWidthWithoutPadding      -> {
						// On release, xClose starts at (1 - dX/width) × -width; with width 300 and
						// dX 75 that is 0.75 × -300 = -225. It then gains width/7 (about 42.9)
						// each frame, and dX never goes above 0.
						if (isSettled && sliderViewHolder.xBias != 0f) {
							if (sliderViewHolder.xClose == 0f) {
								sliderViewHolder.xClose =
									(1 - dX / buttonWidthWithoutPadding) * -buttonWidthWithoutPadding
							}
							sliderViewHolder.xClose =
								sliderViewHolder.xClose - (-buttonWidthWithoutPadding / 7)

							dX = min(sliderViewHolder.xClose, 0f)
						}
						sliderViewHolder.buttonsState = ButtonsState.CLOSING
					}
				}
				super.onChildDraw(c, recyclerView, sliderViewHolder, dX, dY, actionState, isCurrentlyActive)
			}
		}


	}

	private fun isSettled(bias: Float, isCurrentlyActive: Boolean): Boolean {
		return bias == 0f || !isCurrentlyActive
	}


	companion object {

		const val OPEN_SWIPE_DIRECTION = ItemTouchHelper.RIGHT
	}

}
