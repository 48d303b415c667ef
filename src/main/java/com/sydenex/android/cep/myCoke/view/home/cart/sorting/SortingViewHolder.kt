/*
 * Fills one sort row from a SortingModel by resolving sortBy into the label text, checking the
 * radio button from isSelected and exposing the model to the layout.
 */
package com.sydenex.android.cep.myCoke.view.home.cart.sorting

import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.SortingItemBinding

class SortingViewHolder(
    val binding: SortingItemBinding,
    private val listener: OnSortInteraction,
) : RecyclerView.ViewHolder(
    binding.root
) {
    fun bind(sortingModel: SortingModel) {
        binding.sortLabel = binding.root.context.getString(sortingModel.sortBy)
        // This is set on every bind, so a recycled row does not keep the previous row's check
        // state.
        binding.sortRadioButton.isChecked = sortingModel.isSelected
        binding.sortingModel = sortingModel
    }
}
