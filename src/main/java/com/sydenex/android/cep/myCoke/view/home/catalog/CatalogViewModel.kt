/*
 * Holds the catalog screen state for one selected outlet: it loads the outlets, loads the products
 * for the chosen outlet, narrows and sorts them, and publishes the results through LiveData.
 * fetchOutletDetails fills the outlet list and the selected outlet. getProductsAuthFlow needs that
 * selection to be set; it keeps the full product list in allProducts, preselects the brand filter,
 * stores the filter groups and posts a ProductListDetails. Search typing refilters from
 * allProducts and sort changes re-sort the last posted list, so neither shows anything until a
 * load has succeeded. filterProducts reads the filter state set through the setters and also
 * writes searchText, searchHint, filtersActive, selectedFilterCount and filteredProducts.
 */
package com.sydenex.android.cep.myCoke.view.home.catalog

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.myCoke.model.FilterGroupModel
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.ProductListDetails
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.cart.CartRepository
import com.sydenex.android.cep.myCoke.provider.filter.FilterManager
import com.sydenex.android.cep.myCoke.provider.products.ProductDataRepository
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationRepository
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.OrderBuilderProductListModel
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator.ProductArticleCodeComparator
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator.ProductNameComparator
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator.ProductRelevanceComparator
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The repositories are passed in, but the user, cart and sync state are read from shared
 * singletons (UserRepository, CartRepository, ShoppingCartSyncManager), so several fields mirror
 * state that this view model does not own.
 */
class CatalogViewModel(
    application: Application,
    private val virtualCartRepository: VirtualCartRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val addressRepository: AddressRepository,
    val productRepository: ProductDataRepository,
) : AndroidViewModel(application) {
    /**
     * Written only by fetchOutletDetails, with postValue from a background coroutine.
     */
    private val outlets: MutableLiveData<List<Outlet>> = MutableLiveData()

    val outletList: LiveData<List<Outlet>>
        get() = outlets

    /**
     * Posted asynchronously, so getProductsAuthFlow or startSync called right after a post may
     * still read the previous value or null through selectedOutlet.
     */
    private val selectedOutletData: MutableLiveData<Outlet> = MutableLiveData()

    val selectedOutlet: LiveData<Outlet>
        get() = selectedOutletData

    /**
     * Chooses which analytics event a search sends: BARCODE_SCAN_SEARCH when true,
     * CATALOG_SEARCH_EXECUTED otherwise.
     */
    private var typeToSearch: Boolean = false

    /**
     * Created on first access; every failure path posts to it through postError.
     */
    val errorData: MutableLiveData<FCException> by lazy {

        MutableLiveData()
    }
    /**
     * Full unfiltered list from the last successful load. It is null until then, and
     * onSearchCharacterChanged does nothing while it is null.
     */
    private var allProducts: List<Product>? = null

    /**
     * Set inside filterProducts to the list after the brand, SEO, trademark and category steps,
     * then narrowed to text matches when text is given; it is unsorted and has no filter-group
     * narrowing.
     */
    var filteredProducts: List<Product> = emptyList()
        private set

    /**
     * Starts true and is only ever set to true in this class; onSortOptionChanged skips re-sorting
     * while it is true.
     */
    val isLoading = MutableLiveData<Boolean>(true)

    /**
     * True only while the shared sync state is InProgress.
     */
    val syncInProgress: LiveData<Boolean> =
        ShoppingCartSyncManager.syncStateData.map { syncState -> isSyncInProgress(syncState) }

    /**
     * True whenever any item in filterGroups is enabled; recomputed by setFilterGroups and
     * filterProducts.
     */
    val filtersActive = MutableLiveData(false)

    val filtersEnabled = MutableLiveData(false)

    val currentUser: LiveData<User> = UserRepository.getInstance().user

    /**
     * Empty means no brand filter. filterProducts applies it only when no user is signed in, and
     * getProductsAuthFlow also uses it to preselect the matching Brands filter item.
     */
    var brandFilter: MutableLiveData<String> = MutableLiveData("")

    /**
     * filterProducts posts its text argument here, with null becoming "", so this holds the last
     * text that was filtered.
     */
    val searchText: MutableLiveData<String> = MutableLiveData()

    var tradeMark: String = ""
        private set

    private var searchPending: Boolean = false

    /**
     * Empty means no category filter; otherwise products must list this exact category, and
     * searchHint switches to the category hint.
     */
    private val categoryFilter: MutableLiveData<String> = MutableLiveData("")

    val searchHint: MutableLiveData<String> = MutableLiveData("")

    /**
     * Empty means no SEO filter; otherwise products are kept by prefix match and searchHint
     * switches to the bundle hint.
     */
    private var seoKeyword: MutableLiveData<String> = MutableLiveData("")

    val cartLoaded: LiveData<Boolean> = CartRepository.getInstance().loading

    /**
     * Set to false after a search that is logged and to true after one that is not.
     */
    private var suppressSearchLog = true

    /**
     * Drives only the label. sortProducts takes its order from AppPreferences unless an option is
     * passed in.
     */
    private val sortOption = MutableLiveData<Int>(0)

    /**
     * 0 gives the best-match label and 1 the name label; any other value, for example 2 or -1,
     * gives the article-code label.
     */
    val sortLabel: LiveData<String> = sortOption.map { selectedOption ->
        buildSortLabel(application, selectedOption)
    }

    /**
     * Number of selected filter items. It feeds filterLabel and the numberOfFilters analytics
     * value.
     */
    private val selectedFilterCount: MutableLiveData<Int> = MutableLiveData<Int>(0)

    /**
     * For example, 0 yields the empty-filter text and 3 yields the quantity text formatted with 3.
     */
    val filterLabel: LiveData<String> = selectedFilterCount.map { count ->
        buildFilterLabel(application, count)
    }
    /**
     * Replaced only through setFilterGroups. filterProducts hands this list to FilterManager and
     * reads the selected count back from filterManager.filterGroups.
     */
    var filterGroups: List<FilterGroupModel> = emptyList()
        private set

    val cartItems: LiveData<List<ShoppingCartProductListModel>> =
        virtualCartRepository.observeItems()

    /**
     * Posted true by productQtyUpdate when no user is signed in.
     */
    private val productsAvailableData = MutableLiveData(false)

    val productsAvailable: LiveData<Boolean>
        get() = productsAvailableData

    /**
     * Each list update posts a new instance carrying the current creditBlock, customerClass13 and
     * orderingEnabled values, along with the product list.
     */
    val productListDetails = MutableLiveData<ProductListDetails>()

    val productListLiveData: LiveData<ProductListDetails>
        get() = productListDetails

    private val signInStateData = MutableLiveData<CatalogSignInState>()

    val signInState: LiveData<CatalogSignInState>
        get() = signInStateData

    /**
     * True only after getBottlerOutlets fails; the other outcomes of fetchOutletDetails post
     * false.
     */
    val outletLoadFailed = MutableLiveData<Boolean>(false)

    /**
     * Starts true and is changed by the customer-persona check in getProductsAuthFlow or by
     * setOrderingEnabled. If no persona prefix matches, it keeps its last value across loads.
     */
    var orderingEnabled: Boolean = true
        private set

    override fun onCleared() {
        super.onCleared()
        cartItems.removeObservers(FragmentActivity());
    }

    /**
     * States of a sign-in attempt shown by the catalog; SingInFailed carries the exception to
     * report.
     */
    sealed class CatalogSignInState {
        object SignInProgress : CatalogSignInState()
        object SignInSuccess : CatalogSignInState()
        object SignInUserFailed : CatalogSignInState()
        /**
         * With no argument, the failure carries a generic TechnicalException.
         */
        class SingInFailed(val exception: FCException = TechnicalException(TechnicalErrorType.GENERIC)) :
                               CatalogSignInState()
    }

    private fun isSyncInProgress(syncState: ShoppingCartSyncManager.SyncState): Boolean {
        return syncState is ShoppingCartSyncManager.SyncState.InProgress
    }

    /**
     * Null gives an empty list; an outlet gives a one-element list.
     */
    private fun toOutletList(outlet: Outlet?): List<Outlet> =
        outlet?.let {
            listOf(it)
        } ?: emptyList()

    /**
     * Presents the single selected outlet as a list for list-based observers.
     */
    fun selectedOutletList(): LiveData<List<Outlet>> =
        selectedOutlet.map { outlet -> toOutletList(outlet) }

    private fun buildSortLabel(application: Application, selectedOption: Int): String =
        when (selectedOption) {
            0 -> application.getString(R.string.sort_option_best_match)
            1 -> application.getString(R.string.sort_option_name)
            else -> application.getString(R.string.sort_option_article_code)
        }

    private fun buildFilterLabel(application: Application, count: Int): String {
        return if (count == 0) {
            application.getString(R.string.filter_label_empty)
        } else {
            application.getString(R.string.filter_label_qty, count)
        }
    }

    /**
     * Sorts the given list by the stored sort preference but applies no filters; the results text
     * counts every product passed in.
     */
    fun displayProducts(products: List<Product>) {
        productListDetails.postValue(ProductListDetails(
            customerClass13 = customerClass13,
            creditBlock = creditBlock,
            productList = sortProducts(products),
            isFSOrdering = orderingEnabled
        ))

        updateResultsText(products.size)
    }

    /**
     * Copied from the outlet in getProductsAuthFlow and reused whenever search or sorting reposts
     * the list; false until a load succeeds.
     */
    private var creditBlock: Boolean = false

    private var customerClass13: Boolean = false

    /**
     * Needs selectedOutlet to be set with a non-empty country; otherwise only an error is posted.
     * isLoading is posted true before any check.
     */
    fun getProductsAuthFlow() {
        isLoading.postValue(true)
        val address = selectedOutlet.value
        if (address != null) {
            if (address.country.isNotEmpty()) {
                // Runs on the Default dispatcher, so all LiveData writes on this path use
                // postValue.
                viewModelScope.launch(Dispatchers.Default) {
                    val result = productRepository.getFetchProductResult(address)
                    when (result) {
                        is Success -> {
                            // A Success with null data posts nothing further and leaves isLoading
                            // true.
                            if (result.data != null) {
                                LogUtil.i("Retrieved product list with size ${allProducts?.size} for catalog for address code $address")
                                // The full list is kept before filtering so later typing can
                                // refilter from it without another fetch.
                                allProducts = result.data
                                LogUtil.i("Getting filters with OutletIds.external ${address.ids.external}")
                                // Filter groups come from the shared repository instance, keyed by
                                // the outlet's external id.
                                val filters =
                                    ProductDataRepository.getInstance()
                                        .getFilterGroups(address.ids.external)

                                // Preselection mutates an item inside filters before
                                // setFilterGroups counts them, so the preselected brand is
                                // included in the selected count.
                                val brand = brandFilter.value ?: ""

                                if (brand.isNotEmpty()) {
                                    selectBrandFilter(
                                        brand = brand,
                                        filters = filters
                                    )
                                }

                                // Counts selected items across all groups; for example, one
                                // preselected brand plus one other selected item posts 2.
                                setFilterGroups(
                                    filters = filters,
                                    filters.flatMap { it.filterItems }
                                        .count { it.selected == true })

                                // allProducts was just assigned from non-null data. filterProducts
                                // also applies the filter groups and sorts the result.
                                val products = filterProducts(
                                    products = allProducts!!,
                                    text = searchText.value
                                )

                                creditBlock = address.creditBlock
                                customerClass13 = address.isCustomerClass13

                                // A persona starting with "FS Ordering" (any case) enables
                                // ordering even when a "FS DDCO" persona is also present. For
                                // example, ["fs ddco x"] disables ordering, while ["FS DDCO", "FS
                                // Ordering"] enables it. A null or empty list, or no matching
                                // prefix, leaves the flag as it was.
                                address.customerPersona?.let {
                                    if (it.isNotEmpty()) {
                                        val ddcoEnabled = it.any { customerPersona ->
                                            customerPersona.startsWith(
                                                "FS DDCO", ignoreCase = true
                                            )
                                        }

                                        if (it.any { customerPersona ->
                                                customerPersona.startsWith(
                                                    "FS Ordering", ignoreCase = true
                                                )
                                            }
                                        ) {
                                            setOrderingEnabled(true)
                                        } else if (ddcoEnabled) {
                                            setOrderingEnabled(false)
                                        }
                                    }
                                }

                                // The list is already sorted by filterProducts, so it is posted
                                // without the extra sort that displayProducts does.
                                productListDetails.postValue(ProductListDetails(
                                    customerClass13 = address.isCustomerClass13,
                                    creditBlock = address.creditBlock,
                                    productList = products,
                                    isFSOrdering = orderingEnabled
                                ))

                                updateResultsText(products.size)

                                // Analytics run only when the load happens with a non-empty search
                                // text.
                                searchText.value?.let { search ->
                                    if (search.isNotEmpty()) {
                                        trackSearch(products, search)
                                    }
                                }
                            }
                        }

                        is Failure -> {
                            // The repository failure is posted as is; isLoading is left as it was.
                            val exception = result.failure
                            postError(
                                "GetAml Operation failed with: ${exception.typeName} in CatalogViewModel",
                                exception
                            )
                        }
                    }
                }
            } else {
                // A non-empty country is required before products are fetched.
                postError(
                    message = "Current country value for externalOutletNumber: ${address.ids.external} is null in CatalogViewModel " + "loadProductsForAddress function, throwing exception"
                )
            }
        } else {
            postError(
                message = "Current address value is null in CatalogViewModel " + "loadProductsForAddress function, throwing exception"
            )
        }
    }

    /**
     * Logs analytics only when searchPending is set.
     */
    fun onSearchTyping(text: String) {
        onSearchCharacterChanged(text = text, shouldLog = false)
    }

    /**
     * Refilters from allProducts; nothing happens before a successful load. Analytics are sent
     * when shouldLog or searchPending is true, and searchPending is cleared after one logged
     * search.
     */
    fun onSearchCharacterChanged(text: String, shouldLog: Boolean) {
        LogUtil.i("onSearchCharacterChanged: $text")

        allProducts?.let { originPart ->
            val products = filterProducts(
                products = originPart,
                text = text
            )

            productListDetails.postValue(ProductListDetails(
                customerClass13 = customerClass13,
                creditBlock = creditBlock,
                productList = products,
                isFSOrdering = orderingEnabled
            ))

            updateResultsText(products.size)

            if (shouldLog || searchPending) {
                searchPending = false
                suppressSearchLog = false

                val resultsNumber = products.size.toString()
                // Uses the count already applied to the LiveData; "0" when it has no value.
                val numberOfFilters = selectedFilterCount.value?.toString() ?: "0"

                val productsNumber = products.size

                // "1" flags an empty result; for example, 0 products gives "1" and 5 gives "0".
                val noResultsValue = if (productsNumber == 0) "1" else "0"

                LogUtil.i("Type to search flag: $typeToSearch")
                if (typeToSearch) {
                    Analytics.getInstance().trackEventWithValues(
                        "BARCODE_SCAN_SEARCH",
                        text,
                        resultsNumber,
                        numberOfFilters,
                        noResultsValue,
                    )
                } else {
                    Analytics.getInstance().trackEventWithValues(
                        "CATALOG_SEARCH_EXECUTED",
                        text,
                        resultsNumber,
                        numberOfFilters,
                        noResultsValue,
                    )
                }
            } else {
                suppressSearchLog = true
            }
        }
    }

    /**
     * Same path as typing, but always logs analytics.
     */
    fun onSearchDone(text: String) {
        LogUtil.i("onSearchDone: $text")
        onSearchCharacterChanged(
            text = text,
            shouldLog = true
        )
    }

    /**
     * Runs on the Default dispatcher. With a signed-in user, the model built from the arguments is
     * passed to deleteItem, and the cart value is refreshed from the virtual cart. Without a user,
     * only productsAvailable is posted true.
     */
    fun productQtyUpdate(
        productName: String,
        sku: String,
        qty: Int,
        status: Int,
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            if (UserRepository.getInstance().user.value != null) {
                val item = ShoppingCartProductListModel(
                    sku = sku,
                    name = productName,
                    quantity = qty,
                    status = status
                )
                virtualCartRepository.deleteItem(item)
                CartRepository.getInstance().updateCartValue(virtualCartRepository)
            } else {
                productsAvailableData.postValue(true)
            }
        }
    }

    /**
     * Takes the first group whose id contains "Brands" and marks the first item whose name equals
     * brand exactly. This changes the shared filter objects in place, leaves items that are
     * already selected untouched, and does nothing when nothing matches.
     */
    private fun selectBrandFilter(
        brand: String,
        filters: List<FilterGroupModel>,
    ) {
        val brandsFilter: FilterGroupModel? =
            filters.firstOrNull { it.id.contains("Brands") }

        brandsFilter?.let { itBrandsFilter ->

            itBrandsFilter.filterItems.firstOrNull { filterItems ->

                filterItems.name == brand
            }?.selected = true
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread; null is stored as "".
     */
    fun setBrandFilter(brandText: String?) {
        this.brandFilter.value = brandText ?: ""
    }

    /**
     * Uses setValue on the main thread; null clears the category filter.
     */
    fun setCategoryFilter(category: String?) {
        this.categoryFilter.value = category ?: ""
    }

    /**
     * The next product load may overwrite this through the persona check.
     */
    fun setOrderingEnabled(enabled: Boolean) {
        orderingEnabled = enabled
    }

    fun setSearchPending(searchPending: Boolean) {
        this.searchPending = searchPending
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setSearchText(text: String?) {
        this.searchText.value = text
    }

    /**
     * Null clears the SEO filter.
     */
    fun setSeoKeyword(seoKeyword: String?) {
        this.seoKeyword.value = seoKeyword ?: ""
    }

    fun setTradeMark(tradeMark: String?) {
        this.tradeMark = tradeMark ?: ""
    }

    fun setTypeToSearch(typeToSearch: Boolean) {
        this.typeToSearch = typeToSearch
    }

    /**
     * Each product is wrapped in OrderBuilderProductListModel with 0 so the shared comparators can
     * be used, then unwrapped. sortedWith is stable, so ties keep their input order, and options
     * outside 0..2 keep the input order entirely. The default option comes from AppPreferences,
     * not from sortOption.
     */
    private fun sortProducts(
        products: List<Product>,
        selectedOption: Int = AppPreferences.getInstance().selectedSortOption,
    ): List<Product> {
        val originalProductList =
            products.map { OrderBuilderProductListModel(it, 0) }.toMutableList()

        val sortedProductList = when (selectedOption) {
            0 -> {
                LogUtil.i("Sorting catalog products by relevance")
                originalProductList.sortedWith(ProductRelevanceComparator())
                    .map { it.product }
            }
            1 -> {
                LogUtil.i("Sorting catalog products by name")
                originalProductList.sortedWith(ProductNameComparator())
                    .map { it.product }
            }
            2 -> {
                LogUtil.i("Sorting catalog products by article code")
                originalProductList.sortedWith(ProductArticleCodeComparator())
                    .map { it.product }
            }
            else -> {
                originalProductList.map { it.product }
            }
        }

        return sortedProductList
    }

    /**
     * The label updates at once. The last posted list is re-sorted with the option passed in,
     * which is not saved to AppPreferences. The results count is unchanged.
     */
    fun onSortOptionChanged(selectedOption: Int) {
        sortOption.value = selectedOption

        if (isLoading.value == true) {
            LogUtil.i("Product list is being loaded, update product list not required yet")
            return
        }
        productListDetails.value?.productList?.let { products ->
            productListDetails.postValue(ProductListDetails(
                customerClass13 = customerClass13,
                creditBlock = creditBlock,
                productList = products.let { sortProducts(it, selectedOption) },
                isFSOrdering = orderingEnabled
            ))

            updateResultsText(products.size)
        }
    }

    /**
     * Sends "0" for the filter count in every case, unlike onSearchCharacterChanged, which sends
     * selectedFilterCount.
     */
    private fun trackSearch(productList: List<Product>, searchTerm: String) {
        val noResultsValue =
            if (productList.isEmpty()) "1" else "0"

        LogUtil.i("type to search value $typeToSearch")

        if (typeToSearch) {
            Analytics.getInstance().trackEventWithValues(
                "BARCODE_SCAN_SEARCH",
                searchTerm,
                productList.size.toString(),
                "0",
                noResultsValue,
            )
        } else {
            Analytics.getInstance().trackEventWithValues(
                "CATALOG_SEARCH_EXECUTED",
                searchTerm,
                productList.size.toString(),
                "0",
                noResultsValue,
            )
        }
    }

    /**
     * Skipped when a sync is already running or no outlet is selected. loadCart runs only after
     * syncCart returns in the same coroutine.
     */
    fun startSync() {

        if (ShoppingCartSyncManager.syncState !is ShoppingCartSyncManager.SyncState.InProgress) {
            val outlet = selectedOutlet.value
            if (outlet != null) {
                viewModelScope.launch(Dispatchers.Default) {
                    ShoppingCartSyncManager.syncCart(outlet)
                    CartRepository.getInstance().loadCart(outlet)
                }
            }
        }
    }

    /**
     * With no logged user, a MISSING_ADDRESS error is posted. Otherwise isLoading goes true, and
     * the result pair is read as (selected outlet, all outlets).
     */
    fun fetchOutletDetails() {
        viewModelScope.launch(Dispatchers.Default) {
            if (AppPreferences.getInstance().loggedUser == null) {
                outletLoadFailed.postValue(false)
                val exception = TechnicalException(TechnicalErrorType.MISSING_ADDRESS)

                postError(
                    message = "Current address value is null in CatalogViewModel fetchOutletDetails function, throwing exception",
                    exception = exception
                )
            } else {
                isLoading.postValue(true)
                val result = addressRepository.getBottlerOutlets()
                when (result) {
                    is Success -> {
                        val address = result.data.first
                        outletLoadFailed.postValue(false)
                        if (address != null) {
                            // The list is posted before the selection.
                            outlets.postValue(result.data.second)
                            selectedOutletData.postValue(result.data.first)
                        } else {
                            val exception = TechnicalException(TechnicalErrorType.MISSING_ADDRESS)
                            postError(
                                message = "Current address value is null in CatalogViewModel " + "fetchOutletDetails function, throwing exception",
                                exception = exception
                            )
                        }
                    }
                    is Failure -> {
                        // Only this failure case flags outletLoadFailed, so observers can tell a
                        // failed request apart from a missing address.
                        outletLoadFailed.postValue(true)
                        val exception = result.failure

                        postError(
                            message = "Current address value is null in CatalogViewModel " + "fetchOutletDetails function, throwing exception",
                            exception = exception
                        )
                    }
                }
            }
        }
    }

    /**
     * Uses postValue, so it may be called from any thread. Without an exception argument, a
     * generic BusinessException is posted.
     */
    private fun postError(
        message: String,
        exception: FCException = BusinessException(BusinessErrorType.GENERIC),
    ) {
        LogUtil.e(message)
        errorData.postValue(exception)
    }

    /**
     * The steps run in order: brand (only when signed out), SEO prefix, trademark substring, exact
     * category, a snapshot into filteredProducts, text matching, filter-group narrowing through
     * FilterManager, and finally sorting by the stored preference.
     */
    fun filterProducts(products: List<Product>, text: String?): List<Product> {
        searchText.postValue(text ?: "")
        var productsFiltered = products

        val brand = brandFilter.value ?: ""


        // A product passes when one of its filter entries has a key starting with "Brands" and a
        // value exactly equal to brand.
        if (brand.trim().isNotEmpty() && currentUser.value == null) {
            LogUtil.i("CatalogViewModel filter brand: $brand")
            productsFiltered =
                productsFiltered.filter { product ->
                    product.filter.any { item ->
                        item.key.startsWith("Brands") && item.value == brand
                    }
                }
        }

        val seo = seoKeyword.value ?: ""

        // The prefix match is case-sensitive; products with a null seoKeyword list are dropped.
        if (seo.trim().isNotEmpty()) {

            searchHint.postValue(
                getApplication<Application>().applicationContext.getString(
                    R.string.search_hint_bundle_products
                ) + " " + getApplication<Application>().applicationContext.getString(
                    R.string.search_bundle_products
                )
            )

            LogUtil.i("Seo Keyword text: $seo")
            productsFiltered =
                productsFiltered.filter { it.seoKeyword?.any { sk -> sk.startsWith(seo) } == true }
        }

        // Case-sensitive substring match on the product's tradeMark.
        if (tradeMark.trim().isNotEmpty()) {
            LogUtil.i("CatalogViewModel filter trademark: $tradeMark")
            productsFiltered = productsFiltered.filter { it.tradeMark.contains(tradeMark) }
        }

        val category = categoryFilter.value ?: ""


        if (category.trim().isNotEmpty()) {

            // postValue keeps only the latest pending value, so when both SEO and category are
            // set, this category hint replaces the bundle hint.
            searchHint.postValue(String.format(
                getApplication<Application>().applicationContext.getString(
                    R.string.search_hint_category
                ), category
            ))

            LogUtil.i("Catalog category filter: $category")
            // Products with a null category list are dropped.
            productsFiltered =
                productsFiltered.filter { it.category?.any { cat -> cat == category } == true }
        }

        // The default hint is used only when neither the SEO keyword nor the category is set.
        if (category.trim().isEmpty() && seo.trim().isEmpty()) searchHint.postValue(
            getApplication<Application>().applicationContext.getString(R.string.search_hint_default))

        filteredProducts = productsFiltered.toList()

        // Names must equal the text ignoring case, while sku and barcode need only contain it,
        // case-sensitively. For example, "cola" matches a product named "Cola" but not one named
        // "Coca-Cola", and "234" matches sku "12345". The seo lists need an exact match that
        // ignores case.
        productsFiltered = if (!text.isNullOrEmpty() && text.trim().isNotEmpty()) {
            LogUtil.i("CatalogViewModel filter text: $text")

            val filterKeyword = text

            val productsBySearch = ArrayList<Product>()

            for (i in filteredProducts) {
                if (i.name.equals(filterKeyword, true) ||
                    i.sku.contains(filterKeyword) ||
                    i.barcode.contains(filterKeyword) ||
                    i.seo?.any { it.equals(filterKeyword, true) } == true ||
                    i.seoTitle?.any { it.equals(filterKeyword, true) } == true ||
                    i.seoKeyword?.any { it.equals(filterKeyword, true) } == true
                ) {
                    productsBySearch.add(i)
                }
            }

            filteredProducts = productsBySearch.toList()

            if (productsBySearch.size > 0) FilterManager(
                productList = productsBySearch,
                filterList = filterGroups
            )

            // Narrowing by filter groups runs only when some item in filterGroups is enabled; the
            // selected count is then recounted from the manager's groups.
            val enableFilters = filterGroups
                .flatMap { fg -> fg.filterItems }
                .any { fl -> fl.enabled }

            if (enableFilters) {
                filtersActive.postValue(true)

                val filterManager = FilterManager(
                    productList = productsBySearch,
                    filterList = filterGroups
                )

                val searchResults = filterManager.products.toList()

                selectedFilterCount.postValue(
                    filterManager.filterGroups
                        .flatMap { fg -> fg.filterItems }
                        .count { fl -> fl.selected })

                searchResults
            } else {
                filtersActive.postValue(false)

                productsBySearch
            }
        } else {

            // Without search text, the same filter-group check runs on the list left by the
            // earlier steps.
            val hasFilters = filterGroups
                .flatMap { fg -> fg.filterItems }
                .any { fl -> fl.enabled }

            if (hasFilters) {

                filtersActive.postValue(true)

                val filterManager = FilterManager(
                    productList = productsFiltered,
                    filterList = filterGroups
                )

                val filteredResults = filterManager.products.toList()

                selectedFilterCount.postValue(
                    filterManager.filterGroups
                        .flatMap { fg -> fg.filterItems }
                        .count { fl -> fl.selected })

                filteredResults
            } else if (productsFiltered.isNotEmpty()) {

                val filterManager = FilterManager(
                    productList = productsFiltered,
                    filterList = filterGroups
                )

                val filteredResults = filterManager.products.toList()

                val enableFilters = filterGroups
                    .flatMap { fg -> fg.filterItems }
                    .any { fl -> fl.enabled }

                if (enableFilters) {

                    filtersActive.postValue(true)

                    selectedFilterCount.postValue(
                        filterManager.filterGroups
                            .flatMap { fg -> fg.filterItems }
                            .count { fl -> fl.selected })

                } else {

                    filtersActive.postValue(false)
                }

                filteredResults
            } else {

                // An empty list is returned as it is, and filters are marked inactive.
                filtersActive.postValue(false)

                productsFiltered
            }
        }

        return sortProducts(productsFiltered)
    }

    /**
     * Stores the outlet's ids as the current address in AppPreferences. Null clears that
     * preference but leaves selectedOutlet at its previous value.
     */
    fun setSelectedOutlet(address: Outlet?) {

        if (address != null) {
            selectedOutletData.postValue(address)
            AppPreferences.getInstance().currentAddress = address.ids
        } else {
            AppPreferences.getInstance().currentAddress = null
        }
    }

    /**
     * Null is ignored. Otherwise the groups are replaced, the caller's selectedQuantity is posted
     * without recounting, and filtersActive is true exactly when an item is enabled.
     */
    fun setFilterGroups(filters: List<FilterGroupModel>?, selectedQuantity: Int) {
        if (filters != null) {
            this.filterGroups = filters
            selectedFilterCount.postValue(selectedQuantity)
            val hasFilters = filters
                .flatMap { fg -> fg.filterItems }
                .any { fl -> fl.enabled }

            if (hasFilters) {
                filtersActive.postValue(true)

                return
            }

            filtersActive.postValue(false)
        }
    }

    /**
     * Uses the plural text only above 1; for example, 0 and 1 both use the singular text,
     * formatted with their count.
     */
    fun updateResultsText(productAmount: Int) {
        val context = getApplication<ApplicationEx>()

        val resultsText: String = if (productAmount > 1) {
            context.getString(R.string.catalog_results_plural)
        } else {
            context.getString(R.string.catalog_results_singular)
        }
        this.resultsText.postValue(String.format(resultsText, productAmount))
    }

    /**
     * Created on first use; updateResultsText posts each new results text here.
     */
    val resultsText by lazy {
        MutableLiveData<String>()
    }

}
