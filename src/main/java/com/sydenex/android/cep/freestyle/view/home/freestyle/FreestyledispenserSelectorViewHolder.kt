/*
 * Binds the start row, whose outlet cell opens a pairing outlet selector.
 * createPairingOutletSelector builds that selector, and it reports one of two events. A chosen
 * outlet is forwarded to the FreestyleEventListener, the dialog is closed and an analytics event
 * is sent. A start-pairing tap passes its view to onViewClicked. The selector must be created
 * before the cell is tapped, or the tap does nothing.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.databinding.FreestyleDispenserSelectorItemBinding
import com.sydenex.android.cep.freestyle.view.component.freestylePairingOutletSelector.PairingOutletSelectorListComponent
import com.sydenex.android.cep.freestyle.view.component.freestylePairingOutletSelector.PairingOutletSelectorListOnOutletSelected
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.loggingsdk.util.LogUtil

@StabilityInferred(parameters = 0)
class FreestyledispenserSelectorViewHolder(
    private var binding: FreestyleDispenserSelectorItemBinding,
    private val equipmentEventListener: FreestyleEventListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Null until createPairingOutletSelector assigns it, and each call replaces the previous
     * selector.
     */
    var pairingOutletSelectorListComponent: PairingOutletSelectorListComponent? = null
        private set
    fun bindItem(
        item: FreestyleItemModel.FreestyleStartItemModel,
    ) {
        // Opens the selector whatever the number of outlets; nothing here checks the list size.
        binding.outletSelectorCell.root.setOnClickListener { v ->
            pairingOutletSelectorListComponent?.showOutlets(
                item.selected,
                item.outlets
            )
        }
        binding.executePendingBindings()
    }

    fun createPairingOutletSelector(activity: FragmentActivity) {
        pairingOutletSelectorListComponent = PairingOutletSelectorListComponent(activity).also {
            it.outletListener = object : PairingOutletSelectorListOnOutletSelected {
                override fun onOutletSelected(outlet: EquipmentOutletUiState) {
                    LogUtil.i("New selected outlet: $outlet")
                    equipmentEventListener.onOutletSelected(outlet)
                    // Reached through the property rather than the also-receiver; by the time a
                    // selection arrives the assignment has completed, so the property is non-null.
                    pairingOutletSelectorListComponent?.closeDialog()
                    Analytics.getInstance().trackEventWithValues("SELECT_FREESTYLE_OUTLET", outlet.ids)
                }

                override fun onStartPairing(
                    view:View
                ) {
                    // The tapped view is passed on so the listener can tell which control started
                    // pairing.
                    equipmentEventListener.onViewClicked(
                        view
                    )
                }
            }
        }
    }
}
