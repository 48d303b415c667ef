package com.sydenex.android.cep.myCoke.view.home.filters

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.model.FilterGroupModel
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.provider.filter.FilterManager
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * ViewModel for managing the state of filters within the application.
 *
 * This class extends [AndroidViewModel] and is responsible for handling the
 * filter data and state, including the selection of filter items and updating
 * the results accordingly. It provides properties to track the current state
 * of the filters, including the selected count, result count, and loading status.
 *
 * @param app The application context used for creating the ViewModel.
 */
class FiltersViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * LiveData that represents the current state of the filters.
     *
     * This property allows observers to react to changes in the filter state,
     * such as loading, success, or error states.
     */
    private val state = MutableLiveData<FiltersState>(FiltersState.Loading)

    /**
     * Observable to know the state of the filters.
     */
    val filterState: LiveData<FiltersState> = state

    /**
     * List with all the products.
     */
    var allProducts: List<Product> = emptyList()

    /**
     * Count for the selected quantity.
     */
    private val selectedCount = MutableLiveData<Int>(0)

    /**
     * Returns the current count of selected items.
     *
     * @return LiveData containing the count of selected items as an integer.
     */
    fun getSelectedCount(): LiveData<Int> = selectedCount

    /**
     * The size of the filtered product list
     */
    private val resultCount = MutableLiveData<Int>(0)

    /**
     * Label to show the result of the filter.
     *
     * A count less than or equal to 1 uses the singular text, otherwise the plural one.
     */
    val resultsLabel: LiveData<String> = resultCount.map {
        // 0 and 1 use the singular string; 2 or more use the plural one.
        if (it <= 1) {
            app.getString(R.string.filters_btn_result, it)
        } else {
            app.getString(R.string.filters_btn_results, it)
        }
    }

    /**
     * Whether the screen is loading filters.
     */
    val isLoading: LiveData<Boolean> = state.map {
        it is FiltersState.Loading
    }

    /**
     * Remove the selection on the filters.
     */
    fun clearAllSelections() {
        // Does nothing when nothing is selected or the state is not Ready. Items are unselected in
        // place in the Ready list, then re-applied so products and counts refresh.
        val size = selectedCount.value
        if (size != null && size > 0) {
            val mState = state.value
            if (mState is FiltersState.Ready) {
                for (filter in mState.filters) {
                    for (filterItem in filter.filterItems) {
                        filterItem.selected = false
                    }
                }
                applyFilters(mState.filters)
            }
        }
    }

    /**
     * Applies the provided filters to the list of all products.
     *
     * This function uses the [FilterManager] to filter the [allProducts] list
     * based on the specified [filterItem]s and updates the current state with
     * the filtered results and the count of selected filter items.
     *
     * @param filterItem A list of [FilterGroupModel] that contains the filters
     *                   to be applied to the products.
     */
    fun applyFilters(filterItem: List<FilterGroupModel>) {
        val filterManager = FilterManager(productList = allProducts, filterList = filterItem)
        val filteredProducts = filterManager.filterGroups

        // Counts selected items across all groups. For example, groups with 2 and 1 selected items
        // give 3.
        val count: Int = filteredProducts.map {
            val total: Int = it.filterItems.sumOf { nested ->
                if (nested.selected) {
                    1
                } else {
                    0
                }
            }
            total
        }.sum()

        // setValue must run on the main thread and notifies synchronously. Count observers run
        // first, then state observers, then resultCount observers.
        selectedCount.value = count
        state.value = FiltersState.Ready(
            products = filterManager.products,
            filters = filterManager.filterGroups,
            selectedFiltersCount = count
        )
        resultCount.value = filterManager.products.size
    }

    /**
     * Get if the products are been loaded.
     */
    fun getIsLoading(): LiveData<Boolean>{
        return isLoading
    }

    /**
     * Loads the filter groups provided as input.
     *
     * This function initializes the filter groups by ensuring that each
     * filter group is collapsed (not expanded) when it is loaded. It updates
     * the internal state of the ViewModel to reflect the loading status.
     *
     * @param filterGroupList The list of [FilterGroupModel] to be loaded.
     *                        If null, no filters will be processed.
     */
    fun loadFilters(filterGroupList: ArrayList<FilterGroupModel>?) {
        LogUtil.i("Starting loading filters")
        // Observers see Loading, then Ready straight away from applyFilters. With a null list the
        // state stays Loading.
        state.value = FiltersState.Loading
        // map is used only for its side effect, so every group starts collapsed.
        filterGroupList?.map { it.expanded = false }
        if(filterGroupList!=null){
            applyFilters(filterGroupList)
        }
    }

    /**
     * Updates a specific filter group in the current filter state.
     *
     * This function replaces the existing filter group equal to the provided
     * one with it. If the provided model is null or the state is not ready,
     * no action is taken. After updating, the filters are reapplied to the state.
     *
     * @param filterGroupModel The updated [FilterGroupModel] that contains the
     *                         new filter data.
     */
    fun updateFilterGroup(filterGroupModel: FilterGroupModel?) {
        if(filterGroupModel != null){
            val mState = state.value
            if(mState != null && mState is FiltersState.Ready){
                // The group is found by equals(), so the returned model must compare equal to the
                // one already in the list. It is written into the same ArrayList the Ready state
                // holds.
                val index = mState.filters.indexOf(filterGroupModel)
                mState.filters[index] = filterGroupModel
                applyFilters(mState.filters)
            }
        }
    }
}
