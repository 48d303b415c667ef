/*
 * Lets a message center row slide left to reveal buttons and slide right to hide them, without
 * reordering or removing rows. getMovementFlags allows a swipe only from a settled state.
 * onChildDraw turns each swipe frame into an offset and updates the row's SliderViewHolder state,
 * its stored translationX and its closing position xClose before the base class draws it. Rows
 * without a slider cannot be swiped, and onChildDraw does nothing for them.
 */
package com.sydenex.android.cep.myCoke.view.components.slideCellButtons

import android.graphics.Canvas
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.myCoke.view.home.messageCenter.ButtonsState
import com.sydenex.android.cep.myCoke.view.home.messageCenter.MessageCenterItemViewHolder
import com.sydenex.android.cep.myCoke.view.home.messageCenter.SliderViewHolder
import kotlin.math.min

/**
 * Handles how the cells respond via left/right swipe gestures.
 */
@StabilityInferred(parameters = 0)
class SwipeController : ItemTouchHelper.Callback() {

	/**
	 * Returning false refuses every drag, so rows are never reordered.
	 */
	override fun onMove(
		recyclerView: RecyclerView,
		viewHolder: RecyclerView.ViewHolder,
		target: RecyclerView.ViewHolder
	): Boolean {
		return false
	}

	/**
	 * Empty, so a completed swipe leaves the row in the list.
	 */
	override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

	private fun getSliderHolder(viewHolder: RecyclerView.ViewHolder): SliderViewHolder? {
		return if (viewHolder is MessageCenterItemViewHolder) {
			viewHolder.sliderViewHolder
		} else {
			null
		}
	}

	/**
	 * Closed rows may only swipe left to open, and open rows only right to close. OPENING, CLOSING
	 * and non-slider rows get no directions.
	 */
	override fun getMovementFlags(
		recyclerView: RecyclerView,
		viewHolder: RecyclerView.ViewHolder
	): Int {
		val sliderViewHolder = getSliderHolder(viewHolder)
		val buttonsState = sliderViewHolder?.buttonsState
		return when {
			buttonsState == ButtonsState.OPEN -> {
				makeMovementFlags(0, OPEN_SWIPE_DIRECTION)
			}
			buttonsState == ButtonsState.CLOSED -> {
				makeMovementFlags(0, ItemTouchHelper.LEFT)
			}
			else -> {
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
			val buttonWidthWithoutPadding = sliderViewHolder.itemWidth
			var dX = imutableDX
			// 1 is ItemTouchHelper.ACTION_STATE_SWIPE; frames in any other action state draw
			// nothing.
			if (actionState == 1) {
				// After release, an opening or open row is kept at least fully open: with width
				// 200 and dX -50, dX becomes -200.
				if (
					(sliderViewHolder.buttonsState == ButtonsState.OPENING ||
						sliderViewHolder.buttonsState == ButtonsState.OPEN)
					&& !isCurrentlyActive) {
					dX = min(
						imutableDX,
						-buttonWidthWithoutPadding
					)
				}


				// While the finger is down on an offset row, the stored offset is added so the
				// drag continues from it: translationX -200 plus dX 30 gives -170.
				val isSettled = isSettled(sliderViewHolder.translationX, isCurrentlyActive)
				if (!isSettled) {
					dX += sliderViewHolder.translationX
				}

				when {
					dX == 0f -> {
						sliderViewHolder.buttonsState = ButtonsState.CLOSED
						sliderViewHolder.xClose = 0f
						sliderViewHolder.translationX = dX
					}
					dX == -buttonWidthWithoutPadding -> {
						sliderViewHolder.buttonsState = ButtonsState.OPEN
						sliderViewHolder.translationX = dX
					}
					dX < -buttonWidthWithoutPadding -> {
						sliderViewHolder.buttonsState = ButtonsState.OPENING
					}
					dX > -buttonWidthWithoutPadding -> {
						// After release from an offset row, xClose is seeded once. With width 200
						// and dX 50 it is (1 - 0.25) × -200 = -150. It then rises by a seventh of
						// the width each frame (to -121.4 here), and the drawn dX is capped at 0.
						if (isSettled && sliderViewHolder.translationX != 0f) {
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
				// Passing the slider holder makes the base class translate that holder's item
				// view.
				super.onChildDraw(
					c, recyclerView, sliderViewHolder, dX, dY, actionState, isCurrentlyActive
				)
			}
		}
	}

	private fun isSettled(bias: Float, isCurrentlyActive: Boolean): Boolean {
		return bias == 0f || !isCurrentlyActive
	}


	companion object {

		/**
		 * A rightward swipe is the only one allowed from the open state; it slides the row back to
		 * closed.
		 */
		const val OPEN_SWIPE_DIRECTION: Int = ItemTouchHelper.RIGHT
	}

}
