/*
 * Feeds a RecyclerView with freestyle rows built from FreestyleItemModel items, choosing one of
 * four view holders for each row. getItemViewType turns each model class into a view type,
 * onCreateViewHolder builds the matching holder and stores the outlet and pairing selector
 * components it creates, and onBindViewHolder passes the item to that holder, adding the stored
 * url for dispenser rows. Callers reach the selector components through the getters once their
 * rows exist, and should call setUrl before dispenser rows bind.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.sydenex.android.cep.databinding.EquipmentFreestyleDispenserItemBinding
import com.sydenex.android.cep.databinding.EquipmentFreestyleOutletSelectorItemBinding
import com.sydenex.android.cep.databinding.EstEquipmentTroubleShootingCellBinding
import com.sydenex.android.cep.databinding.FreestyleDispenserSelectorItemBinding
import com.sydenex.android.cep.freestyle.view.component.freestyleOutletSelectorListComponent.OutletSelectorListComponent
import com.sydenex.android.cep.freestyle.view.component.freestylePairingOutletSelector.PairingOutletSelectorListComponent
import com.sydenex.android.cep.freestyle.view.home.freestyle.FreestyleItemModel.EquipmentFreestyleDispenserItemModel
import com.sydenex.android.cep.freestyle.view.home.freestyle.FreestyleItemModel.EquipmentFreestyleOutletSelectorItemModel
import com.sydenex.android.cep.freestyle.view.home.freestyle.FreestyleItemModel.EquipmentNotificationOffItemModel
import com.sydenex.android.cep.freestyle.view.home.freestyle.FreestyleItemModel.EquipmentTroubleShootingModel
import com.sydenex.android.cep.freestyle.view.home.freestyle.FreestyleItemModel.FreestyleStartItemModel

class FreestyleListAdapter(
    private val freestyleEventListener: FreestyleEventListener
) : ListAdapter<FreestyleItemModel, RecyclerView.ViewHolder>(FreestyleItemModelDiffUtil()) {

    /**
     * Set only in onCreateViewHolder, and each new outlet selector holder overwrites it. It
     * therefore points at the latest one created and stays null until such a row exists.
     */
    private var outletSelector: OutletSelectorListComponent? = null
    private var pairingOutletSelector: PairingOutletSelectorListComponent? = null
    /**
     * Passed to every dispenser row in onBindViewHolder. Changing it does not notify the adapter,
     * so rows already bound keep the old value until they are bound again.
     */
    private var url: String = ""

    fun getPairingOutletSelector(): PairingOutletSelectorListComponent? {
        return pairingOutletSelector
    }

    fun getOutletSelector(): OutletSelectorListComponent? {
        return outletSelector
    }

    fun setUrl(url: String) {
        this.url = url
    }

    /**
     * Does nothing when no outlet selector row exists yet or when the component reports that it is
     * not showing.
     */
    fun dismissOutletSelector() {
        val dialog = getOutletSelector()
        if (dialog != null && dialog.isShowing) {
            getOutletSelector()?.dismiss()
        }
    }

    /**
     * Uses the hash code of each model's class as the view type, so onCreateViewHolder must
     * compare against the same class hash codes. Any other model, such as
     * EquipmentNotificationOffItemModel, and any out-of-range position yield 0, which falls into
     * the dispenser branch there.
     */
    override fun getItemViewType(position: Int): Int {
        if (currentList.getOrNull(position) is EquipmentFreestyleOutletSelectorItemModel) {
            return EquipmentFreestyleOutletSelectorItemModel::class.hashCode()
        } else if (currentList.getOrNull(position) is EquipmentFreestyleDispenserItemModel) {
            return EquipmentFreestyleDispenserItemModel::class.hashCode()
        } else if (currentList.getOrNull(position) is EquipmentTroubleShootingModel) {
            return EquipmentTroubleShootingModel::class.hashCode()
        } else if (currentList.getOrNull(position) is FreestyleStartItemModel) {
            return FreestyleStartItemModel::class.hashCode()
        }

        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder whose type does not match the item is skipped without binding. Items of other
        // types, or a missing position, bind nothing.
        when (val item = currentList.getOrNull(position)) {
            is EquipmentFreestyleOutletSelectorItemModel -> (holder as? FreestyleOutletSelectorViewHolder)?.bindItem(
                item
            )
            is EquipmentFreestyleDispenserItemModel -> (holder as? FreestyleDispenserViewHolder)?.bind(
                item, url
            )
            is EquipmentTroubleShootingModel -> (holder as? FreestyleTroubleShootingViewHolder)?.bindItem(
                item
            )
            is FreestyleStartItemModel -> (holder as? FreestyledispenserSelectorViewHolder)?.bindItem(
                item
            )
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == EquipmentFreestyleOutletSelectorItemModel::class.hashCode()) {
            // Requires the parent's context to be a FragmentActivity, and the cast throws
            // otherwise. The activity becomes the lifecycle owner of both the selector component
            // and the binding.
            val lifecycleOwner = parent.context as FragmentActivity
            val binding = EquipmentFreestyleOutletSelectorItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FreestyleOutletSelectorViewHolder(
                binding,
                freestyleEventListener
            ).also {
                it.createOutletSelectorList(lifecycleOwner)
                // Hidden and sized 0 by 0 so the row takes no space in the list, while its
                // selector component stays reachable through getOutletSelector.
                it.itemView.visibility = View.GONE
                val param = RecyclerView.LayoutParams(0, 0)
                it.itemView.layoutParams = param
                outletSelector = it.outletSelectorListComponent
            }.apply {
                binding.lifecycleOwner = lifecycleOwner
            }
        } else if (viewType == FreestyleStartItemModel::class.hashCode()) {
            val lifecycleOwner = parent.context as FragmentActivity
            val binding = FreestyleDispenserSelectorItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FreestyledispenserSelectorViewHolder(
                binding,
                freestyleEventListener
            ).also {
                it.createPairingOutletSelector(lifecycleOwner)
                pairingOutletSelector = it.pairingOutletSelectorListComponent
            }.apply { binding.lifecycleOwner = lifecycleOwner }
        } else if (viewType == EquipmentTroubleShootingModel::class.hashCode()) {
            val binding = EstEquipmentTroubleShootingCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FreestyleTroubleShootingViewHolder(
                binding,
                freestyleEventListener
            )
        } else {
            // Also reached for view type 0, so any unlisted model gets a dispenser holder, which
            // onBindViewHolder then leaves unbound.
            val lifecycleOwner = parent.context as FragmentActivity
            val binding = EquipmentFreestyleDispenserItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FreestyleDispenserViewHolder(
                binding,
                freestyleEventListener
            ).apply { binding.lifecycleOwner = lifecycleOwner }
        }
    }

    class FreestyleItemModelDiffUtil : DiffUtil.ItemCallback<FreestyleItemModel>() {

        /**
         * Rows match only for same-type pairs of three kinds: notification-off items by reason,
         * outlet selector items by selected ids and freestyle flag, and dispenser items by serial
         * number. Every other pair, including troubleshooting and start items, returns false, so
         * DiffUtil treats those rows as removed and reinserted on each submitted list.
         */
        override fun areItemsTheSame(
            oldItem: FreestyleItemModel,
            newItem: FreestyleItemModel
        ): Boolean {
            if (oldItem is EquipmentNotificationOffItemModel &&
                newItem is EquipmentNotificationOffItemModel) {
                return oldItem.reason == newItem.reason
            }

            return if (oldItem is EquipmentFreestyleOutletSelectorItemModel &&
                newItem is EquipmentFreestyleOutletSelectorItemModel) {
                oldItem.selected.ids == newItem.selected.ids && oldItem.selected.isFreestyle == newItem.selected.isFreestyle
            } else if (oldItem is EquipmentFreestyleDispenserItemModel &&
                newItem is EquipmentFreestyleDispenserItemModel) {
                oldItem.serialNumber == newItem.serialNumber
            } else {
                false
            }
         }

        /**
         * DiffUtil calls this only for pairs that passed areItemsTheSame, and it compares them
         * with equals.
         */
        override fun areContentsTheSame(
            oldItem: FreestyleItemModel,
            newItem: FreestyleItemModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
