/*
 * Shows the refresh row's label from a string resource and reports a tap on the row to the
 * listener.
 */
package com.sydenex.android.cep.myCoke.view.home.account

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.AccountRefreshedButtonBinding

class AccountRefreshViewHolder(val binding: AccountRefreshedButtonBinding, val listener: AccountEventListener?) : RecyclerView.ViewHolder(binding.root) {
    /**
     * This is replaced on each bind, and the click listener is set only in bind, so it is set
     * before any click reads it.
     */
    private lateinit var currentItem: AccountItemModel.AccountMyCokeRefesh

    fun bind(item: AccountItemModel.AccountMyCokeRefesh) {
        currentItem = item
        binding.run {
            tvRedirectBottlerAccounts.text = root.context.getString(item.text)
            root.setOnClickListener(::onItemClick)
        }
    }

    private fun onItemClick(view: View) {
        listener?.onMyCokeRefreshClicked(currentItem)
    }
}
