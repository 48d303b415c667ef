/*
 * Shows one section header row in the equipment list from an EquipmentHeaderModel.
 */
package com.sydenex.android.cep.thirsty.view.equipment

import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.EquipmentHeaderCellBinding

class EquipmentHeaderViewHolder(
    private var binding: EquipmentHeaderCellBinding,
    private val equipmentEventListener: EquipmentEventListener
) : RecyclerView.ViewHolder(
    binding.root
) {
    fun bind(item: EquipmentItemModel.EquipmentHeaderModel) {
        // Resolved through the cell's context; an id that is not a string resource throws
        // Resources.NotFoundException.
        binding.headerText.text = binding.root.context.getString(item.headerResourceId)
    }
}
