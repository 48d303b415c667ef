/*
 * Makes the whole request-service cell clickable and forwards the tapped view to the listener's
 * onRequestServiceClicked.
 */
package com.sydenex.android.cep.thirsty.view.equipment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.EstCreateTicketCellBinding

class EquipmentRequestServiceViewHolder(
    var binding: EstCreateTicketCellBinding,
    private val equipmentEventListener: EquipmentEventListener
): RecyclerView.ViewHolder(binding.root){
    /**
     * The adapter calls this once when it creates the holder, not on each bind.
     */
    fun bindClickListener() {
        binding.root.setOnClickListener {
            onRequestServiceClick(it)
        }
    }

    private fun onRequestServiceClick(view: View) {
        equipmentEventListener.onRequestServiceClicked(view)
    }
}
