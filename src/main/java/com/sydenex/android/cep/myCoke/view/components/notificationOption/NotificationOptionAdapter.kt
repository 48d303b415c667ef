/*
 * Feeds a list of notification options into a RecyclerView and tracks at most one selected option.
 * setItems replaces the list and toggleSelection changes the selection; both refresh every row,
 * and onBindViewHolder then derives each row's flags from the list and selectedItem and hands the
 * shared listener to every row.
 */
package com.sydenex.android.cep.myCoke.view.components.notificationOption

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.ComponentNotificationOptionItemBinding
import com.sydenex.android.cep.myCoke.model.NotificationOptionItem
import com.sydenex.android.loggingsdk.util.LogUtil

class NotificationOptionAdapter(
    val listener: OnClickNotification
) : RecyclerView.Adapter<NotificationOptionListViewHolder>() {

    var items: List<NotificationOptionItem> = mutableListOf()
        private set
    /**
     * Compared by id, so a selection stays highlighted after setItems if the new list holds an
     * item with the same id.
     */
    var selectedItem: NotificationOptionItem? = null

    override fun onBindViewHolder(holder: NotificationOptionListViewHolder, position: Int) {
        LogUtil.i("NotificationOptionAdapter: onBindViewHolder position: $position")
        val item = items[position]
        // Only the last row is marked expanded.
        holder.binding.isExpanded = position == items.size - 1
        holder.binding.isSelected = item.id == selectedItem?.id
        holder.binding.clickHandler = listener
        holder.binding.item = item
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotificationOptionListViewHolder {
        LogUtil.i("BrandsAdapter: onCreateViewHolder")
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ComponentNotificationOptionItemBinding>(
                layoutInflater,
                R.layout.component_notification_option_item,
                parent,
                false
            )

        return NotificationOptionListViewHolder(binding)
    }

    override fun getItemCount() = items.size

    fun setItems(notificationOptionList: List<NotificationOptionItem>) {
        LogUtil.i("NotificationOptionAdapter: setList with size ${notificationOptionList.size}")
        this.items = notificationOptionList
        // Rebinds every row; no diffing of the old and new lists is done.
        notifyDataSetChanged()
    }

    fun toggleSelection(notificationOption: NotificationOptionItem?) {
        LogUtil.i("NotificationOptionAdapter: setSelected with size $notificationOption")
        // Tapping the selected option clears it and any other option replaces it. A null argument
        // always leaves no selection, since both branches then store null.
        if (selectedItem?.id == notificationOption?.id) {
            selectedItem = null
        } else {
            selectedItem = notificationOption
        }
        notifyDataSetChanged()
    }
}
