/*
 * Feeds a list of outlet models into a RecyclerView. It inflates one data-bound row per item and
 * gives each row the same listener. The whole list is replaced through setOutletList, which
 * redraws every row.
 */
package com.sydenex.android.cep.freestyle.view.component.freestylePairingOutletSelector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.PairingFreestyleOutletSelectorListItemBinding

class PairingOutletSelectorListAdapter(private val listener: PairingOutletSelectorListOnOutletSelected) :
    RecyclerView.Adapter<PairingOutletSelectorListItemViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until setOutletList is called.
     */
    private var outletList: List<PairingOutletSelectorListModel> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PairingOutletSelectorListItemViewHolder {
        val binding = DataBindingUtil.inflate<PairingFreestyleOutletSelectorListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.pairing_freestyle_outlet_selector_list_item,
            parent,
            false
        )

        return PairingOutletSelectorListItemViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: PairingOutletSelectorListItemViewHolder, position: Int) {
        holder.bind(outletList[position])
    }

    override fun getItemCount(): Int = outletList.size

    fun setOutletList(outletList: List<PairingOutletSelectorListModel>) {
        this.outletList = outletList
        // A full refresh is needed because the dialog passes back the same list instance after
        // changing its selected flags, so there is no old and new list to compare.
        notifyDataSetChanged()
    }
}
