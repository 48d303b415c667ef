/*
 * Shows a fixed list of case history items in a RecyclerView, one row per item, and hands every
 * row holder the shared event listener. Only EquipmentLatestCaseHistoryItemViewHolder instances
 * get data bound.
 */
package com.sydenex.android.cep.thirsty.view.equipment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.EquipmentLatestCaseHistoryItemBinding
import com.sydenex.android.cep.myCoke.model.uimodels.CaseHistoryItemView

@StabilityInferred(parameters = 0)
class LatestCaseHistoryAdapter(private val caseHistoryItemView: List<CaseHistoryItemView>, private val equipmentEventListener: EquipmentEventListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // An empty list gives no rows.
        return caseHistoryItemView.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is left unbound.
        when (holder) {
            is EquipmentLatestCaseHistoryItemViewHolder -> holder.bind(caseHistoryItemView[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding  = EquipmentLatestCaseHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EquipmentLatestCaseHistoryItemViewHolder(binding, equipmentEventListener)
    }
}
