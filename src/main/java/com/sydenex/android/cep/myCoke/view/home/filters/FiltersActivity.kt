/*
 * Shows a screen where the user picks catalog filters for a product list passed in through the
 * launching intent, and sends the filtered products and groups back as the activity result.
 * onCreate loads the intent extras into FiltersViewModel and observes its state. Each Ready state
 * refills the expandable adapter and the filter list fragment, and resets the pending result.
 * Selection changes from the adapter, the fragment, the clear-all button and the details screen
 * all go back to the view model, which filters again and emits a new Ready state. The selected
 * count is observed separately and drives the clear button and the footer.
 */
package com.sydenex.android.cep.myCoke.view.home.filters

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.databinding.CatalogFiltersActivityBinding
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.model.FilterGroupModel
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.ScreenName
import com.sydenex.android.cep.myCoke.view.components.filter.expandableFilterGroup.ExpandableFilterGroupListener
import com.sydenex.android.cep.myCoke.view.components.filter.expandableFilterGroup.FilterExpandableAdapter
import com.sydenex.android.cep.myCoke.view.components.filter.filtersList.FiltersList
import com.sydenex.android.cep.myCoke.view.components.filter.filtersList.OnClickFilters
import com.sydenex.android.cep.myCoke.view.components.slideUpFooter.SlideUpFooterCallback
import com.sydenex.android.cep.myCoke.view.home.filterDetails.FilterDetailsActivity
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Locale

class FiltersActivity : BaseActivity() {
    /**
     * Assigned in onCreate because registerForActivityResult must be called before the activity is
     * started; openFilterDetails launches through it.
     */
    lateinit var filterActivityLauncher : ActivityResultLauncher<Intent>

    /**
     * Lazy, so the first read in onCreate is what calls setContentView through inflateBinding.
     */
    private val binding by lazy { inflateBinding(this) }

    /**
     * Scoped to this activity through ViewModelProvider, so the same FiltersViewModel and its
     * state survive configuration changes.
     */
    private val viewModel by lazy { createViewModel(this) }

    /**
     * Adapter to provide data to the expandable list view.
     */
    private val adapter: FilterExpandableAdapter = FilterExpandableAdapter()

    /**
     * Expand the groups on the list on loading.
     */
    private var expandOnLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        val toolbar = binding.toolbar.toolbar
        super.setupToolbar(toolbar)
        setTitle(R.string.filters_title)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        intent?.let {
            val filterGroups:ArrayList<FilterGroupModel>? = it.getParcelableArrayListExtra("FILTER_ARRAY_FILTERS")
            val products:ArrayList<Product>? = it.getParcelableArrayListExtra("FILTER_ARRAY_PRODUCT")
            // allProducts must be set before loadFilters, because loadFilters filters it at once
            // through applyFilters; in the other order the first result would come from an empty
            // list.
            viewModel.allProducts = products ?: emptyList()
            viewModel.loadFilters(filterGroups)
        }

        // Resets the flag so the first Ready state delivered to the observer expands every group.
        expandOnLoad = true
        // loadFilters has usually already set a Ready state by now; LiveData hands that latest
        // value to this observer once the activity starts, so the first render happens then.
        viewModel.filterState.observe(this, ::onStateChanged)

        binding.filterExpandableList.setAdapter(adapter)
        // The inner footer is made visible only after the slide-in animation ends; updateFooter
        // hides it again when the count drops to zero.
        binding.filterFooter.setCallback(object : SlideUpFooterCallback {
            override fun onSlideIn() {
                LogUtil.i("Up Animation Finished")
                binding.expandableFilterFooter.visibility = View.VISIBLE
            }

            override fun onSlideOut() {}
        })

        // Selection changes from the expandable list go straight to the view model; "view all"
        // opens the details screen for that one group.
        adapter.listener = (object : ExpandableFilterGroupListener {
            override fun onFilterGroupsChanged(filterItem: List<FilterGroupModel>) {
                viewModel.applyFilters(filterItem)
            }

            override fun onViewAllClicked(filterItem: FilterGroupModel) {
                LogUtil.i("Open filter detail screen")
                openFilterDetails(filterItem)
            }
        })
        // Sets the initial clear-all text and click handler; updateClearButton replaces the text
        // and enabled state whenever the selected count is emitted.
        setupToolbar()
        observeQuantity()

        Analytics.getInstance().trackEventByKey(
            "CATALOG_VIEW_FILTERS"
        )

// Create the filter activity launcher
        filterActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onActivityResult(result)
            }

        trackScreen()
    }

    /**
     * Handles the result from FilterDetailsActivity. Only RESULT_OK with extras yields a group;
     * otherwise null is passed on, and updateFilterGroup ignores it.
     */
    private fun onActivityResult(result : ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            val extras = data?.extras
            val filterItem =
                if (data != null && extras != null) {
                    getParcelable<FilterGroupModel>(
                        extras,
                        "FILTER_GROUP_MODEL",
                        FilterGroupModel::class.java
                    )
                } else {
                    null
                }

            LogUtil.i("onActivityResult: ${filterItem?.id}")
            // The view model swaps in the returned group in place of the equal one and applies the
            // filters again, which emits a new Ready state.
            viewModel.updateFilterGroup(filterItem)
        } else {
            LogUtil.i("Result not OK: ${result.resultCode}")
        }
    }

    /**
     * Open the filter details screen.
     */
    private fun openFilterDetails(filterItem: FilterGroupModel){
        val intent = Intent(this, FilterDetailsActivity::class.java)
        // Sent under the same key that onActivityResult reads the edited group back from.
        intent.putExtra("FILTER_GROUP_MODEL", filterItem)
        filterActivityLauncher.launch(intent)
    }

    /**
     * Observes the count of selected filters and updates the clear button and the footer
     * with it.
     */
    private fun observeQuantity() {
        viewModel.getSelectedCount().observe(this, ::onQuantityChanged)
    }

    private fun onQuantityChanged(qty: Int) {
        updateClearButton(qty)
        updateFooter(qty)
    }

    /**
     * Handles the state of the filter.
     *
     * Based on the current state of the filters, it performs the following actions:
     * - Displays an error message if an exception occurs.
     * - Updates the interface with the loaded filters and products.
     *
     * If the state is unknown, it logs an error indicating unexpected state.
     *
     * @param state The current state of the filters.
     */
    private fun onStateChanged(state : FiltersState?) {
        LogUtil.i("Filter status $state")
        when (state) {
            is FiltersState.Loading -> {

            }
            is FiltersState.Error -> {
                showError(state.exception)
            }
            is FiltersState.Ready -> {
                // Order matters: the adapter must hold the groups before expandAllGroups expands
                // them by index.
                adapter.setGroups(state.filters)
                expandAllGroups(state.filters)
                // The result is reset on every Ready state, so leaving the screen by back or
                // backToCatalog always returns the latest filtered products, groups and count.
                returnFilters(state.products, state.filters, state.selectedFiltersCount)
                setupFilterList(state.filters)
            }
            else -> LogUtil.e("Filter status returned unexpected value.")
        }
    }

    /**
     * Expand all groups by default.
     *
     * @param groups list with the filter groups to expand.
     */
    fun expandAllGroups(groups: List<FilterGroupModel>) {
        // Only the first Ready state after onCreate expands the groups; with 3 groups it expands
        // indices 0, 1 and 2. Later states keep the user's own expand and collapse choices.
        if (expandOnLoad) {
            for (index in groups.indices) {
                binding.filterExpandableList.expandGroup(index)
            }
        }
        expandOnLoad = false
    }

    /**
     * Return the filters to back the list of products.
     */
    fun returnFilters(
        products: List<Product>,
        filters: ArrayList<FilterGroupModel>,
        selectedFiltersCount: Int
    ) {
        val intent = Intent()
        intent.putParcelableArrayListExtra(
            "FILTER_ARRAY_PRODUCT", ArrayList(products)
        )
        intent.putParcelableArrayListExtra("FILTER_ARRAY_FILTERS", ArrayList(filters))
        intent.putExtra("CATALOG_QTY_FILTERS", selectedFiltersCount)
        setResult(RESULT_OK, intent)
    }

    /**
     * Update the display of the clear button.
     *
     * @param qty the qty any qty greater than 0 is considered selected.
     */
    fun updateClearButton(qty: Int) {
        with(binding.toolbar.rightButton) {
            // For example, a qty of 3 is formatted with Locale.US into filters_clear_all_number,
            // and the button becomes enabled.
            if (qty > 0) {
                val title = String.format(
                    Locale.US,
                    getString(R.string.filters_clear_all_number),
                    qty
                )
                text = title
                isEnabled = true
                requestLayout()
            } else {
                // At zero the button is disabled and its text is cleared, replacing the clear_all
                // text set in setupToolbar.
                text = ""
                isEnabled = false
            }
        }
    }

    /**
     * Shows the footer when any filter is selected, otherwise hides it.
     *
     * @param qty number of selected filters.
     */
    fun updateFooter(qty: Int) {
        if (qty > 0) binding.filterFooter.show()
        else {
            binding.filterFooter.hide()
            binding.expandableFilterFooter.visibility = View.GONE
        }
    }

    /**
     * Returns to the catalog.
     *
     * @param view the view being clicked.
     */
    fun backToCatalog(view: View) {
        LogUtil.i("back to catalog: $view")
        finish()
    }

    private fun setupToolbar() {
        val catalogToolBarBottons = binding.toolbar.rightButton
        val clear = getString(R.string.clear_all)

        // A click reaches clearAllFilters; the view model only acts if the selected count is above
        // zero and the state is Ready.
        catalogToolBarBottons.setOnClickListener(::onClearAllClick)
        catalogToolBarBottons.text = clear
        catalogToolBarBottons.setTextColor(getColor(R.color.tundora))
    }

    /**
     * Method to clear the selection on the filters.
     */
    private fun onClearAllClick(view: View) {
        clearAllFilters()
    }

    /**
     * Clear all the filters selected.
     */
    fun clearAllFilters() {
        LogUtil.i("Clear All Filters")
        viewModel.clearAllSelections()
    }

    /**
     * On API 33 and above, the typed getParcelable is used. Older versions read the value untyped
     * and return null unless it is an instance of c.
     */
    @Suppress("DEPRECATION")
    private fun <T : Parcelable> getParcelable(
        extras: Bundle,
        extra: String?,
        c: Class<T>
    ): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        extras.getParcelable(extra, c)
    else extras.getParcelable<Parcelable>(extra)?.let { if (c.isInstance(it)) c.cast(it) else null }

    /**
     * Called at the end of onCreate; the button code the alert passes back goes to onDialogResult.
     */
    fun trackScreen() = showNotTranslatedAlert(
        ScreenName.Filter,
        arrayOf("en")
    ) { buttonPressed ->
        onDialogResult(buttonPressed)
    }

    /**
     * Closes the screen when the dialog result is 1 or 3.
     */
    private fun onDialogResult(buttonPressed: Int) {
        // Only codes 1 and 3 finish the screen; any other code leaves it open.
        when (buttonPressed) {
            1, 3 -> {
                finish()
            }
        }
    }

    private fun showError(exception: FCException?) {
        // A null exception does nothing. Otherwise the error is reported with the screen title as
        // the action and the error type as the type, and the loading view is hidden.
        exception?.run {
            val action = getString(R.string.filters_title)
            val type = errorType.toString()
            showAnalyticsError(AnalyticError(action, type), this, null)

            binding.loading.hide()

        }
    }

    private fun createViewModel(activity: FiltersActivity) = ViewModelProvider(activity)[FiltersViewModel::class.java]

    private fun inflateBinding(activity: FiltersActivity): CatalogFiltersActivityBinding {
        return DataBindingUtil.setContentView(activity, R.layout.activity_catalog_filters)
    }

    /**
     * Setup the filter list fragment with the provided filters.
     */
    fun setupFilterList(filters: List<FilterGroupModel>) {
        // If the fragment is not found, the safe calls skip both steps. On each Ready state the
        // fragment gets fresh groups and a new click listener that sends changes back to the view
        // model.
        val filtersList: FiltersList? =
            supportFragmentManager.findFragmentById(R.id.filter_list_component) as FiltersList?
        filtersList?.setFilters(filters)
        filtersList?.setOnFilterClick(object : OnClickFilters{
            override fun onFilterListClick(filterList: List<FilterGroupModel>) {
                LogUtil.i("Filter group clicked: $filterList")
                viewModel.applyFilters(filterList)
            }

        })
    }
}
