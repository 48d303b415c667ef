/*
 * Drives the order builder screen. It resolves the logged-in user's outlet, then fetches that
 * outlet's product catalogue and its delivered past orders in parallel. It merges them into one
 * row per article code and publishes the rows, sorted, through productList. Filter state is kept
 * in filterGroups, selectedFilterCount and hasActiveFilters: buildProductList sets it through
 * FilterManager, refreshSelection re-reads it, and filterProducts narrows the cached
 * productModels. The usual order is fetchOutletDetails, which posts selectedOutlet, then
 * loadBasedOnOutlet with that outlet. Work that runs on Dispatchers.Default writes LiveData with
 * postValue, and every error goes through showError.
 */
package com.sydenex.android.cep.myCoke.view.home.order.orderBuilder

import android.app.Application
import android.util.ArrayMap
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.myCoke.model.FilterGroupModel
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.PastOrder
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.FetchPastOrder
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.cart.CartRepository
import com.sydenex.android.cep.myCoke.provider.filter.FilterManager
import com.sydenex.android.cep.myCoke.provider.products.ProductDataRepository
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.OrderBuilderProductListModel
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator.ProductArticleCodeComparator
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator.ProductNameComparator
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator.ProductRelevanceComparator
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository
import com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.data.OrderBuilderRepository
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The repositories are injected; cartProducts is taken straight from
 * virtualCartRepository.observeItems(). Only productRepository is public.
 */
@StabilityInferred(parameters = 0)
class OrderBuilderViewModel(
    application: Application,
    private val virtualCartRepository: VirtualCartRepository,
    private val addressRepository: AddressRepository,
    private val orderBuilderRepository: OrderBuilderRepository,
    val productRepository: ProductDataRepository,
) :
    AndroidViewModel(application) {

    companion object

  /**
   * Set by loadBasedOnOutlet. It becomes an empty list for a null outlet or for an ordinary fetch
   * failure. It is left untouched on an offline or deactivated-user failure, and on a success that
   * carries null data.
   */
  val pastOrders = MutableLiveData<List<PastOrder>>()
    private val products = MutableLiveData<List<com.sydenex.android.cep.myCoke.model.Product>>()

    val selectedOutlet: LiveData<Outlet?>
        get() = _selectedOutlet
    /**
     * Overwritten by refreshSelection with the products of every available row in the list it is
     * given.
     */
    var selectedProducts: List<Product> = emptyList()
    private val _selectedOutlet = MutableLiveData<Outlet?>()

    val selectedCount: MutableLiveData<Int> = MutableLiveData()

    /**
     * fetchOutletDetails clears this first, sets it true when the outlet fetch fails, and sets it
     * false again when the fetch succeeds.
     */
    val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)

    val loadingStateLive: LiveData<Boolean>
        get() = loadingState

    /**
     * Private, so only showError writes it; while it holds a value, every later error is dropped.
     */
    private val errorEvent = MutableLiveData<FCException?>(null)

    val errorEventLive: LiveData<FCException?>
        get() = errorEvent

    /**
     * True after getBottlerOutlets fails and false after it succeeds.
     */
    val errorFlag = MutableLiveData(false)
    /**
     * Sent as openOrders in the past-order request.
     */
    var isFiltered = false
    /**
     * Sent as lastOrderCount, so it caps how many past orders one request asks for.
     */
    val pageLimit = 10


    /**
     * Written only through updateLoader, which sets it on the main dispatcher.
     */
    private val _loaderVisible = MutableLiveData(false)
    val loaderVisibleLive: LiveData<Boolean> = _loaderVisible

    var filterGroups: List<FilterGroupModel> = emptyList()

    /**
     * Changed only by setProductsCount, which writes from the calling thread.
     */
    private val _productsCount = MutableLiveData(0)
    val productsCount: LiveData<Int?> = _productsCount

    val cartProducts: LiveData<List<ShoppingCartProductListModel>> =
        virtualCartRepository.observeItems()

    /**
     * Starts at 0, which sortProducts treats as relevance. sortBy and buildProductList never write
     * it; they use their argument and AppPreferences instead.
     */
    val _sortOption: MutableLiveData<Int?> = MutableLiveData(0)
    /** Read by BuilderHeaderBindingImpl (getSortOption()). */
    val sortOption: LiveData<Int?>
        get() = _sortOption

    /**
     * True only while ShoppingCartSyncManager reports InProgress; any other state maps to false.
     */
    var syncInProgress: LiveData<Boolean> =
        ShoppingCartSyncManager.syncStateData.map {
            it is ShoppingCartSyncManager.SyncState.InProgress
        }

    //This is the most important piece here
    //This dictates the product list being displayed
    //All events here should be sent to the view using this livedata object
    private val _productList = MutableLiveData<List<OrderBuilderProductListModel>>()

    //Read-only view of the list above
    val productList: LiveData<List<OrderBuilderProductListModel>> = _productList

    /**
     * Both flags are set together by setCustomerFlags.
     */
    var isCreditBlocked = false
    var isCustomerClass13 = false

    //BEGIN Card filter elements
    val outlets: LiveData<List<Outlet>> = selectedOutlet.map {
        //Make sure you return a list here
        return@map if (it == null) emptyList() else listOf(it)
    }

    /**
     * True when any item in filterGroups is enabled; both updateFilterState and refreshSelection
     * write it.
     */
    val hasActiveFilters: MutableLiveData<Boolean> = MutableLiveData(false)
    val selectedFilterCount: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * For example, a count of 3 formats filter_label_qty with 3, while the initial count of 0
     * shows filter_label_empty.
     */
    val filterLabel: LiveData<String> = selectedFilterCount.map { filters ->
        //A null or non-zero amount shows the quantity label, zero shows the empty label
        return@map if (filters == null || filters != 0) {
            application.getString(R.string.filter_label_qty, filters)
        } else {
            application.getString(R.string.filter_label_empty)
        }
    }
    //END Card filter elements

    private var productModels: List<OrderBuilderProductListModel>? = null
    /**
     * True from the start of loadBasedOnOutlet until its coroutine reaches the end, including the
     * early return for a null outlet.
     */
    var isLoading = false

    /**
     * Only writes a log line; nothing is loaded here.
     */
    fun loadInformation() {
        LogUtil.i("ORDER_BUILDER_VMODEL Load information")
    }

    /**
     * Runs on Dispatchers.Default, so every LiveData here is posted rather than set.
     */
    fun loadBasedOnOutlet(outlet: Outlet?) {
        isLoading = true
        viewModelScope.launch(Dispatchers.Default) {
            // A null outlet clears the past orders and stops before any fetch, so productList
            // keeps whatever it last showed.
            if (outlet == null) {
                pastOrders.postValue(emptyList())
                isLoading = false
                return@launch
            }

            // The request asks only for orders with the localized "delivered" status.
            val statusListCall = arrayListOf<String>()
            statusListCall.add(OrderStatusModel.getLocalizedString(R.string.input_type_order_is_delivered))

            // The product and past-order requests run at the same time; both are awaited before
            // loadCart runs.
            val productResult = async {
                productRepository.getFetchProductResult(outlet)
            }
            val pastOrderResult = async {
                orderBuilderRepository.getPastOrder(
                    FetchPastOrder(
                        externalOutletNumber = outlet.ids.external,
                        outletNumber = outlet.ids.displayNumber,
                        lastOrderCount = pageLimit,
                        headerAlone = false,
                        openOrders = isFiltered,
                        isPastOrders = true,
                        deliveryStartDate = null,
                        deliveryEndDate = null,
                        orderStatus = statusListCall,
                        offset = 0,
                    ),
                    bpNumber = outlet.bpNumber ?: ""
                )
            }

            val productResults = productResult.await()
            val pastOrderResults = pastOrderResult.await()
            CartRepository.getInstance().loadCart(outlet)
            // Stays empty unless the past orders arrive with data. An empty list gives
            // buildProductList no rows, so the screen then shows an empty product list even when
            // the products loaded.
            var pastOrderList: List<PastOrder> = emptyList()

            when (pastOrderResults) {
                is Success -> {
                    pastOrderResults.data?.let { result ->
                        pastOrders.postValue(result.pastOrders.map { PastOrder(it) })
                        // Maps the result a second time, so the posted list and this local list
                        // hold separate PastOrder objects.
                        pastOrderList = result.pastOrders.map { PastOrder(it) }
                    }
                }
                is Failure -> {
                    val exception = pastOrderResults.failure
                    // Only offline and deactivated-user failures reach showError. Any other
                    // past-order failure just posts an empty list.
                    if (exception.errorType == TechnicalErrorType.OFFLINE || exception.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE) {
                        showError(exception)
                    } else {
                        pastOrders.postValue(emptyList())
                    }
                }
            }

            when (productResults) {
                is Success -> {
                    productResults.data?.let { result ->
                        val productItems = result.map { it }
                        products.postValue(result.map { it })
                        // Indexed by sku for lookup by article code; if two products share a sku,
                        // the later one wins.
                        val productsMap = ArrayMap<String, Product>()
                        productItems.forEach { product ->
                            productsMap[product.sku] = product
                        }
                        // The list is rebuilt only when products load with data. A product failure
                        // reports the error and leaves productList as it was.
                        buildProductList(pastOrderList, productsMap, outlet)
                    }
                }
                is Failure -> {
                    val exception = productResults.failure
                    showError(exception)
                }
            }

            isLoading = false
        }
    }

    /**
     * Builds a cart model from the arguments and passes it to virtualCartRepository.deleteItem,
     * then recomputes the cart value. It does nothing when no user is loaded.
     */
    fun productQtyUpdate(
        productName: String,
        sku: String,
        qty: Int,
        status: Int,
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            if (UserRepository.getInstance().user.value != null) {
                virtualCartRepository.deleteItem(
                    ShoppingCartProductListModel(
                        sku,
                        productName,
                        qty,
                        status
                    )
                )
                CartRepository.getInstance().updateCartValue(virtualCartRepository)
            }
        }
    }

    /**
     * Creates one row for every article code found in any of the past orders. Codes found in the
     * catalogue become available rows built from the catalogue product. Unknown codes become
     * unavailable placeholders built from the order item.
     */
    private fun buildProductList(
        pastOrders: List<PastOrder>?,
        productsMap: ArrayMap<String, Product>,
        outlet: Outlet?,
    ) {
        if (pastOrders == null) {
            LogUtil.i("ORDER_BUILDER_VMODEL Product list could not be generated due missing information")
            return
        }

        val groupedPastOrderItems =
            ArrayMap<String, OrderBuilderProductListModel>()

        // Only the first occurrence of an article code creates its row; the same code in later
        // orders is skipped.
        pastOrders.forEach {
            it.items.forEach { item ->
                if (groupedPastOrderItems[item.articleCode] == null) {
                    //Find a match and a product
                    val product = productsMap[item.articleCode]

                    //Items without a known product are shown as unavailable placeholders
                    if (product != null) {
                        groupedPastOrderItems[item.articleCode] =
                            OrderBuilderProductListModel(
                                product = product,
                                amount = 0,
                                available = true,
                                description = product.name,
                                trademark = product.tradeMark,
                                bundleInformationItem = product.bundleInformationItem
                            )
                    } else {
                        // The placeholder copies name, sku, image and trademark from the order
                        // item and leaves every other field blank or zero.
                        groupedPastOrderItems[item.articleCode] =
                            OrderBuilderProductListModel(
                                product = com.sydenex.android.cep.myCoke.model.Product(
                                    name = item.description,
                                    sku = item.articleCode,
                                    sequence = 0,
                                    image = item.image,
                                    category = emptyList(),
                                    seo = emptyList(),
                                    tradeMark = item.trademark,
                                    endDate = "",
                                    barcode = "",
                                    consumptionAverage = 0.0,
                                    filter = emptyList(),
                                    bundleDetail = emptyList(),
                                    seoKeyword = emptyList(),
                                    seoTitle = emptyList(),
                                    bundleInformationItem = null,
                                    images = emptyList()
                                ),
                                amount = 0,
                                available = false,
                                description = item.description,
                                trademark = item.trademark
                            )
                    }
                }
            }
        }

        // splitAmount is given the number of past orders fetched, for example 10 when a full page
        // of pageLimit orders came back.
        val listCount = pastOrders.size
        val productListResult = groupedPastOrderItems.map {
            it.value.splitAmount(listCount)
        }
        // Cached for filterProducts, which filters this full list rather than the sorted one on
        // screen.
        productModels = productListResult

        val filterGroupsItems =
            ProductDataRepository.getInstance().getFilterGroups(outlet?.ids?.external)

        // Only available rows go into FilterManager; placeholders are never filtered.
        val products = productListResult.filter { it.available }
            .map { it.product }

        val filterResult = FilterManager(products, filterGroupsItems)
        // Counts selected items across all groups; for example, groups with 1 and 2 selected items
        // give 3.
        val amount = filterResult.filterGroups.flatMap { it.filterItems }
            .count { it.selected }
        // This must come before refreshSelection, because refreshSelection reads the filterGroups
        // set here.
        updateFilterState(filters = filterResult.filterGroups, selectedQuantity = amount)

        // Called for its side effects (selectedProducts, hasActiveFilters, selectedFilterCount);
        // the list it returns is ignored.
        refreshSelection(productListResult)
        // Built on Dispatchers.Default (loadBasedOnOutlet), so the list is posted.
        _productList.postValue(
            sortProducts(AppPreferences.instance.selectedSortOption, productListResult)
        )
    }

    /**
     * Changes the row object in place; productList does not emit, so observers are not notified.
     */
    fun updateQuantity(
        position: Int,
        amount: Int,
    ) {
        if ((productList.value?.size ?: 0) > position) {
            productList.value?.get(position)?.amount = amount
        }
    }

    fun setCustomerFlags(
        isCreditBlock: Boolean,
        isCustomerClass13: Boolean,
    ) {
        this.isCreditBlocked = isCreditBlock
        this.isCustomerClass13 = isCustomerClass13
    }

    /**
     * The first error is kept until something else clears errorEvent.
     */
    private fun showError(exception: FCException?) {
        // Only the first error is kept. Later errors are dropped while errorEvent still holds a
        // value.
        // postValue: loadBasedOnOutlet and fetchOutletDetails report from Dispatchers.Default.
        if (errorEvent.value == null) {
            errorEvent.postValue(exception)
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setProductsCount(productsListSize: Int?) {
        _productsCount.value = productsListSize
    }

    /**
     * Only changes the exposed value; the list is not re-sorted.
     */
    fun setSortOption(sortOption: Int?) {
        _sortOption.value = sortOption
    }

    /**
     * Sorts whatever productList holds when the coroutine runs and does nothing if it is null.
     * Neither sortOption nor the stored preference changes.
     */
    fun sortBy(sortOption: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            productList.value?.let {
                _productList.postValue(sortProducts(sortOption, it))
            }
         }
    }

    /**
     * 0 sorts by relevance, 1 by name and 2 by article code; any other value returns the list
     * unchanged. sortedWith returns a new list.
     */
    private fun sortProducts(
        sortOption: Int,
        viewProducts: List<OrderBuilderProductListModel>,
    ): List<OrderBuilderProductListModel> {

        return when (sortOption) {
            0 -> {
                viewProducts.sortedWith(ProductRelevanceComparator())
            }
            1 -> {
                viewProducts.sortedWith(ProductNameComparator())
            }
            2 -> {
                viewProducts.sortedWith(ProductArticleCodeComparator())
            }
            else -> {
                viewProducts
            }
        }
    }

    /**
     * Skipped while a sync is in progress or when no outlet is selected. Otherwise the cart is
     * synced and then reloaded, in that order.
     */
    fun startSync() {
        if (ShoppingCartSyncManager.syncState !is ShoppingCartSyncManager.SyncState.InProgress) {
            selectedOutlet.value?.let { outlet ->
                viewModelScope.launch(Dispatchers.Default) {
                    ShoppingCartSyncManager.syncCart(outlet)
                    CartRepository.getInstance().loadCart(outlet)
                }
            }
        }
    }

    /**
     * A null filter list changes nothing, not even the selected count.
     */
    fun updateFilterState(filters: List<FilterGroupModel>?, selectedQuantity: Int) {
        if (filters != null) {
            this.filterGroups = filters
            selectedFilterCount.postValue(selectedQuantity)

            // For example, three groups where only one item is enabled still give true.
            val hasActiveFilters = filters.flatMap { it.filterItems }
                .any { it.enabled }

            if (!hasActiveFilters) {
                this.hasActiveFilters.postValue(false)
            } else {
                this.hasActiveFilters.postValue(true)

            }
        }
    }

    /**
     * viewModelScope runs on the main dispatcher, so setValue is allowed even when this is called
     * from a Default coroutine; the value is applied afterwards, not during the call.
     */
    fun updateLoader(isVisible: Boolean) {
        viewModelScope.launch {
            _loaderVisible.value = isVisible
        }
    }

    /**
     * Keeps the cached rows whose sku appears in products, so an empty products list matches none.
     * When qty is 0, every unavailable row is added back. For example, with two matches and one
     * placeholder, qty 0 shows three rows and qty 2 shows two. It ends with setValue, so it must
     * run on the main thread. Before any list is built it shows an empty list.
     */
    fun filterProducts(products: List<Product>, qty: Int) {

        val sortOption = AppPreferences.instance.selectedSortOption
        val finalList = productModels?.filter {
            return@filter (products.isNotEmpty()) && (products.any { innerProduct -> innerProduct.sku == it.sku })
        }?.toMutableList()
        if (qty == 0) {
            productModels?.filter { it.available == false }
                ?.forEach { finalList?.add(it) }
        }
        _productList.value = sortProducts(sortOption, finalList ?: emptyList())
    }

    /**
     * Clears loadingState right away from the calling thread, then resolves the outlet on
     * Dispatchers.Default.
     */
    fun fetchOutletDetails() {
        loadingState.value = false

        viewModelScope.launch(Dispatchers.Default) {

            // Without a logged user, the outlet is cleared and a missing-address error is
            // reported.
            if (AppPreferences.instance.loggedUser==null) {
                _selectedOutlet.postValue(null)
                showError(TechnicalException(TechnicalErrorType.MISSING_ADDRESS))
                return@launch
            }

                // The loader is turned on here; nothing in this method turns it off.
                updateLoader(true)

                when (val outletResults = addressRepository.getBottlerOutlets()) {
                    is Success -> {

                        errorFlag.postValue(false)

                        // A missing first outlet is reported as a missing address, and
                        // selectedOutlet keeps its earlier value.
                        if (outletResults.data.first != null)
                            _selectedOutlet.postValue(outletResults.data.first)
                        else {
                            showError(TechnicalException(TechnicalErrorType.MISSING_ADDRESS))
                        }
                        loadingState.postValue(false)
                    }
                    is Failure -> {
                        val exception = outletResults.failure
                        errorFlag.postValue(true)
                        // A failure marks loadingState true and errorFlag true, and clears the
                        // outlet.
                        loadingState.postValue(true)
                        _selectedOutlet.postValue(null)
                        showError(exception)
                    }
                }
        }
    }

     /**
      * Returns the available products of actualList, or, when any filter item is enabled, only
      * those that pass FilterManager. For example, 5 available products with an enabled filter
      * matching 2 return those 2. selectedProducts always gets all 5.
      */
     fun refreshSelection(actualList: List<OrderBuilderProductListModel>): List<Product> {
            //Retrieve actual selection list
        val selectedProducts = actualList.filter {
            it.available
        }.map { it.product }

        //Keep track of selected value
        this@OrderBuilderViewModel.selectedProducts = selectedProducts.toList()

            //Filters only apply when at least one filter item is enabled
            if (filterGroups.flatMap { it.filterItems }
                    .any { item -> item.enabled }) {
                //Open the doors to the filter
                hasActiveFilters.postValue(true)

                //The filter manager returns the products that pass the filters
                val manager = FilterManager(selectedProducts, filterGroups)

                // FilterManager's products are the ones that pass the current filterGroups.
                val finalList = manager.products
                    .toList()

                val filterAmount = manager.filterGroups.flatMap { it.filterItems }
                    .count { it.selected }

                //Update the value
                selectedFilterCount.postValue(filterAmount)
                return finalList
            } else {
                //Close the doors to the filter panel
                hasActiveFilters.postValue(false)

                //Simply return the default list
                return selectedProducts
            }
    }

}
