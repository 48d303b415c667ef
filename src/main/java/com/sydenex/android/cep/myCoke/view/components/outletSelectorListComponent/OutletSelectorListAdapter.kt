/*
 * Feeds outlet rows into a RecyclerView: each row is inflated through data binding and handed the
 * one shared selection listener. setOutletList replaces the whole list, sorted by display name,
 * and redraws every row.
 */
package com.sydenex.android.cep.myCoke.view.components.outletSelectorListComponent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.OutletSelectorListItemBinding

class OutletSelectorListAdapter(private val listener: OutletSelectorListOnOutletSelected) :
    RecyclerView.Adapter<OutletSelectorListItemViewHolder>() {

    private var outletList: List<OutletSelectorListModel> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutletSelectorListItemViewHolder {
        val binding: OutletSelectorListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.outlet_selector_list_item, parent, false)

        return OutletSelectorListItemViewHolder(binding, this.listener)
    }

    override fun onBindViewHolder(holderItem: OutletSelectorListItemViewHolder, position: Int) {
        holderItem.bind(this.outletList[position])
    }

    fun setOutletList(itemList: List<OutletSelectorListModel>) {
        // Sorting on the lowercased name puts "apple" before "Banana"; a plain comparison would
        // put all uppercase names first. sortedBy builds a new list, so rows added to the caller's
        // list later only appear after another call, while the model objects themselves stay
        // shared.
        this.outletList = itemList.sortedBy { it.displayName.lowercase() }
        // No diff is computed, so every row is rebound.
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return this.outletList.size
    }
}
