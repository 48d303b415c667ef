/*
 * Feeds outlet models into a RecyclerView, inflating one data-bound row per outlet. Every row gets
 * the same selection listener that the owner passes in.
 */
package com.sydenex.android.cep.freestyle.view.component.freestyleOutletSelectorListComponent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.FreestyleOutletSelectorListItemBinding

class OutletSelectorListAdapter(
    private val listener: OutletSelectorListOnOutletSelected
) : RecyclerView.Adapter<OutletSelectorListItemViewHolder>() {

    /**
     * Starts empty, so no rows show until setOutlets is called.
     */
    private var outlets = listOf<OutletSelectorListModel>()

    override fun onBindViewHolder(holder: OutletSelectorListItemViewHolder, position: Int) {
        holder.bind(outlets[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutletSelectorListItemViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.freestyle_outlet_selector_list_item,
            parent,
            false
        )
        // Row clicks go straight to the listener given at construction.
        return OutletSelectorListItemViewHolder(binding as FreestyleOutletSelectorListItemBinding, listener)
    }

    override fun getItemCount(): Int = outlets.size

    fun setOutlets(outletList: List<OutletSelectorListModel>) {
        outlets = outletList
        // Redraws every row without diffing, so radio buttons pick up selected flags that were
        // changed on the same model objects.
        notifyDataSetChanged()
    }


}
