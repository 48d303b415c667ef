/*
 * Binds a list of SortingModel rows to a RecyclerView, inflating each row's layout with data
 * binding and giving every holder the same OnSortInteraction. The adapter keeps a reference to the
 * caller's list rather than a copy, and updateItems replaces that reference.
 */
package com.sydenex.android.cep.myCoke.view.home.cart.sorting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.SortingItemBinding

class SortingAdapter(
    sortingCategoriesList: List<SortingModel>,
    private val listener: OnSortInteraction
) : RecyclerView.Adapter<SortingViewHolder>() {

    private var items = sortingCategoriesList

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SortingViewHolder {
        val binding = DataBindingUtil.inflate<SortingItemBinding>(
            LayoutInflater.from(parent.context),
             R.layout.sorting_item,
            parent,
            false
        )

        return SortingViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: SortingViewHolder, position: Int) {
        // The listener is also set as a binding variable on each bind, in addition to being held
        // by the holder.
        holder.binding.setSortInteraction(listener)
        holder.bind(items[position])
    }

    fun updateItems(sortingCategoriesList: List<SortingModel>) {
        items = sortingCategoriesList
        // Redraws every row because no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
