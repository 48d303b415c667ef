/*
 * Binds one outlet row: it sets the data-binding model and checks the radio button to match the
 * selected flag, and a tap on the row container reports that row's outlet to the listener.
 */
package com.sydenex.android.cep.myCoke.view.components.thirstyOutletSelectorListComponent

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.ThirstyOutletSelectorListItemBinding

class OutletSelectorListItemViewHolder (
  var binding: ThirstyOutletSelectorListItemBinding,
  val listener: OutletSelectorListOnOutletSelected) :
    RecyclerView.ViewHolder(binding.root)
{
    fun bind(model: OutletSelectorListModel)
    {
      binding.outletModel = model
      binding.radioButton.isChecked = model.selected
      // The click handler is replaced on each bind, so a recycled holder reports the model it was
      // last bound to.
      binding.container.setOnClickListener { onItemClicked(model, it) }
    }

  private fun onItemClicked(model: OutletSelectorListModel, view: View)
  {
    listener.onOutletSelected(model.outlet)
  }
}
