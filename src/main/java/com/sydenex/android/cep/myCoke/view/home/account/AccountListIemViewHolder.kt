/*
 * Shows one account category row, with its label and icon taken from resource ids, and reports a
 * tap to the listener.
 */
package com.sydenex.android.cep.myCoke.view.home.account

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.AccountListItemBinding
import com.fullstory.FS

class AccountListIemViewHolder(val binding: AccountListItemBinding, val listener: AccountEventListener?) : RecyclerView.ViewHolder(binding.root) {
    /**
     * This is replaced on each bind, so a recycled holder reports the row it shows now. The click
     * listener is set only in bind, so this field is always set when it is read.
     */
    private lateinit var currentItem: AccountItemModel.AccountCategoriesModel

    fun bind(item: AccountItemModel.AccountCategoriesModel) {
        currentItem = item
        binding.run {
            tvAccountList.text = root.context.getString(item.text)
            FS.Resources_setImageResource(ivAccount, item.images)
            root.setOnClickListener(::onItemClick)
        }
    }

    private fun onItemClick(view: View) {
        listener?.onCategoryClicked(currentItem)
    }
}
