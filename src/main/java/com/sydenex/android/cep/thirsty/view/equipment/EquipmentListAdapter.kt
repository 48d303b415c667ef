/*
 * Drives the equipment screen's list from a flat list of EquipmentItemModel subtypes, each with
 * its own layout and holder. getItemViewType turns the model's class into an Int via its KClass
 * hash code. onCreateViewHolder matches the same values to pick the binding and holder, so both
 * must cover the same subtypes. The whole list is swapped by replaceItems and redrawn in full.
 * Every holder shares one EquipmentEventListener, and the outlet-selector holder hands its popup
 * back so dismissOutletSelector can close it from outside.
 */
package com.sydenex.android.cep.thirsty.view.equipment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.LatestCaseHistoryBinding
import com.sydenex.android.cep.databinding.CreatePlannedRequestCellBinding
import com.sydenex.android.cep.databinding.CreateSmallPartsOrderCellBinding
import com.sydenex.android.cep.databinding.EquipmentHeaderCellBinding
import com.sydenex.android.cep.databinding.EquipmentNotFoundBinding
import com.sydenex.android.cep.databinding.EquipmentThirstyOutletSelectorItemBinding
import com.sydenex.android.cep.databinding.EstCreateTicketCellBinding
import com.sydenex.android.cep.myCoke.view.components.thirstyOutletSelectorListComponent.OutletSelectorListComponent
import kotlin.NotImplementedError

class EquipmentListAdapter(private val equipmentEventListener: EquipmentEventListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only replaceItems changes this list; adapter positions index straight into it.
     */
    private val items: MutableList<EquipmentItemModel> = mutableListOf()
    /**
     * Set when an outlet-selector holder is created and null before that, so dismissOutletSelector
     * does nothing until such a row exists.
     */
    private var outletSelector: OutletSelectorListComponent? = null


    /**
     * Comparing with true makes a null selector and a hidden one both no-ops.
     */
    fun dismissOutletSelector() {
        if(outletSelector?.isShowing == true)
            outletSelector?.dismiss()
    }

    /**
     * The entries are copied into the adapter's own list, so later adding or removing on the
     * caller's list doesn't reach it. notifyDataSetChanged then rebinds every visible row.
     */
    fun replaceItems(newItemList: List<EquipmentItemModel>){
        items.clear()
        items.addAll(newItemList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * This when is an expression with no else branch, so the compiler requires a case for every
     * subtype. The hash values only need to agree with the ones onCreateViewHolder computes in the
     * same run.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is EquipmentItemModel.EquipmentHeaderModel -> EquipmentItemModel.EquipmentHeaderModel::class.hashCode()
        is EquipmentItemModel.EquipmentNotFoundModel -> EquipmentItemModel.EquipmentNotFoundModel::class.hashCode()
        is EquipmentItemModel.EquipmentRequestServiceModel -> EquipmentItemModel.EquipmentRequestServiceModel::class.hashCode()
        is EquipmentItemModel.EquipmentThirstyOutletSelectorItemModel -> EquipmentItemModel.EquipmentThirstyOutletSelectorItemModel::class.hashCode()
        is EquipmentItemModel.SmallPartsOrderModel -> EquipmentItemModel.SmallPartsOrderModel::class.hashCode()
        is EquipmentItemModel.RequestHistoryModel -> EquipmentItemModel.RequestHistoryModel::class.hashCode()
        is EquipmentItemModel.LatestCaseHistoryModel -> EquipmentItemModel.LatestCaseHistoryModel::class.hashCode()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Safe casts mean a holder of the wrong type is skipped instead of crashing.
        // Request-service, small-parts and request-history rows have no per-item data; their click
        // listeners are set once at creation.
        when (item) {
            is EquipmentItemModel.EquipmentHeaderModel -> (holder as? EquipmentHeaderViewHolder)?.bind(item)
            is EquipmentItemModel.EquipmentThirstyOutletSelectorItemModel -> (holder as? EquipmentThirstyOutletViewHolder)?.bind(item)
            is EquipmentItemModel.EquipmentNotFoundModel -> (holder as? EquipmentNotFoundViewHolder)?.bind(item)
            is EquipmentItemModel.EquipmentRequestServiceModel -> {}

            is EquipmentItemModel.LatestCaseHistoryModel -> { (holder as? LatestCaseHistoryViewHolder)?.bindModel(item) }

            is EquipmentItemModel.SmallPartsOrderModel -> {}
            is EquipmentItemModel.RequestHistoryModel -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EquipmentItemModel.EquipmentHeaderModel::class.hashCode() -> {
                val binding = EquipmentHeaderCellBinding.inflate(parent.inflater, parent, false)
                EquipmentHeaderViewHolder(binding, equipmentEventListener)
            }
            EquipmentItemModel.EquipmentThirstyOutletSelectorItemModel::class.hashCode() -> {
                // Assumes the list's context is a FragmentActivity; any other context throws
                // ClassCastException here. The activity owns the popup and serves as the binding's
                // lifecycle owner.
                val owner = parent.context as FragmentActivity
                val binding = EquipmentThirstyOutletSelectorItemBinding.inflate(parent.inflater, parent, false)
                EquipmentThirstyOutletViewHolder(binding, equipmentEventListener).apply {
                    initOutletSelector(owner)
                    // Each new outlet-selector holder overwrites this, so only the most recently
                    // created popup can be closed through dismissOutletSelector.
                    this@EquipmentListAdapter.outletSelector = this.outletSelector
                    // Gives the layout's data binding a lifecycle, so observable values in it
                    // update while the activity is active.
                    binding.lifecycleOwner = owner
                }
            }
            EquipmentItemModel.EquipmentNotFoundModel::class.hashCode() -> {
                val binding = EquipmentNotFoundBinding.inflate(parent.inflater, parent, false)
                EquipmentNotFoundViewHolder(binding, equipmentEventListener)
            }

            EquipmentItemModel.EquipmentRequestServiceModel::class.hashCode() -> {
                val binding = EstCreateTicketCellBinding.inflate(parent.inflater, parent, false)
                EquipmentRequestServiceViewHolder(binding, equipmentEventListener).apply {
                    // Set once here rather than in onBindViewHolder; the listener stays on the
                    // holder through recycling because the cell shows nothing item-specific.
                    bindClickListener()
                }
            }


            EquipmentItemModel.SmallPartsOrderModel::class.hashCode() -> {
                val binding = CreateSmallPartsOrderCellBinding.inflate(parent.inflater, parent, false)
                SmallPartsViewHolder(binding, equipmentEventListener).apply {
                    bindClickListener()
                }
            }

            EquipmentItemModel.RequestHistoryModel::class.hashCode() -> {
                val binding = CreatePlannedRequestCellBinding.inflate(parent.inflater, parent, false)
                RequestHistoryViewHolder(binding, equipmentEventListener).apply {
                    bindClickListener()
                }
            }

            EquipmentItemModel.LatestCaseHistoryModel::class.hashCode() -> {
                val binding = LatestCaseHistoryBinding.inflate(parent.inflater, parent, false)
                LatestCaseHistoryViewHolder(binding, equipmentEventListener)
            }

            else -> throw NotImplementedError()
        }
    }

}

/**
 * Used by every inflate call above; inflating from the parent's context keeps that context's theme
 * on the inflated rows.
 */
private val ViewGroup.inflater: LayoutInflater get() = LayoutInflater.from(this.context)
