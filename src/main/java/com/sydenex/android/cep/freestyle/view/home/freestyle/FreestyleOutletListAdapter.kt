/*
 * Feeds a RecyclerView with outlet selector rows and builds a hidden pairing selector row for
 * every other model. getItemViewType splits items into the outlet selector type and 0.
 * onCreateViewHolder builds the holder and keeps the selector component it creates in a field, and
 * onBindViewHolder binds only outlet selector items. The getters expose those components once
 * their rows exist.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.sydenex.android.cep.databinding.EquipmentFreestyleOutletSelectorItemBinding
import com.sydenex.android.cep.databinding.FreestyleDispenserSelectorItemBinding
import com.sydenex.android.cep.freestyle.view.component.freestyleOutletSelectorListComponent.OutletSelectorListComponent
import com.sydenex.android.cep.freestyle.view.component.freestylePairingOutletSelector.PairingOutletSelectorListComponent
import com.sydenex.android.cep.freestyle.view.home.freestyle.FreestyleItemModel.EquipmentFreestyleOutletSelectorItemModel

class FreestyleOutletListAdapter(
    private val freestyleEventListener: FreestyleEventListener
) : ListAdapter<FreestyleItemModel, RecyclerView.ViewHolder>(FreestyleItemModelDiffUtil()) {

    var url: String = ""
    /**
     * Overwritten by each outlet selector holder that is created, so it holds the latest one, or
     * null before any exists.
     */
    private var outletSelector: OutletSelectorListComponent? = null
    private var pairingOutletSelector: PairingOutletSelectorListComponent? = null

    fun getPairingOutletSelector(): PairingOutletSelectorListComponent? {
        return pairingOutletSelector
    }

    fun getOutletSelector(): OutletSelectorListComponent? {
        return outletSelector
    }

    /**
     * Any model other than an outlet selector item, and any out-of-range position, gives view type
     * 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (currentList.getOrNull(position) is EquipmentFreestyleOutletSelectorItemModel) {
            EquipmentFreestyleOutletSelectorItemModel::class.hashCode()
        } else {
            0
        }
    }

    /**
     * Rows of view type 0 are never bound, and a holder of the wrong type is skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = currentList.getOrNull(position)) {
            is EquipmentFreestyleOutletSelectorItemModel -> (holder as? FreestyleOutletSelectorViewHolder)?.bindItem(
                item
            )
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == EquipmentFreestyleOutletSelectorItemModel::class.hashCode()) {
            // Requires the parent's context to be a FragmentActivity, which owns the selector
            // component and the binding; the cast throws otherwise.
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
                // Here the outlet selector row stays visible, the reverse of FreestyleListAdapter,
                // which hides it.
                it.createOutletSelectorList(lifecycleOwner)
                outletSelector = it.outletSelectorListComponent
            }.apply {
                binding.lifecycleOwner = lifecycleOwner
            }
        } else {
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
                // Hidden and sized 0 by 0 so the row takes no space, while its pairing component
                // stays reachable through getPairingOutletSelector.
                it.itemView.visibility = View.GONE
                val param = RecyclerView.LayoutParams(0, 0)
                it.itemView.layoutParams = param
                pairingOutletSelector = it.pairingOutletSelectorListComponent
            }.apply { binding.lifecycleOwner = lifecycleOwner }
        }
    }

    class FreestyleItemModelDiffUtil : DiffUtil.ItemCallback<FreestyleItemModel>() {

        override fun areItemsTheSame(
            oldItem: FreestyleItemModel,
            newItem: FreestyleItemModel
        ): Boolean {
            // Only two outlet selector items can match, compared by selected ids and freestyle
            // flag. Every other pair returns false, so DiffUtil replaces those rows on each
            // submitted list.
            return if (oldItem is EquipmentFreestyleOutletSelectorItemModel &&
                newItem is EquipmentFreestyleOutletSelectorItemModel
            ) {
                oldItem.selected.ids == newItem.selected.ids &&
                        oldItem.selected.isFreestyle == newItem.selected.isFreestyle
            } else {
                false
            }
        }

        /**
         * Runs only for pairs that passed areItemsTheSame and compares them with equals.
         */
        override fun areContentsTheSame(
            oldItem: FreestyleItemModel,
            newItem: FreestyleItemModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
