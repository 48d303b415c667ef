/*
 * Binds one swipeable message center row and keeps its swipe state in the bound item rather than
 * in the holder, so a recycled holder takes on whatever state its new item carries. Offset, close
 * offset and button state are all read from binding.item, with 0 or CLOSED as the fallback before
 * any item is bound. animateSlideBack moves the row back to zero and then resets the item to
 * closed.
 */
package com.sydenex.android.cep.myCoke.view.home.messageCenter

import android.animation.Animator
import android.animation.ObjectAnimator
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.MessageCenterItemBinding

class SliderViewHolder(val binding: MessageCenterItemBinding) :
    RecyclerView.ViewHolder(binding.rootLayout) {

    fun bind(notification: MessageCenterItemModel.Item){
        binding.item = notification
        binding.executePendingBindings()
    }

    fun animateSlideBack() {
        // The start point is the item's stored offset, not the view's current translationX, so the
        // two must agree before the animation begins.
        val fromPos = getTranslationX()
        val toPos = 0f
        val objectAnimator =
            ObjectAnimator.ofFloat(itemView, "translationX", fromPos, toPos)
        with(objectAnimator) {
            addListener(object: Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                }

                // State is reset only when the animation ends, so a cancelled slide-back leaves
                // the stored button state and offsets unchanged.
                override fun onAnimationEnd(animation: Animator) {
                    setButtonsState(ButtonsState.CLOSED)
                    setXClose(0f)
                    setTranslationX(0f)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            start()
        }
    }

    /**
     * Sets both the binding variable and the item's observable, so the row and the item report the
     * same state.
     */
    fun setButtonsState(buttonsState: ButtonsState) {
        binding.buttonsState = buttonsState
        binding.item?.buttonsState?.value = buttonsState
    }

    fun setXClose(xClose: Float) {
        binding.item?.dXClose = xClose
    }

    fun getButtonsState(): ButtonsState = binding.item?.buttonsState?.value ?: ButtonsState.CLOSED

    fun getItemWidth(): Int = binding.actionButtons.width

    fun getTranslationX(): Float = binding.item?.xBias?.value ?: 0F

    fun setTranslationX(xBias: Float) {
        binding.item?.xBias?.value = xBias
    }

    fun getItemOffset(): Float = binding.item?.dXClose ?: 0F


}
