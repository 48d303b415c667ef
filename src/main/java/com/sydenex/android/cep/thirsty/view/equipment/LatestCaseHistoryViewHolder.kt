/*
 * Binds a row that holds a nested horizontal list of recent case history, or shows the title when
 * there is no history. The holder lives across rebinds, so it remembers the title's starting
 * visibility and the divider it last added. Each rebind restores that state before it attaches a
 * fresh adapter.
 */
package com.sydenex.android.cep.thirsty.view.equipment

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.LatestCaseHistoryBinding
import com.sydenex.android.cep.R

@StabilityInferred(parameters = 0)
class LatestCaseHistoryViewHolder(
    var binding: LatestCaseHistoryBinding,
    private val equipmentEventListener: EquipmentEventListener) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once, from the inflated layout, so a later bind can undo the forced VISIBLE set for an
     * empty list.
     */
    private val titleDefaultVisibility = binding.titleTextView.visibility
    /**
     * The divider added by the last non-empty bind. It is kept so a rebind can remove it rather
     * than stack a second one.
     */
    private var historyDivider: RecyclerView.ItemDecoration? = null

    /**
     * Each bind builds a new horizontal list and adapter from item.caseHistoryItemView.
     */
    fun bindModel(item: EquipmentItemModel.LatestCaseHistoryModel){

        // For an empty list only the title and adapter change. The layout manager and any earlier
        // divider stay attached.
        if(item.caseHistoryItemView.isEmpty()) {
            binding.titleTextView.visibility = View.VISIBLE
            binding.historyRecyclerView.adapter = null
            return;
        }
        binding.titleTextView.visibility = titleDefaultVisibility
        val adapter = LatestCaseHistoryAdapter(item.caseHistoryItemView, equipmentEventListener)
        binding.historyRecyclerView.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

        val itemDecoration = DividerItemDecoration(
            binding.historyRecyclerView.context, DividerItemDecoration.HORIZONTAL
        )
        // If the drawable can't be loaded, the decoration keeps the divider drawable it took from
        // the theme.
        ContextCompat.getDrawable(
            binding.historyRecyclerView.context, R.drawable.vertical_divider_for_recycle_view
        )?.let {
            itemDecoration.setDrawable(it)
        }

        // Remove before add. Without this, every rebind of a recycled holder would draw one more
        // divider between items.
        historyDivider?.let { binding.historyRecyclerView.removeItemDecoration(it) }
        binding.historyRecyclerView.addItemDecoration(itemDecoration)
        historyDivider = itemDecoration
        binding.historyRecyclerView.adapter = adapter
    }
}
