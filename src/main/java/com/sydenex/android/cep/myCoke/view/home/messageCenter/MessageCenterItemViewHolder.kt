/*
 * Row holder for one notification. It binds the item into the layout and into a SliderViewHolder
 * built on the same binding. It wraps the outer listener so that a click, dismiss or action first
 * calls animateSlideBack and then forwards the event.
 */
package com.sydenex.android.cep.myCoke.view.home.messageCenter

import androidx.recyclerview.widget.RecyclerView

import com.sydenex.android.cep.databinding.MessageCenterItemBinding

class MessageCenterItemViewHolder(
        var binding: MessageCenterItemBinding,
        val listener: MessageCenterItemClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    var sliderViewHolder: SliderViewHolder? = SliderViewHolder(binding)

    init {
        // Stops RecyclerView from recycling this holder into its pool, so a row's slider state is
        // not reused for another item.
        setIsRecyclable(false)
    }

    fun bindItem(notification: MessageCenterItemModel.Item) {
        binding.item = notification

        // sliderViewHolder is a public nullable var that may have been cleared, so it is rebuilt
        // on the same binding before the item is bound.
        if (sliderViewHolder == null) {
            sliderViewHolder = SliderViewHolder(binding)
        }
        sliderViewHolder?.apply { bind(notification) }

        binding.executePendingBindings()

        // A new wrapper is made on each bind; each callback slides the row back and then calls the
        // outer listener, if one was given.
        binding.clickListener = object : MessageCenterItemClickListener {
            override fun onItemClicked(notificationItem: MessageCenterItemModel.Item) {
                sliderViewHolder?.animateSlideBack()
                listener?.onItemClicked(notificationItem)
            }

            override fun onItemDismissed(notificationItem: MessageCenterItemModel.Item) {
                sliderViewHolder?.animateSlideBack()
                listener?.onItemDismissed(notificationItem)
            }

            override fun onItemActionClicked(notificationItem: MessageCenterItemModel.Item) {
                sliderViewHolder?.animateSlideBack()
                listener?.onItemActionClicked(notificationItem)
            }
        }
    }
}
