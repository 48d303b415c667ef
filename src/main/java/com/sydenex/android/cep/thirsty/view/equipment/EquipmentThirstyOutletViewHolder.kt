/*
 * Shows the selected outlet and, when more than one outlet exists, opens an
 * OutletSelectorListComponent popup listing them. A pick from the popup is logged and passed to
 * the listener's onOutletSelected. initOutletSelector builds the popup separately. The adapter
 * calls it at creation, before any bind, so the click handler finds it ready.
 */
package com.sydenex.android.cep.thirsty.view.equipment

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.EquipmentThirstyOutletSelectorItemBinding
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel
import com.sydenex.android.cep.myCoke.view.components.thirstyOutletSelectorListComponent.OutletSelectorListComponent
import com.sydenex.android.cep.myCoke.view.components.thirstyOutletSelectorListComponent.OutletSelectorListOnOutletSelected
import com.sydenex.android.loggingsdk.util.LogUtil

class EquipmentThirstyOutletViewHolder(
    var binding: EquipmentThirstyOutletSelectorItemBinding,
    private val equipmentEventListener: EquipmentEventListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Stays null until initOutletSelector runs; until then the click handler's safe call does
     * nothing.
     */
    var outletSelector: OutletSelectorListComponent? = null

    fun bind(item: EquipmentItemModel.EquipmentThirstyOutletSelectorItemModel) {
        binding.outletResult = item.selected

        // With 0 or 1 outlets this is false, and with 2 it is true. The include is disabled and
        // the click handler checks the same flag, so the popup never opens with nothing to choose.
        val canOpenOutletSelector = item.outlets.size > 1

        binding.outletSelectorInclude.setModel(OutletSelectorModel(item.selected))
        binding.outletSelectorInclude.setEnabled(canOpenOutletSelector)
        binding.outletSelectorInclude.setOnClickListener { view ->
            if (canOpenOutletSelector) outletSelector?.showOutlets(item.selected, item.outlets)
        }
        // Applies the pending outletResult binding now, so a recycled row shows the right outlet
        // before it is next drawn.
        binding.executePendingBindings()
    }

    fun initOutletSelector(activity: FragmentActivity) {
        // Builds one popup per holder, tied to the given activity; selections come back only
        // through this listener.
        outletSelector = OutletSelectorListComponent(activity).apply {
            selectionListener = object : OutletSelectorListOnOutletSelected {
                override fun onOutletSelected(outlet: OutletResultUIModel) {
                    LogUtil.i("New selected outlet: $outlet")
                    equipmentEventListener.onOutletSelected(outlet)
                }
            }
        }
    }
}
