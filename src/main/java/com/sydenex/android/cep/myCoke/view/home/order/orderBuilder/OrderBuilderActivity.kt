/*
 * Hosts the order builder screen, where products are listed in a RecyclerView and quantities,
 * filters and sorting are handed to OrderBuilderViewModel. onCreate binds the layout, shows the
 * loader and calls setupObservers, whose outlet observer sets the credit-block and class-13 flags
 * and loads products only for ordinary outlets. The product list observer refreshes the adapter
 * and hides the loader, and the error LiveData is routed through handleOrderResult. Filter results
 * come back through an activity result launcher, and back navigation starts a cart sync before
 * finishing. Top-level private helpers build the binding, view model, layout manager and row
 * refreshes.
 */
package com.sydenex.android.cep.myCoke.view.home.order.orderBuilder

import com.sydenex.android.cep.myCoke.model.FilterGroupModel
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydenex.android.cep.OrderBuilderActivityBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.database.AppDatabase
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.base.view.base.CartBadgeActivity
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.view.components.sortSelectionComponent.SortSelectionListComponent
import com.sydenex.android.cep.myCoke.view.components.sortSelectionComponent.SortSelectionOptionSelected
import com.sydenex.android.cep.myCoke.view.home.barcodeScan.BarcodeScanMediator
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository
import com.sydenex.android.cep.myCoke.view.home.filters.FiltersActivity
import com.sydenex.android.cep.myCoke.view.home.order.OrderMediator
import com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.data.OrderBuilderDataSource
import com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.data.OrderBuilderRepository
import com.sydenex.android.loggingsdk.util.LogUtil

class OrderBuilderActivity : CartBadgeActivity(), BuilderProductQtyInteraction {

    companion object

    /**
     * Set by the selectedOutlet observer together with isCustomerClass13, always mirroring the
     * flags passed to viewModel.setCustomerFlags.
     */
    var isCreditBlocked = false

    var isCustomerClass13 = false

    /**
     * Null until setupObservers runs, so the Dialog casts in showSortBottomDialog and
     * dismissSortDialog just do nothing before then.
     */
    var sortSelectionList: SortSelectionListComponent? = null
    /**
     * First access inflates the layout and sets it as the content view, so it must not be touched
     * before super.onCreate; onCreate touches it right after that call.
     */
    val binding: OrderBuilderActivityBinding by lazy {
        createBinding(this)
    }

    /**
     * Obtained through ViewModelProvider, so the same instance survives recreation; this is why
     * onCreate skips loadInformation when state is being restored.
     */
    val viewModel: OrderBuilderViewModel by lazy {
        createViewModel(this)
    }

    private var mediator: OrderMediator = OrderMediator()

    private val layoutManager: LinearLayoutManager by lazy {
        createLayoutManager(this)
    }

    /**
     * Assigned in onCreate; openFilterScreen launches it, so it throws
     * UninitializedPropertyAccessException if used before onCreate.
     */
    lateinit var orderBuilderActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * Shows the overlay while an item is not hidden, then refreshes the row 200 ms later. For
     * example isHidden = false shows the overlay and later calls notifyItemChanged(index, index)
     * with a payload, while true hides it and does a full rebind.
     */
    override fun setItemHidden(isHidden: Boolean, index: Int) {
        binding.overlay.setVisible(!isHidden)

        Handler(Looper.getMainLooper()).postDelayed({
            notifyItemChanged(isHidden, this, index)
        }, 200)
    }

    /**
     * Tracks the selection with sku and name before handing the quantity and status to the view
     * model.
     */
    override fun updateProductQuantity(sku: String, qty: Int, productName: String, status: Int) {
        Analytics.instance.trackEventWithValues(
            "BUILDER_ON_PRODUCT_SELECTED", sku, productName
        )
        viewModel.productQtyUpdate(productName, sku, qty, status)

    }

    override fun onProductSelected(product: Product, isCreditBlock: Boolean, isCustomerClass13: Boolean) {
        BarcodeScanMediator().navigate(
            this,
            "TO_PRODUCT_DETAIL_ORDER_BUILDER",
            product,
            isCreditBlock,
            isCustomerClass13
        )
    }

    /**
     * Re-runs the same outlet fetch that setupObservers starts.
     */
    override fun reset() {
        viewModel.fetchOutletDetails()
    }

    /**
     * A null exception does nothing. Otherwise it stops the loader, optionally hides the list,
     * shows the error with a no-op callback and tracks its error id with the current outlet's
     * external id, or an empty string when there is no outlet.
     */
    fun showError(exception: FCException?, willHideElements: Boolean) {
        exception?.let {
            viewModel.updateLoader(false)
            if (willHideElements) updateCreditBlockState()
            val analyticError = AnalyticError(getString(R.string.order_builder_title),
                exception.errorType.toString())
            showAnalyticsError(analyticError, exception) { _, _ -> }

            val eventValue = exception.errorType.id
            Analytics.instance.trackEventWithValues("ORDER_BUILDER_ERROR", getString(R.string.order_builder_error_message) , eventValue.toString(), AddressRepository.getInstance().currentOutlet.value?.ids?.external ?: "")
        }
    }

    /**
     * The default false hides the list; true leaves the list visibility untouched. Both paths stop
     * the loader, so showError hides the list while the outlet observer keeps it.
     */
    fun updateCreditBlockState(isCreditBlock: Boolean = false){
        if(!isCreditBlock){
            binding.recyclerViewOrderBuilder.visibility = View.GONE
        }
        viewModel.updateLoader(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup data binding and view model with lifecycle owner
        binding.lifecycleOwner = this
        binding.setOrderBuilderViewModel(viewModel)

        supportActionBar?.hide()

        // The loader is raised before the observers are attached, so their branches are what turn
        // it off.
        viewModel.updateLoader(true)

        // Set up toolbar
        val toolbar = binding.toolbarLayout.toolbar as Toolbar
        setupToolbar(toolbar)
        setTitle(R.string.order_builder_title)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        setupObservers()

        // Load initial data only if not restoring from saved state
        if (savedInstanceState == null) {
            viewModel.loadInformation()
        }

        Analytics.instance.trackEventByKey("SCREEN_KEY_MC_ORDER_BUILDER")

        // Replaces the default back behaviour: the cart sync starts and the overlay is hidden
        // before the activity finishes.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.startSync()
            binding.overlay.hide()
            finish()
        }

        // Registered in onCreate because result launchers must be registered before the activity
        // is started.
        orderBuilderActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Missing extras fall back to 0 and empty lists. Analytics fires only for a
                    // positive count, for example 3 matches with 5 products tracks "5" and "3",
                    // but the filter state and products are updated either way.
                    val filteredQuantity =
                        result.data?.extras?.getInt("CATALOG_QTY_FILTERS") ?: 0
                    val filters =
                        result.data?.extras?.getParcelableArrayList<FilterGroupModel>("FILTER_ARRAY_FILTERS")
                            ?: emptyList()
                    val filterProduct =
                        result.data?.extras?.getParcelableArrayList<Product>("FILTER_ARRAY_PRODUCT")
                            ?: emptyList()
                    if (filteredQuantity > 0) {
                        Analytics.instance.trackEventWithValues(
                            "CATALOG_SEARCH_EXECUTED",
                            "",
                            filterProduct.size.toString(),
                            filteredQuantity.toString()
                        )
                    }

                    viewModel.updateFilterState(filters, filteredQuantity)
                    viewModel.filterProducts(filterProduct, filteredQuantity)
                } else {
                    LogUtil.i("Result not OK: ${result.resultCode}")
                }
            }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_order_builder, menu)
        setupMenuClicks(menu)
        return super.onCreateOptionsMenu(menu)
    }

    fun setupObservers() {
        // The fetch is started before the observer below is attached.
        viewModel.fetchOutletDetails()

        // Every emission raises the loader again. The eligibility check may navigate to the
        // non-ordering screen, and the when still runs afterwards.
        viewModel.selectedOutlet.observe(this) { outlet ->
            viewModel.updateLoader(true)
            outlet?.let {
                AppUtility.runIfEligibleOutlet(it) { isEligible -> navigateToNonOrdering(this, isEligible) }
                when {
                    // Class 13 is checked first, so an outlet that is both class 13 and credit
                    // blocked is treated as class 13 with the credit flag cleared.
                    it.isCustomerClass13 -> { 
                        isCustomerClass13 = true
                        isCreditBlocked = false
                        viewModel.setCustomerFlags(isCreditBlock = false, isCustomerClass13 = true)
                        // Passing true keeps the list visible and only stops the loader; no
                        // products are loaded in this branch or the credit-block branch.
                        updateCreditBlockState(true)
                    }
                    it.creditBlock -> {
                        isCreditBlocked = true
                        isCustomerClass13 = false
                        viewModel.setCustomerFlags(isCreditBlock = true, isCustomerClass13 = false)
                        updateCreditBlockState(true)
                    }
                    else -> {
                        // Only ordinary outlets load products, and the loader stays up until the
                        // product list observer clears it.
                        viewModel.loadBasedOnOutlet(it)
                        isCreditBlocked = false
                        isCustomerClass13 = false
                        viewModel.setCustomerFlags(isCreditBlock = false, isCustomerClass13 = false)
                    }
                }
            } ?: run {
                // A null outlet just stops the loader.
                viewModel.updateLoader(false)
            }
        }

        viewModel.outlets.observe(this) {
        }

        sortSelectionList =
            SortSelectionListComponent(this, R.layout.sort_order_builder_dialog).apply {
                bindSortList(
                    this@OrderBuilderActivity,
                    object : SortSelectionOptionSelected {
                        // Sorts the list and then records the option in the view model.
                        override fun onOptionSelected(selectedOption: Int) {
                            this@OrderBuilderActivity.viewModel.sortBy(selectedOption)
                            this@OrderBuilderActivity.viewModel.setSortOption(selectedOption)
                        }
                    })
            }

        viewModel.errorEventLive.observe(this) {
            handleOrderResult(
                it,
                this
            )
        }

        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()

        // The callback is empty, so the effect is only that the sync observer is attached when a
        // sync is in progress.
        runWhenNotSyncing {

        }
    }

    /**
     * Reads the global sync state. While a sync is InProgress it attaches syncStateObserver and
     * the callback is dropped, not deferred; it runs only when no sync is running.
     */
    private fun runWhenNotSyncing(callback: () -> Unit) {
        if (ShoppingCartSyncManager.syncState is ShoppingCartSyncManager.SyncState.InProgress) {
            viewModel.syncInProgress.observe(this, syncStateObserver)
        } else {
            callback()
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes the sort dialog when the screen stops so it is not left showing.
        dismissSortDialog()
    }

    fun dismissSortDialog() {
        // Both casts are safe casts, so a component that is not a Dialog is simply never shown or
        // dismissed.
        val sortDialog = sortSelectionList as? Dialog
        if (sortDialog?.isShowing == true) {
            (sortSelectionList as? AppCompatDialog)?.dismiss() // Dismiss only if showing
        }
    }

    /**
     * Navigates to the non-ordering screen when [isEligible] is true.
     *
     * @param isEligible Flag reported by the outlet check.
     */
    private fun navigateToNonOrdering(activity : OrderBuilderActivity, isEligible: Boolean) {
        if (isEligible) {
            activity.mediator.navigate(activity, "TO_NON_ORDERING")
        }
    }

    /**
     * Kept as one instance so stopObservingSyncState can remove exactly this observer. True raises
     * the loader; false lowers it only when the view model is not loading and then detaches
     * itself.
     */
    private val syncStateObserver = Observer<Boolean> { isSyncing ->
        if (isSyncing) {
            // Show loading UI
            viewModel.updateLoader(true)
        } else {
            if (!viewModel.isLoading) viewModel.updateLoader(false)
            stopObservingSyncState()
        }
    }

    private fun stopObservingSyncState() {
        this.viewModel.syncInProgress.removeObserver(syncStateObserver)
    }


    /**
     * Does nothing unless hasActiveFilters is exactly true. Products and filter groups are copied
     * into ArrayLists because intent extras need that type.
     */
    fun openFilterScreen(view: View) {
        if (viewModel.hasActiveFilters.value == true) {
            val selectedProduct = viewModel.selectedProducts
            val intent = Intent(this, FiltersActivity::class.java)
            intent.putParcelableArrayListExtra(
                "FILTER_ARRAY_PRODUCT",
                ArrayList(selectedProduct)
            )
            intent.putExtra(
                "FILTER_ARRAY_FILTERS",
                ArrayList(viewModel.filterGroups)
            )
            orderBuilderActivityLauncher.launch(intent)
        }
    }

    /**
     * Shows the sort options dialog.
     *
     * @param view The button.
     */
    fun showSortBottomDialog(view: View?) {
        (sortSelectionList as? Dialog)?.show()
    }

    /**
     * The list is wired once from setupObservers; the adapter reads from the view model.
     */
    private fun setupRecyclerView() {
        viewModel.updateLoader(true)
        binding.recyclerViewOrderBuilder.layoutManager = layoutManager
        binding.recyclerViewOrderBuilder.setHasFixedSize(true)
        binding.recyclerViewOrderBuilder.adapter = OrderBuilderAdapter(this, viewModel, this)
        // Each emission rebinds the whole list and stores the product count.
        viewModel.productList.observe(this) { products ->
            binding.recyclerViewOrderBuilder.adapter?.notifyDataSetChanged()

            // The loader is cleared 400 ms later only when past orders are present and no sync is
            // running.
            viewModel.pastOrders.value?.let {
                runWhenNotSyncing {
                    Handler(Looper.getMainLooper()).postDelayed({
                        viewModel.updateLoader(false)
                    }, 400)
                }
            }

            viewModel.setProductsCount(products.size)

        }
    }

}

/**
 * Builds the view model factory with a virtual cart repository over the app database, the shared
 * address repository and an order builder repository.
 */
private fun createViewModel(activity: OrderBuilderActivity) =
    ViewModelProvider(
        activity,
        OrderBuilderViewModelFactory(
            activity.application,
            VirtualCartRepository(
                AppDatabase.getDatabase(activity).getVirtualCartDao()
            ),
            AddressRepository.getInstance(),
            OrderBuilderRepository(OrderBuilderDataSource())
        )
    )[OrderBuilderViewModel::class.java]

private fun createLayoutManager(activity: OrderBuilderActivity) =
    LinearLayoutManager(activity)

private fun createBinding(activity: OrderBuilderActivity): OrderBuilderActivityBinding =
    DataBindingUtil.setContentView(activity, R.layout.mc_activity_order_builder)

/**
 * A hidden item gets a full rebind, while a shown item passes its index as a payload so the
 * adapter can do a partial bind.
 */
private fun notifyItemChanged(
    isHidden: Boolean,
    activity: OrderBuilderActivity,
    index: Int
) {
    if (isHidden) {
        activity.binding.recyclerViewOrderBuilder.adapter?.notifyItemChanged(index)
    } else {
        activity.binding.recyclerViewOrderBuilder.adapter?.notifyItemChanged(index, index)
    }
}

/**
 * Deactivated users and missing addresses are sent to their own screens. Any other error, null
 * included, refreshes the list if loading is still in progress; otherwise it goes to showError,
 * which hides the list and ignores a null.
 */
private fun handleOrderResult(
    exception: FCException?,
    activity: OrderBuilderActivity
) {
    when(exception?.errorType) {
        BusinessErrorType.DEACTIVATED_USER_TYPE -> {
            BaseMediator().navigate(activity, "TO_DEACTIVATED_SCREEN", true)
        }
        TechnicalErrorType.MISSING_ADDRESS -> {
            BaseMediator().navigate(activity, "TO_CONTINUE_SHOPPING")
        }
        else -> {
            val isLoading = activity.viewModel.loadingStateLive.value ?: false
            if (isLoading) {
                activity.binding.recyclerViewOrderBuilder.adapter?.notifyDataSetChanged()
            } else
                activity.showError(exception, true)
        }
    }
}
