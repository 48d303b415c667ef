/*
 * Shows filter items in a grid that displays at most MAX_COLLAPSE items until expanded.
 * setFilterItems swaps the whole list and redraws it. setExpanded switches the cap and announces
 * the rows past it as inserted or removed. A tap flips the tapped item's selected flag in place,
 * then passes its index and the item to the listener.
 */
package com.sydenex.android.cep.myCoke.view.components.filter.filterGrid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.ComponentFilterGridItemBinding
import com.sydenex.android.cep.myCoke.model.FilterItemModel
import com.sydenex.android.loggingsdk.util.LogUtil

class FilterGridAdapter(private val lifecycleOwner: LifecycleOwner, private val listener: FilterGridListener) : RecyclerView.Adapter<FilterGridViewHolder>() {

    companion object {

        // Number of items shown while the grid is collapsed
        private const val MAX_COLLAPSE = 6
    }

    /**
     * Public to read, private to write, and replaced only through setFilterItems; it holds every
     * item even while the grid shows fewer.
     */
    var filterItems: List<FilterItemModel> = mutableListOf()
        private set
    /**
     * While false, getItemCount caps the visible rows at MAX_COLLAPSE.
     */
    private var expanded: Boolean = false

    override fun onBindViewHolder(holder: FilterGridViewHolder, position: Int) {
        LogUtil.i("FilterGridAdapter: onBindViewHolder position: $position")
        // A position past the list leaves the holder's previous binding unchanged.
        if (filterItems.size > position) {
            holder.binding.filterItem = filterItems[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterGridViewHolder {

        LogUtil.i("FilterGridAdapter: onCreateViewHolder")
        val binding = DataBindingUtil.inflate<ComponentFilterGridItemBinding>(LayoutInflater.from(parent.context), R.layout.component_filter_grid_item, parent, false)

        binding.lifecycleOwner = lifecycleOwner

        // The listener is attached once per created holder and reads the holder's current position
        // at click time, so a recycled holder reports the item it now shows.
        return FilterGridViewHolder(binding).apply { binding.button.setOnClickListener { view -> onItemClick(this, this@FilterGridAdapter, view) } }
    }

    fun setExpanded(setExpanded: Boolean) {
        LogUtil.i("FilterGridAdapter: set expanded  $setExpanded")

        expanded = setExpanded
        // Counts the rows past the cap; 10 items give 4 rows, starting at index 6.
        val difference = filterItems.size - MAX_COLLAPSE
        if (setExpanded) {
            notifyItemRangeInserted(MAX_COLLAPSE, difference)
        } else {
            notifyItemRangeRemoved(MAX_COLLAPSE, difference)
        }
    }

    override fun getItemCount(): Int {
        // With 4 items this gives 4; with 10 items it gives 6 when collapsed and 10 when expanded.
        return when {
            expanded -> filterItems.size
            filterItems.size < MAX_COLLAPSE -> filterItems.size
            else -> MAX_COLLAPSE
        }
    }

    fun setFilterItems(filterItemList: List<FilterItemModel>) {
        LogUtil.i("FilterGridAdapter: setList with size ${filterItemList.size}")
        filterItems = filterItemList
        notifyDataSetChanged()
    }

    private fun onItemClick(holder: FilterGridViewHolder, adapter: FilterGridAdapter, view: View) {
        val position = holder.adapterPosition
        // adapterPosition is NO_POSITION (-1) while the holder has no settled position, and this
        // range check drops such clicks.
        if (position in 0 until adapter.filterItems.size) {
            // Changes the shared model object itself, so whoever supplied the list sees the new
            // flag; the row is not rebound here.
            adapter.filterItems[position].selected = !adapter.filterItems[position].selected
            adapter.listener.onFilterItemClick(position, adapter.filterItems[position])
        }
    }
}
