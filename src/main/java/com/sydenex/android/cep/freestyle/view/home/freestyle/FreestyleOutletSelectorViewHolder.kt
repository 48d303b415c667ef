/*
 * Binds one list row that shows the current outlet and lets the user pick another. bindItem pushes
 * the item's selected outlet into the data binding and wires a click that opens the selection
 * list. createOutletSelectorList builds that list, and its callback sends the chosen outlet to the
 * FreestyleEventListener, then records an analytics event. createOutletSelectorList must run
 * before the click can do anything, because the click handler is a no-op while the component is
 * null.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.databinding.EquipmentFreestyleOutletSelectorItemBinding
import com.sydenex.android.cep.freestyle.view.component.freestyleOutletSelectorListComponent.OutletSelectorListComponent
import com.sydenex.android.cep.freestyle.view.component.freestyleOutletSelectorListComponent.OutletSelectorListOnOutletSelected
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel
import com.sydenex.android.loggingsdk.util.LogUtil

@StabilityInferred(parameters = 0)
class FreestyleOutletSelectorViewHolder(
    private var binding: EquipmentFreestyleOutletSelectorItemBinding,
    private val freestyleEventListener: FreestyleEventListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Null until createOutletSelectorList assigns it, and each call to that method replaces the
     * previous component.
     */
    var outletSelectorListComponent: OutletSelectorListComponent? = null
        private set
    fun bindItem(item: FreestyleItemModel.EquipmentFreestyleOutletSelectorItemModel) {
        binding.uiState = item.selected
        // With a single outlet this is false, so the selector is shown disabled and its click
        // opens nothing; two or more outlets make it true.
        val isMultipleOutlet = item.outlets.size > 1
        binding.outletSelectorInclude.setModel(
            OutletSelectorModel(item.selected)
        )
        binding.outletSelectorInclude.setEnabled(isMultipleOutlet)
        binding.outletSelectorInclude.setOnClickListener { _ ->
            // The selection list only opens when there is more than one outlet to choose from
            if (isMultipleOutlet) {
                outletSelectorListComponent?.showWithSelection(
                    item.selected,
                    item.outlets
                )
            }
        }
        // Applies the new uiState immediately rather than on the next frame, so a recycled row
        // does not briefly show the previous item's outlet.
        binding.executePendingBindings()
    }

    fun createOutletSelectorList(activity: FragmentActivity) {
        outletSelectorListComponent = OutletSelectorListComponent(activity).also {
            it.setSelectedListener(object : OutletSelectorListOnOutletSelected {
                override fun onOutletSelected(outlet: EquipmentOutletUiState) {
                    LogUtil.i("New selected outlet: $outlet")
                    // The listener is told first and the analytics event, keyed by the outlet's
                    // ids, is sent after.
                    freestyleEventListener.onOutletSelected(outlet)
                    Analytics.getInstance().trackEventWithValues("SELECT_FREESTYLE_OUTLET", outlet.ids)
                }
            })
        }
    }
}
