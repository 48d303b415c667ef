/*
 * Row holder for the list header. The adapter calls attachActivity once, right after creating the
 * holder. Each later bindHeader call pushes the header's notification options and the listener
 * into the options view.
 */
package com.sydenex.android.cep.myCoke.view.home.messageCenter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.sydenex.android.cep.databinding.MessageCenterHeaderBinding

class MessageCenterHeaderViewHolder(
        var binding: MessageCenterHeaderBinding,
        val listener: MessageCenterHeaderListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bindHeader(headerModel: MessageCenterItemModel.Header) {
        binding.options.apply {
            setNotificationOptionList(headerModel.notificationOptions)
            setMessageCenterHeaderListener(listener)
        }
        // Flushes the pending binding now, so the header shows its new options before layout.
        binding.executePendingBindings()
    }

    fun attachActivity(activity: FragmentActivity) {
        binding.options.setup(activity)
    }
}
