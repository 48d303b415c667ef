/*
 * Shows a list of OutletSelectorListModel rows. Each row is inflated through data binding, and
 * every view holder gets the listener passed in at construction. setItems replaces the whole list
 * and redraws every row, so callers pass the complete list each time.
 */
package com.sydenex.android.cep.myCoke.view.components.thirstyOutletSelectorListComponent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.ThirstyOutletSelectorListItemBinding

class OutletSelectorListAdapter (
  val listener: OutletSelectorListOnOutletSelected) : RecyclerView.Adapter<OutletSelectorListItemViewHolder> ()
{
  private var items: List<OutletSelectorListModel> = listOf()

  override fun onBindViewHolder(holder: OutletSelectorListItemViewHolder, position: Int)
  {
    // The position RecyclerView passes in is below getItemCount, which reads the same list, so the
    // index stays in range.
    holder.bind(items[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutletSelectorListItemViewHolder
  {
    val view = DataBindingUtil.inflate<ThirstyOutletSelectorListItemBinding>(LayoutInflater.from(parent.context), R.layout.thirsty_outlet_selector_list_item, parent, false)
    return OutletSelectorListItemViewHolder(view, listener)
  }

  fun setItems(outletList: List<OutletSelectorListModel>)
  {
    items = outletList
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int
  {
    return items.size
  }
}
