/*
 * Shows the selected items from a set of filter groups as a horizontal row. setFilterGroups
 * flattens the groups and keeps only the selected items. A tap finds the same-named item across
 * all groups, flips its selected flag and hands the whole group list to the listener. The listener
 * can then call setFilterGroups again to refresh the row.
 */
package com.sydenex.android.cep.myCoke.view.components.filter.filtersList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.ComponentFiltersItemBinding
import com.sydenex.android.cep.myCoke.model.FilterGroupModel
import com.sydenex.android.cep.myCoke.model.FilterItemModel
import com.sydenex.android.loggingsdk.util.LogUtil

class FiltersAdapter(private val lifecycleOwner: LifecycleOwner, private val listener: OnClickFilters?) : RecyclerView.Adapter<FiltersListViewHolder>() {

    /**
     * Only the selected items, in group order; these are the rows shown.
     */
    private var filterItems: List<FilterItemModel> = mutableListOf()
    /**
     * Kept whole so that a click can return every group, not just the selected items.
     */
    private var filterGroups: List<FilterGroupModel> = mutableListOf()

    override fun onBindViewHolder(holder: FiltersListViewHolder, position: Int) {
        LogUtil.i("FilterListAdapter: onBindViewHolder position: $position")
        if (filterItems.size > position) {
            holder.binding.filterItem = filterItems[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FiltersListViewHolder {

        LogUtil.i("FilterListAdapter: onCreateViewHolder")
        val binding = DataBindingUtil.inflate<ComponentFiltersItemBinding>(LayoutInflater.from(parent.context), R.layout.component_filters_item, parent, false)

        binding.lifecycleOwner = lifecycleOwner

        return FiltersListViewHolder(binding).apply { binding.root.setOnClickListener { view -> onItemClick(this@FiltersAdapter, this, view) } }
    }


    override fun getItemCount(): Int {
        return filterItems.size
    }

    fun setFilterGroups(filterGroupList: List<FilterGroupModel>) {
        LogUtil.i("FilterGridAdapter: setList with size ${filterGroupList.size}")
        filterGroups = filterGroupList
        val filterList: MutableList<FilterItemModel> = mutableListOf()
        filterGroups.forEach { filterGroup ->
            filterList.addAll(filterGroup.filterItems)
        }
        // Groups holding A (selected), B and C (selected) give the rows A and C.
        filterItems = filterList.filter { it.selected }
        notifyDataSetChanged()
    }


    fun onItemClick(adapter: FiltersAdapter, holder: FiltersListViewHolder, view: View) {
        val allFilters: MutableList<FilterItemModel> = mutableListOf()
        adapter.filterGroups.forEach { filterGroup ->
            allFilters.addAll(filterGroup.filterItems)
        }

        // Checked after allFilters is built but before filterItems is indexed with the position.
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
        // Matching is by name, so when two groups share a name only the first match in group order
        // is toggled.
        val selectedItemOnClick = allFilters.firstOrNull { it.name == adapter.filterItems[holder.adapterPosition].name }
        selectedItemOnClick?.selected = !selectedItemOnClick?.selected!!

        // The adapter does not refresh itself; the row changes only once new groups are passed to
        // setFilterGroups.
        adapter.listener?.onFilterListClick(adapter.filterGroups)
    }
}
