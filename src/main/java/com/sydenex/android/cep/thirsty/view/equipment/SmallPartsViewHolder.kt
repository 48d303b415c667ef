/*
 * Wraps one small parts order cell. Once bindClickListener has run, taps anywhere on the cell go
 * to onSmallPartsOrderClicked with the tapped view.
 */
package com.sydenex.android.cep.thirsty.view.equipment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.CreateSmallPartsOrderCellBinding

@StabilityInferred(parameters = 0)
class SmallPartsViewHolder(var binding: CreateSmallPartsOrderCellBinding,
                           private val equipmentEventListener: EquipmentEventListener) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindClickListener() {
        binding.root.setOnClickListener {
            equipmentEventListener.onSmallPartsOrderClicked(it)
        }
    }
}
