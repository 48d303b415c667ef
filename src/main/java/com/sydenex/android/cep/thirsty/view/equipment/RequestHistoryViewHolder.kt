/*
 * Wraps one request history cell and sends taps on the whole cell to the event listener. The
 * holder keeps no data of its own. Taps only reach the listener after bindClickListener has been
 * called.
 */
package com.sydenex.android.cep.thirsty.view.equipment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.CreatePlannedRequestCellBinding

@StabilityInferred(parameters = 0)
class RequestHistoryViewHolder(
    var binding: CreatePlannedRequestCellBinding,
    private val equipmentEventListener: EquipmentEventListener) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Each call replaces the previous listener; the clicked view is passed to
     * onRequestHistoryClicked.
     */
    fun bindClickListener() {
        binding.root.setOnClickListener {
            // The listener gets the tapped root view itself.
            equipmentEventListener.onRequestHistoryClicked(it)
        }
    }
}
