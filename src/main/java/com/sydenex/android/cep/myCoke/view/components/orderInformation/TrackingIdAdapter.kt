/*
 * Shows tracking entries in a RecyclerView as one data-bound row per entry, and every row sends
 * clicks to the same listener.
 */
package com.sydenex.android.cep.myCoke.view.components.orderInformation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.SingleItemWithDividerBinding
import com.sydenex.android.cep.myCoke.model.datamodels.TrackingInfo

class TrackingIdAdapter(
    private val trackingIdList: List<TrackingInfo>,
    private val listener: OnTrackingIdClick
) : RecyclerView.Adapter<TrackingIdViewHolder>() {
    /**
     * Passes false for attachToRoot because the RecyclerView attaches each row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackingIdViewHolder {
        val binding = DataBindingUtil.inflate<SingleItemWithDividerBinding>(
            LayoutInflater.from(parent.context),
            R.layout.single_item_with_divider,
            parent,
            false
        )
        return TrackingIdViewHolder(binding)
    }

    /**
     * Sets the entry again on every bind, because a recycled holder still shows its previous entry
     * until it is rebound.
     */
    override fun onBindViewHolder(holder: TrackingIdViewHolder, position: Int) {
        holder.binding.trackingClickListener = listener
        holder.binding.trackingInfo = trackingIdList[position]
    }

    /**
     * The count is the size of the list given at construction, and the adapter never changes that
     * list.
     */
    override fun getItemCount() = trackingIdList.size
}
