/*
 * Binds one outlet model to a list row, sets its radio button from the model's selected flag, and
 * sends clicks on the row container to the shared listener.
 */
package com.sydenex.android.cep.freestyle.view.component.freestylePairingOutletSelector

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.PairingFreestyleOutletSelectorListItemBinding

class PairingOutletSelectorListItemViewHolder(
    var binding: PairingFreestyleOutletSelectorListItemBinding,
    val listener: PairingOutletSelectorListOnOutletSelected
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(model: PairingOutletSelectorListModel) {
        binding.pairingOutletSelectorListModel = model
        binding.radioButton.isChecked = model.selected

        // The click handler is set again on every bind because a recycled holder would otherwise
        // report the model it showed before.
        binding.container.setOnClickListener { onItemClick(this, model, it) }
    }
}

private fun onItemClick(
    holder: PairingOutletSelectorListItemViewHolder,
    model: PairingOutletSelectorListModel,
    view: View?

) {

    holder.listener.onOutletSelected(model.outlet)


}
