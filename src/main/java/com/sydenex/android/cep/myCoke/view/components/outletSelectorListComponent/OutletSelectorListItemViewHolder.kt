/*
 * Binds one outlet model to a list row and forwards taps on the row container to the shared
 * listener, with the row's outlet, which is null for the all-outlets row.
 */
package com.sydenex.android.cep.myCoke.view.components.outletSelectorListComponent

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.OutletSelectorListItemBinding

class OutletSelectorListItemViewHolder(
    var binding: OutletSelectorListItemBinding,
    private val listener: OutletSelectorListOnOutletSelected
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(itemModel: OutletSelectorListModel) {
        binding.setOutletSelectorListModel(itemModel)
        // Set on every bind so a recycled row shows this model's mark, not that of the model it
        // showed before.
        binding.radioButton.isChecked = itemModel.selected

        // The click handler is replaced on every bind so a recycled holder reports the model it
        // currently shows.
        binding.container.setOnClickListener { onItemClick(this, itemModel, it) }
    }

    companion object {
        private fun onItemClick(
            holder: OutletSelectorListItemViewHolder,
            model: OutletSelectorListModel,
            v: View
        ) {
            holder.listener.onOutletSelected(model.outlet)
        }
    }
}
