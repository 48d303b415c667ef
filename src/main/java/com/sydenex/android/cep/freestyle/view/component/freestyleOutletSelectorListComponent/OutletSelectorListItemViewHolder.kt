/*
 * Binds one outlet model to a list row. It sets the radio button from the selected flag and
 * reports taps on the row to the listener.
 */
package com.sydenex.android.cep.freestyle.view.component.freestyleOutletSelectorListComponent

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.FreestyleOutletSelectorListItemBinding

class OutletSelectorListItemViewHolder(
    var binding: FreestyleOutletSelectorListItemBinding,
    private val listener: OutletSelectorListOnOutletSelected
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: OutletSelectorListModel) {
        binding.model = model
        binding.radioButton.isChecked = model.selected
        // Set again on each bind, so a recycled row reports its current model.
        binding.itemLayout.setOnClickListener { view: View? ->
            listener.onOutletSelected(model.outlet)
        }
    }
}
