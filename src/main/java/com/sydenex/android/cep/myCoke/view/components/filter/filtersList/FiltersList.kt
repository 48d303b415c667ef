/*
 * A fragment that hosts a horizontal list of the selected filters. onCreateView inflates the
 * layout, attaches a view model and installs a FiltersAdapter, whose click callback forwards to
 * whichever OnClickFilters is set. setFilters reads the adapter from the inflated binding, so it
 * must run only after onCreateView.
 */
package com.sydenex.android.cep.myCoke.view.components.filter.filtersList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.ComponentFiltersBinding
import com.sydenex.android.cep.myCoke.model.FilterGroupModel
import com.sydenex.android.loggingsdk.util.LogUtil

class FiltersList : Fragment() {

    private lateinit var viewModel: FiltersListViewModel

    private lateinit var binding: ComponentFiltersBinding

    /**
     * Read at click time by the adapter's callback, so it can be set before or after the view
     * exists; while null, clicks are dropped.
     */
    var onClickFilters:OnClickFilters?=null

    private fun setupFilterRecycleList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The fragment serves as lifecycle owner for every row binding.
        val adapter = FiltersAdapter(this, object : OnClickFilters {
            override fun onFilterListClick(filterList: List<FilterGroupModel>) {
                onClickFilters?.onFilterListClick(filterList)
            }
        })
        binding.recyclerView.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtil.i("FilterList component: onCreateView")
        binding = DataBindingUtil.inflate(inflater, R.layout.component_filters, container, false)

        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this).get(FiltersListViewModel::class.java)
        binding.viewModel = viewModel
        setupFilterRecycleList()
        return binding.root
    }

    fun setFilters(selectedFilterList: List<FilterGroupModel>) {
        // The cast holds because setupFilterRecycleList always installs a FiltersAdapter.
        val adapter = binding.recyclerView.adapter as FiltersAdapter
        adapter.setFilterGroups(selectedFilterList)
    }

    fun setOnFilterClick(onClickFilters: OnClickFilters) {
        this.onClickFilters = onClickFilters
    }
}
