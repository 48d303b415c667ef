/*
 * Runs the product catalog screen. It reads launch extras for search text, brand, trademark id,
 * category and bundle SKUs, pushes them into CatalogViewModel, then drives the whole UI from that
 * view model's LiveData: the loading overlay, error routing, the product list, cart refreshes,
 * sign-in prompts and outlet changes. The filter screen and the barcode scanner run as child
 * activities through launchers registered in onCreate, and their results flow back into the view
 * model. Hiding the loading overlay after a list update waits for any running shopping-cart sync
 * to finish. Adapter callbacks for quantity, visibility and detail taps arrive through the
 * override methods at the end of the class.
 */
package com.sydenex.android.cep.myCoke.view.home.catalog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Menu
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydenex.android.cep.CatalogActivityDataBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.database.AppDatabase
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.JWTTokenManager
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.base.view.base.CartBadgeActivity
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.model.FilterGroupModel
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.ProductListDetails
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationImpl
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationLocalDataSource
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationRepository
import com.sydenex.android.cep.myCoke.view.components.barcodeScanPermission.BarcodeScanPermission
import com.sydenex.android.cep.myCoke.view.components.catalog.signInModal.SignInBottomDialog
import com.sydenex.android.cep.myCoke.view.components.category.CategoryModel
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.ChangeOutletState
import com.sydenex.android.cep.myCoke.view.components.productDialog.ProductDialog
import com.sydenex.android.cep.myCoke.view.components.productDialog.ProductDialogListener
import com.sydenex.android.cep.myCoke.view.components.sortSelectionComponent.SortSelectionListComponent
import com.sydenex.android.cep.myCoke.view.components.sortSelectionComponent.SortSelectionOptionSelected
import com.sydenex.android.cep.myCoke.view.home.barcodeScan.BarcodeScanActivity
import com.sydenex.android.cep.myCoke.view.home.barcodeScan.BarcodeScanMediator
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository
import com.sydenex.android.cep.myCoke.view.home.filters.FiltersActivity
import com.sydenex.android.loggingsdk.util.LogUtil

class CatalogActivity : CartBadgeActivity(), CatalogProductQtyInteraction {
    private lateinit var binding: CatalogActivityDataBinding

    /**
     * Built on first access, which is binding.setViewModel in onCreate, once the activity has a
     * context for the database and auth objects. ViewModelProvider keeps one CatalogViewModel per
     * owner across configuration changes, so this factory only constructs it when none is stored
     * yet.
     */
    val viewModel by lazy {
        val appDatabase = AppDatabase.getDatabase(this)
        val shoppingCartDao = appDatabase.getVirtualCartDao()

        val shoppingCartRepository = VirtualCartRepository(shoppingCartDao)
        // Takes the Activity's own Application under a local name so it can be passed as a named
        // argument below.
        val application = application
        val appPreferences = AppPreferences.getInstance()
        val jwtTokenManager = JWTTokenManager.getInstance()
        val analytics = Analytics.getInstance()
        val authenticationImplementation = AuthenticationImpl(this)
        val authenticationLocalDataSource = AuthenticationLocalDataSource(
            appPreferences = appPreferences,
            oAuthManager = jwtTokenManager,
            analytics = analytics,
            authentication = authenticationImplementation,
        )
        val authenticationRepository = AuthenticationRepository(authenticationLocalDataSource)
        val addressRepository = AddressRepository.getInstance()
        val catalogViewModelFactory =
            CatalogViewModelFactory(
                application = application,
                virtualCartRepository = shoppingCartRepository,
                authenticationRepository = authenticationRepository,
                addressRepository = addressRepository
            )
        ViewModelProvider(this, catalogViewModelFactory)[CatalogViewModel::class.java]
    }
    private val layoutManager by lazy { LinearLayoutManager(this) }

    private var signInDialog: SignInBottomDialog? = null
    private var sortDialog: SortSelectionListComponent? = null
    private var productDialog: ProductDialog? = null

    /**
     * Empty unless the launch intent carries a search text; it also seeds the search bar's initial
     * text.
     */
    private var searchText: String = ""
    /**
     * Set from the launch CategoryModel and used both as a view model filter and as a title
     * candidate.
     */
    private var categoryName: String = ""

    private lateinit var filterLauncher: ActivityResultLauncher<Intent>
    private lateinit var barcodeLauncher: ActivityResultLauncher<Intent>

    /**
     * True only when the intent has no extras bundle at all, because Bundle.getBoolean returns
     * false for a missing key; a barcode scan result can later overwrite it.
     */
    private var typeToSearch: Boolean = false
    /**
     * Appended to Analytics.screenPrefix for the screen event when no category name list was
     * passed in.
     */
    private val allProductsSuffix = ":All Products"

    /**
     * A single shared instance, so stopObservingCartSync can remove exactly this observer. A true
     * value shows loading; false hides it and unregisters, which makes each registration last for
     * one sync. A null value is ignored.
     */
    private val cartSyncObserver = Observer<Boolean> { isSyncing ->
        isSyncing?.let { inProgress ->
            if (inProgress) {
                showLoadingState()
            } else {
                hideLoadingState()
                stopObservingCartSync()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.mc_activity_catalog,
        )
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)

        intent.extras?.getString("CATALOG_SEARCH_TEXT")?.let { searchText = it }
        // Example: an intent with extras but no TYPE_TO_SEARCH key gives false, while an intent
        // without extras gives true.
        typeToSearch = intent.extras?.getBoolean("TYPE_TO_SEARCH") ?: true
        val selectedBrand = intent.extras?.getString("CATALOG_BRAND") ?: ""
        val selectedSkuList =
            intent.extras?.getString("CATALOG_BUNDLE_PRODUCTS") ?: ""
        val categoryId = intent.extras?.getString("CATALOG_TRADEMARK") ?: ""

        // API 33 and above use the typed getParcelableExtra; older versions use the untyped call,
        // and the safe cast turns a missing or non-CategoryModel extra into null.
        @Suppress("DEPRECATION")
        val categoryName =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "CATALOG_CATEGORY",
                    CategoryModel::class.java
                )
            } else {
                intent.getParcelableExtra<Parcelable?>("CATALOG_CATEGORY") as? CategoryModel
            }
        // The local categoryName shadows the field; only the model's categoryName string is copied
        // into this.categoryName.
        categoryName?.let {
            categoryName.categoryName.let {
                this.categoryName = it
            }
        }

        // A non-empty incoming search is logged once its results arrive.
        if (searchText != "") {
            viewModel.setSearchPending(true)
        }

        viewModel.fetchOutletDetails()
        viewModel.setBrandFilter(selectedBrand)
        viewModel.setSearchText(searchText)
        viewModel.setTradeMark(categoryId)
        viewModel.setCategoryFilter(this.categoryName)
        viewModel.setSeoKeyword(selectedSkuList)
        viewModel.setTypeToSearch(typeToSearch)

        // The sort dialog reports the chosen option as an index, which goes straight to
        // onSortOptionChanged.
        sortDialog = SortSelectionListComponent(this, R.layout.sort_catalog_dialog).apply {
            bindCatalogSortList(this@CatalogActivity, object : SortSelectionOptionSelected {
                override fun onOptionSelected(selectedOption: Int) {
                    this@CatalogActivity.viewModel.onSortOptionChanged(selectedOption)
                }
            })
        }

        super.setupToolbar(binding.toolbarBinding.toolbar)
        // Clears the view model's search text before finishing, so the back press leaves no search
        // state in the shared view model.
        onBackPressedDispatcher.addCallback(this, true) {
            viewModel.setSearchText("")
            finish()
        }

        when {
            // Title priority is brand, then trademark id, then category, then the generic title.
            // Example: with both a brand and a category passed, the brand becomes the title.
            selectedBrand.isNotEmpty() -> super.applyTitle(selectedBrand)
            categoryId.isNotEmpty() -> setTitle(R.string.order_catalog_title_similar_products)
            this.categoryName.isNotEmpty() -> super.applyTitle(this.categoryName)
            else -> setTitle(R.string.order_catalog_title)
        }
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        productDialog = ProductDialog(
            this,
            object : ProductDialogListener {
                override fun onProductAdded() {
                    //Do nothing
                }

                override fun onUnauthenticated() {
                    showSignInDialog()
                }
            },
        )

        viewModel.isLoading.observe(this) { showLoading ->
            LogUtil.Companion.i("Changing loading state to: $showLoading")
            // A null loading value counts as hidden.
            binding.loadingView.updateVisibility(showLoading == true)
        }

        binding.networkErrorBinding.retryButton.setOnClickListener(
            onRetryClicked(
                viewModel,
            ),
        )
        // Routing: a missing address leaves for the continue-shopping flow; a failed outlet load
        // swaps the list and search bar for the retry layout; a deactivated user goes to the
        // deactivated screen; anything else is reported through showError.
        viewModel.errorData.observe(this) { error ->
            error?.let {
                if (error.errorType == TechnicalErrorType.MISSING_ADDRESS) {
                    BaseMediator().navigate(this, "TO_CONTINUE_SHOPPING")
                } else {
                    if (viewModel.outletLoadFailed.value == true) {
                        viewModel.isLoading.value = false
                        binding.catalogRecycler.visibility = View.GONE
                        binding.toolbarBinding.searchBar.visibility = View.GONE
                        binding.networkErrorBinding.rootLayout.visibility = View.VISIBLE
                    } else if (error.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE) {
                        BaseMediator().navigate(this, "TO_DEACTIVATED_SCREEN", true)
                    } else {
                        showError(error)
                    }
                }
            }
        }

        // When an add to cart succeeds, the product dialog is closed.
        viewModel.productsAvailable.observe(this) { addedProductToCart ->
            LogUtil.Companion.i("Product Added to cart: $addedProductToCart")
            addedProductToCart?.let {
                if (addedProductToCart) {
                    productDialog?.dismissDialog()
                }
            }
        }

        viewModel.productListDetails.observe(this) { details ->
            updateProductList(details)
        }

        // Any cart change rebinds every row, because rows show cart quantities.
        viewModel.cartItems.observe(this) {
            LogUtil.Companion.i("Updating cart values")
            binding.catalogRecycler.adapter?.notifyDataSetChanged()
        }

        // These run after the observers above are registered. LiveData only dispatches once the
        // activity is at least STARTED, which is after onCreate returns, so the adapter exists
        // before updateProductList casts it.
        setupProductList()
        setupSearchBar()
        observeCurrentOutlet()

        viewModel.currentUser.observe(this) {
            if (it != null) {
                LogUtil.Companion.i("Authenticated flow with user: $it")
                // With a signed-in user and the product dialog open, the dialog is dismissed and
                // the screen finishes; otherwise loading is turned on. The elvis branch only
                // matters if productDialog is null, which it is not after onCreate.
                productDialog?.let { dialog ->
                    if (dialog.isShowing) {
                        LogUtil.Companion.i("Product dialog is displayed. showing loading state")
                        productDialog?.dismissDialog()
                        finish()
                    } else {
                        viewModel.isLoading.postValue(true)
                    }
                } ?: viewModel.isLoading.postValue(true)
            } else {
                LogUtil.Companion.i("Unauthenticated flow")
            }
        }

        // A second observer on the same LiveData as the one above, so a true value both closes the
        // product dialog and opens the sign-in dialog.
        viewModel.productsAvailable.observe(this) { showSignInDialog ->
            if (showSignInDialog == true) {
                showSignInDialog()
            }
        }

        observeSignInState()

        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the activity reaches STARTED.
        filterLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val quantity = result.data?.extras?.getInt("CATALOG_QTY_FILTERS") ?: 0
                    val filters =
                        result.data?.extras?.getParcelableArrayList<Parcelable>(
                            "FILTER_ARRAY_FILTERS",
                        )
                            ?: emptyList()
                    val filteredProducts =
                        result.data?.extras?.getParcelableArrayList<Product>(
                            "FILTER_ARRAY_PRODUCT",
                        )
                            ?: emptyList()
                    LogUtil.Companion.i("Type to search flag: $typeToSearch")
                    // The analytics event is only sent when at least one filter is applied.
                    // Example: 3 filters giving 12 products sends values "12" and "3", under
                    // BARCODE_SCAN_SEARCH when typeToSearch is true and CATALOG_SEARCH_EXECUTED
                    // otherwise.
                    if (quantity > 0) {
                        if (typeToSearch) {
                            Analytics.getInstance().trackEventWithValues(
                                "BARCODE_SCAN_SEARCH",
                                "",
                                filteredProducts.size.toString(),
                                quantity.toString(),
                            )
                        } else {
                            Analytics.getInstance().trackEventWithValues(
                                "CATALOG_SEARCH_EXECUTED",
                                "",
                                filteredProducts.size.toString(),
                                quantity.toString(),
                            )
                        }
                    }
                    // filterIsInstance drops any returned parcelable that is not a
                    // FilterGroupModel.
                    viewModel.setFilterGroups(filters.filterIsInstance<FilterGroupModel>(), quantity)
                    viewModel.displayProducts(filteredProducts)
                } else {
                    LogUtil.Companion.i("Result not OK: ${result.resultCode}")
                }
            }
        barcodeLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    LogUtil.Companion.i("Type to search flag: $typeToSearch")
                    // A missing TYPE_TO_SEARCH key in the scanner's result gives false.
                    typeToSearch = result.data?.extras?.getBoolean("TYPE_TO_SEARCH") ?: false
                    viewModel.setTypeToSearch(typeToSearch)
                    if (typeToSearch) {
                        // The soft keyboard is only forced visible when the search bar actually
                        // took focus.
                        if (binding.toolbarBinding.searchBar.requestSearchFocus()) {
                            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                        }
                    }
                } else {
                    LogUtil.Companion.i("Result not OK: ${result.resultCode}")
                }
            }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_product_catalog, menu)
        setupMenuClicks(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == Constants.REQUEST_CODE.CAMERA) {
            // permissions and grantResults are parallel arrays, so index i pairs each permission
            // with its result.
            for (i in permissions.indices) {
                val permission = permissions[i]
                val grantResult = grantResults[i]

                if (permission == Manifest.permission.CAMERA) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        LogUtil.Companion.i("Permission already granted")
                        // A granted camera permission launches the scanner, whose result returns
                        // through barcodeLauncher.
                        val intent = Intent(this, BarcodeScanActivity::class.java)
                        barcodeLauncher.launch(intent)
                    } else {
                        // After a denial, a false rationale flag is read as "never ask again", so
                        // the user is sent to the settings dialog. A denial with the rationale
                        // flag still true does nothing here.
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            LogUtil.Companion.i("Permissions not displayed - user selected never ask again")
                            BarcodeScanPermission.showSettingsDialog(this)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Empty when no outlet has been loaded yet; the screen event is still sent with that empty
        // value.
        val outletIdExternal = viewModel.selectedOutlet.value?.ids?.external ?: ""
        // True when the category name list extra is absent or empty. In that case the all-products
        // suffix is tracked. Example: the extra "Soft Drinks" tracks screenPrefix + "Soft Drinks".
        val fromSeeMoreCategoryPath =
            intent.extras?.getString("CATALOG_CATEGORIES_NAME_LIST")?.isNullOrEmpty() ?: true

        if (!fromSeeMoreCategoryPath) {
            LogUtil.Companion.i("Tracking catalog categories with OutletIds.external $outletIdExternal")
            Analytics
                .getInstance()
                .trackEventWithValues(
                    "SCREEN_KEY_CATALOG",
                    Analytics.screenPrefix + intent.extras?.getString("CATALOG_CATEGORIES_NAME_LIST"),
                    outletIdExternal,
                )
        } else {
            LogUtil.Companion.i("Tracking catalog all products with OutletIds.external $outletIdExternal")
            Analytics
                .getInstance()
                .trackEventWithValues(
                    "SCREEN_KEY_CATALOG",
                    Analytics.screenPrefix + allProductsSuffix,
                    outletIdExternal,
                )
        }
    }

    override fun onStop() {
        super.onStop()
        // Dialogs are closed whenever the screen stops, so none stay attached while the activity
        // is in the background.
        dismissDialogs()
    }

    fun openFilterScreen(view: View) {
        // filtersActive is true once the catalog's products have an enabled filter item; null counts as disabled.
        viewModel.filtersActive.value?.let {
            if (it) {
                LogUtil.Companion.i("Open catalog filter screen: $view")
                // Copies of the current filtered products and filter groups go to FiltersActivity;
                // its answer comes back through filterLauncher, which replaces both in the view
                // model.
                val products = viewModel.filteredProducts
                val intent = Intent(this, FiltersActivity::class.java)
                intent.putParcelableArrayListExtra(
                    "FILTER_ARRAY_PRODUCT",
                    ArrayList(products),
                )
                intent.putExtra(
                    "FILTER_ARRAY_FILTERS",
                    ArrayList(
                        viewModel.filterGroups,
                    ),
                )
                filterLauncher.launch(intent)
            }
        }
    }

    /**
     * The hard cast relies on setupProductList having installed a CatalogAdapter. Loading is
     * hidden 400 ms after the update, or when a running cart sync ends.
     */
    private fun updateProductList(productListDetails: ProductListDetails) {
        (binding.catalogRecycler.adapter as CatalogAdapter).updateDetails(productListDetails)
        runAfterCartSync {
            hideLoadingDelayed()
        }
    }

    fun showSortBottomDialog(view: View) {
        LogUtil.Companion.i("Show sort bottom dialog: $view")
        sortDialog?.show()
    }

    /**
     * The alert's button result goes to handleSignInDialogAction, which only acts on value 2.
     */
    private fun showLoadError() {
        AppUtility.showAlertDialogFragment(
            this,
            getString(R.string.sorry),
            getString(R.string.error_loading_content_salesforce_sdk),
            getString(R.string.go_to_support),
            getString(R.string.cancel),
            false,
            true,
        ) { value -> handleSignInDialogAction(value) }
    }

    /**
     * The sign-in dialog passes its own decision in, and it is only closed when that decision is
     * true.
     */
    private fun dismissSignInDialog(dismiss: Boolean) {
        if (dismiss) {
            signInDialog?.dismiss()
        }
    }

    private fun dismissDialogs() {
        LogUtil.Companion.i("dismissBottom sheetDialog called to dismiss the Bottom sheet")
        signInDialog?.apply {
            if (isShowing) {
                signInDialog?.dismiss()
            }
        }
        sortDialog?.apply {
            if (isShowing) {
                sortDialog?.dismiss()
            }
        }
        (binding.catalogRecycler.adapter as? CatalogAdapter)?.apply {
            closeOutletSelector()
        }
    }

    // Waits for a running cart sync to finish before invoking the callback
    private fun runAfterCartSync(callback: () -> Unit) {
        // The check reads the global ShoppingCartSyncManager state, not the view model. In the
        // in-progress branch the callback itself is not run; cartSyncObserver hides loading
        // directly when the sync reports false.
        if (ShoppingCartSyncManager.syncState is ShoppingCartSyncManager.SyncState.InProgress) {
            viewModel.syncInProgress.observe(this, cartSyncObserver)
        } else {
            callback.invoke()
        }
    }

    private fun stopObservingCartSync() {
        viewModel.syncInProgress.removeObserver(cartSyncObserver)
    }

    private fun showError(exception: FCException) {
        // Loading is cleared first so the error is not shown under the overlay. The error code is
        // the exception's errorType string, and the catalog title serves as the error type label.
        viewModel.isLoading.value = false
        showAnalyticsError(
            AnalyticError(
                errorType = getString(R.string.order_catalog_title),
                errorCode = exception.errorType.toString(),
            ),
            exception,
            null,
        )
    }

    private fun showLoadingState() {
        viewModel.isLoading.value = true
    }

    private fun hideLoadingState() {
        viewModel.isLoading.value = false
    }

    private fun setupProductList() {
        LogUtil.Companion.i("Setting up products catalog adapter/recycler view")
        // Loading starts on here and stays on until a product list update or an error turns it
        // off.
        viewModel.isLoading.value = true
        binding.catalogRecycler.layoutManager = layoutManager
        val adapter =
            CatalogAdapter(
                this.viewModel,
                this::outletStateCallBack,
                this,
                this::doNothing,
            )
        // The anonymous CatalogListener overrides nothing, so only the interface's default members
        // apply.
        adapter.setListener(
            object : CatalogListener {},
        )
        binding.catalogRecycler.adapter = adapter
    }

    private fun setupSearchBar() {
        val searchBar = binding.toolbarBinding.searchBar
        // No factory is passed, so this returns the instance already created through the lazy
        // viewModel, because the store keeps one CatalogViewModel per owner. It depends on
        // viewModel having been accessed earlier in onCreate.
        val viewModel = ViewModelProvider(this)[CatalogViewModel::class.java]
        searchBar.setup(this)
        searchBar.onCharactersChanged = { text ->
            onSearchTextChanged(viewModel, text)
        }
        searchBar.onSearched = { text ->
            onSearchSubmitted(viewModel, text)
        }
        searchBar.onStartScan = {
            startBarcodeScan()
        }
        searchBar.setText(searchText)
        searchBar.setHint(viewModel.searchHint)
        searchBar.setIsOnToolbar(true)
    }

    private fun startBarcodeScan() {
        // The camera permission result comes back in onRequestPermissionsResult, which launches
        // the scanner if the permission is granted.
        BarcodeScanPermission.requestCameraPermission(this)
    }

    private fun observeCurrentOutlet() {
        LogUtil.Companion.i("Setting up observer for current address to update product list")
        // Each non-null outlet undoes the network-error layout and reloads products with loading
        // on. An outlet that passes runIfEligibleOutlet's check also triggers navigation to the
        // non-ordering screen.
        viewModel.selectedOutlet.observe(this) { outlet ->
            outlet?.let {
                LogUtil.Companion.i("Current address changed to: ${outlet.ids}")
                AppUtility.runIfEligibleOutlet(outlet) {
                    if (it) CatalogMediator().navigate(this, "TO_NON_ORDERING")
                }
                binding.catalogRecycler.visibility = View.VISIBLE
                binding.toolbarBinding.searchBar.visibility = View.VISIBLE
                binding.networkErrorBinding.rootLayout.visibility = View.GONE
                viewModel.isLoading.value = true
                viewModel.getProductsAuthFlow()
            }
        }
    }

    private fun observeSignInState() {
        // SignInSuccess leaves the loading view unchanged. Both failure states hide it before
        // routing, and any other state shows it.
        viewModel.signInState.observe(
            this,
            { state ->
                when (state) {
                    is CatalogViewModel.CatalogSignInState.SignInProgress -> binding.loadingView.show()
                    is CatalogViewModel.CatalogSignInState.SignInSuccess -> {}
                    is CatalogViewModel.CatalogSignInState.SingInFailed -> {
                        binding.loadingView.hide()
                        showLoadError()
                    }

                    is CatalogViewModel.CatalogSignInState.SignInUserFailed -> {
                        binding.loadingView.hide()
                        BaseMediator().navigate(this, "TO_USERTYPE_DEACTIVATED_SCREEN", true)
                    }

                    else -> binding.loadingView.show()
                }
            },
        )
    }

    private fun onSearchTextChanged(
        viewModel: CatalogViewModel,
        text: String,
    ) {
        viewModel.onSearchTyping(text)
    }

    private fun onSearchSubmitted(
        viewModel: CatalogViewModel,
        text: String,
    ) {
        viewModel.onSearchDone(text)
    }

    /**
     * Returns a click handler that hides the error layout and refetches the outlet; the
     * selectedOutlet observer then makes the list and search bar visible again.
     */
    private fun onRetryClicked(viewModel: CatalogViewModel): (View) -> Unit =
        {
            binding.networkErrorBinding.rootLayout.visibility = View.GONE
            viewModel.fetchOutletDetails()
        }

    private fun showSignInDialog() {
        // Each call builds a new dialog and replaces the stored reference; any earlier one is closed.
        signInDialog?.dismiss()
        signInDialog =
            SignInBottomDialog(this) { dismiss ->
                dismissSignInDialog(
                    dismiss,
                )
            }
        signInDialog?.show()
    }

    /**
     * Passed to CatalogAdapter as a callback that intentionally does nothing.
     */
    private fun doNothing() {
        // Do nothing
    }

    private fun handleSignInDialogAction(action: Int) {
        // Only action 2 opens support; every other value is ignored.
        if (action == 2) {
            BarcodeScanMediator().navigate(this, "TO_SUPPORT")
        }
    }

    private fun hideLoadingDelayed() {
        // A fresh main-looper Handler each call hides loading 400 ms later, giving the list time
        // to render before the overlay goes away.
        val delay = Runnable { hideLoadingState() }
        Handler(Looper.getMainLooper()).postDelayed(delay, 400)
    }

    override fun onHiddenChanged(
        isHidden: Boolean,
        index: Int,
    ) {
        // The overlay is visible while the item is not hidden. The row refresh follows 200 ms
        // later on the main looper.
        binding.overlayView.setVisible(!isHidden)
        val delay =
            Runnable {
                notifyProductChanged(isHidden, index)
            }
        Handler(Looper.getMainLooper()).postDelayed(delay, 200)
    }

    override fun onQuantityChanged(
        sku: String,
        qty: Int,
        productName: String,
        status: Int,
    ) {
        // The selection is tracked before the view model updates quantities. Note that
        // productQtyUpdate takes the name before the SKU, which is the reverse of this method's
        // parameter order.
        Analytics.getInstance().trackEventWithValues(
            "CATALOG_ON_PRODUCT_SELECTED",
            sku,
            productName,
        )
        viewModel.productQtyUpdate(
            productName,
            sku,
            qty,
            status,
        )
    }

    override fun showProductDetails(
        product: Product,
        isCreditBlock: Boolean,
        isCustomerClass13: Boolean,
        isFSOrdering: Boolean,
    ) {
        // Opens product detail through BarcodeScanMediator, carrying the product along with its
        // credit-block, class-13 and FS-ordering flags.
        BarcodeScanMediator().navigate(
            this,
            "TO_PRODUCT_DETAIL",
            product,
            isCreditBlock,
            isCustomerClass13,
            isFSOrdering,
        )
    }

    private fun notifyProductChanged(
        isHidden: Boolean,
        index: Int,
    ) {
        // A hidden item gets a full rebind. Otherwise the index itself is sent as the payload, so
        // the adapter's payload-aware onBindViewHolder receives it.
        if (isHidden) {
            binding.catalogRecycler.adapter?.notifyItemChanged(index)
        } else {
            binding.catalogRecycler.adapter?.notifyItemChanged(index, index)
        }
    }

    private fun outletStateCallBack(changeOutletState: ChangeOutletState) {
        // A completed change clears the switching flag, rebuilds the options menu and stores the
        // new outlet in the view model. InProgress only marks that a switch is under way.
        when (changeOutletState) {
            is ChangeOutletState.Changed -> {
                setOutletSwitched(false)
                invalidateOptionsMenu()
                val callback = changeOutletState.newOutlet
                viewModel.setSelectedOutlet(callback)
            }

            is ChangeOutletState.InProgress -> {
                setOutletSwitched(true)
            }

            else -> {
                // Do nothing
            }
        }
        // Loading stays on only while a switch is in progress, so Changed or any other state
        // clears it.
        viewModel.isLoading.value = changeOutletState is ChangeOutletState.InProgress
    }
}
