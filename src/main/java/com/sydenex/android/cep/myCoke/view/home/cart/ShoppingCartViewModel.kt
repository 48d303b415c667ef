/*
 * Drives the shopping cart screen: it loads the outlet, fetches the outlet's product catalogue,
 * shows the locally stored virtual cart against it, and then asks the cart repository for a cached
 * or freshly simulated order to fill the subtotal and rows. UI state goes out through LiveData
 * holding sealed item and subtotal states, ObservableBooleans for progress and emptiness, and a
 * SharedFlow for some errors. User edits replace or remove rows in cartItems and switch the
 * subtotal to Modified; updateCart then sends the whole list and rewrites the virtual cart from
 * the response. Each network reply checks pendingRequests and the Modified states, and a reply
 * that arrives after a local edit or a newer request is dropped. fetchOutletDetails must post an
 * outlet first, since loads, clears and updates read outletData.value and stop when it is null.
 */
package com.sydenex.android.cep.myCoke.view.home.cart

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.myCoke.extensions.toDecimalPoint
import com.sydenex.android.cep.myCoke.extensions.toDecimalComma
import com.sydenex.android.cep.myCoke.model.OrderItem
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.SimulateOrder
import com.sydenex.android.cep.myCoke.model.SimulateOrderItem
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.address.DeliveryDatesRepository
import com.sydenex.android.cep.myCoke.provider.cart.CartRepository
import com.sydenex.android.cep.myCoke.provider.cart.UpdateCart
import com.sydenex.android.cep.myCoke.provider.orders.SimulateOrderType
import com.sydenex.android.cep.myCoke.provider.products.ProductDataRepository
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator.ProductNameComparator
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel
import com.sydenex.android.cep.myCoke.view.home.cart.model.ShoppingCartRepository
import com.sydenex.android.cep.myCoke.view.home.cart.model.SubTotalView
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Takes its repositories through the constructor; virtualCartRepository holds the locally stored
 * cart lines that seed the screen and that are compared with the cached simulated order to decide
 * whether to simulate again.
 */
class ShoppingCartViewModel(
    application: Application,
    private val addressRepository: AddressRepository,
    private val virtualCartRepository: VirtualCartRepository,
    private val shoppingCartRepository: ShoppingCartRepository,
    private val productRepository: ProductDataRepository
) : AndroidViewModel(application) {

    /**
     * Session limit in seconds; shouldResimulate forces a new simulation once the time since the
     * last cart sync reaches it, e.g. a limit of 300 with 301 seconds elapsed gives true.
     */
    private val storedTimeLimit: Int = (application as ApplicationEx).sessionTimeoutSeconds
    private val outletData = MutableLiveData<Outlet?>()
    /**
     * Per-item analytics bundles from the last buildAnalyticsBundle call, cleared on each call and
     * exposed through getAnalyticsBundles.
     */
    private val analyticsBundles = ArrayList<Bundle>()

    private val isCartEmpty = ObservableBoolean(false)
    private val progressVisible = ObservableBoolean(false)
    /**
     * Starts true so the full-screen loader shows until a load or an error posts false.
     */
    private val loaderVisibleData = MutableLiveData(true)
    /**
     * Snapshot of the cart as last received from a simulation, built from copied lines; updateCart
     * passes it with the edited cartItems to trackCartChanges as the before and after lists.
     */
    private val allCartItems = ArrayList<ShoppingCartProductListModel>()

    private val cartFlags = MutableLiveData<Map<String, Boolean>>()
    private val limitedStockData = MutableLiveData<Boolean>()
    /**
     * End dates of products in the last simulated cart, kept newest first so getFirstEndDate reads
     * the earliest one from the end.
     */
    private val endDates = ArrayList<String>()
    /**
     * Catalogue cached by getProducts on success; subtotal updates build rows against this list
     * rather than against the map passed between the load methods.
     */
    private var products: List<Product> = emptyList()

    private val itemsStateData = MutableLiveData<ShoppingCartItemsUIState>(ShoppingCartItemsUIState.Default)
    private val subTotalStateData = MutableLiveData<SubTotalUIState>(SubTotalUIState.Empty)
    private val syncState: LiveData<ShoppingCartSyncManager.SyncState> = ShoppingCartSyncManager.syncStateData

    /**
     * Rows the screen shows and edits. Rebuilds and edits take the cartItems lock, and the
     * Available states post this same list instance rather than a copy.
     */
    private val cartItems = mutableListOf<ShoppingCartProductListModel>()
    private var subTotalView = SubTotalView()
    private var freestyleText: String = ""
    private val minOrderQtyData = MutableLiveData(0)
    private val orderTimeoutData = MutableLiveData(0)
    private val materialSkuData = MutableLiveData<String>()
    /**
     * Error paired with a flag that is true only for outlet lookup failures; resetExceptionState
     * puts back (null, false).
     */
    private val exceptionData = MutableLiveData<Pair<FCException?, Boolean>>(null to false)
    /**
     * No replay and one buffer slot, so tryEmit in handleError never suspends; an error emitted
     * while nothing collects is not kept for later collectors.
     */
    private val exceptionFlow = MutableSharedFlow<FCException>(replay = 0, extraBufferCapacity = 1)
    private val sharedExceptionFlow = exceptionFlow.asSharedFlow()
    /**
     * Set while a cart load or update runs; loadCartData returns at once while it is true, and the
     * finish and error paths clear it.
     */
    private var loadInProgress = false

    /**
     * Counts network calls in flight from updateCart and initiateSimulateOrderAPICall; while it is
     * above zero, hasPendingChanges makes a finishing call drop its result, so only the last reply
     * updates the screen.
     */
    private var pendingRequests = 0

    /**
     * Job of the delivery-date load, kept so cancelPendingLoad can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * States for the item list: Available carries whether it came from a simulate response and
     * whether some or all rows are unavailable, Modified marks a local change not yet sent, and
     * Failed carries whether it came from clearing the cart.
     */
    sealed class ShoppingCartItemsUIState {
        object Default : ShoppingCartItemsUIState()
        object Loading : ShoppingCartItemsUIState()
        class Available(
            val itemsList: List<ShoppingCartProductListModel>,
            val isSimuateAPIResponse: Boolean = false,
            val hasUnAvailableItems: Boolean = false,
            val isAllItemsUnAvailable: Boolean = false
        ) : ShoppingCartItemsUIState()

        class Modified(val newItems: List<ShoppingCartProductListModel>) : ShoppingCartItemsUIState()
        class Failed(
            val exception: FCException,
            val isClearCart: Boolean
        ) : ShoppingCartItemsUIState()

        class SortedProduct(
            val sortedItems: List<ShoppingCartProductListModel>,
            val sortBy: Int
        ):ShoppingCartItemsUIState()
    }

    fun getItemsState(): LiveData<ShoppingCartItemsUIState> = itemsStateData

    fun getSyncState(): LiveData<ShoppingCartSyncManager.SyncState> = syncState



    /**
     * Sorts a copy of the rows by the chosen option and posts SortedProduct; cartItems keeps its
     * own order. With no rows nothing is stored or posted, and an option outside 0 to 7 posts the
     * list as it stands.
     */
    fun sortList(sortBy: Int) {
        val currentList = cartItems
        if (currentList.isEmpty()) return
        // Saved before sorting, so the choice is kept even for an option that leaves the order
        // unchanged.
        AppPreferences.getInstance().setShoppingCartSelectedSortOption(sortBy)
        // Every chain starts with availability (false first, so unavailable items lead), then parent
        // state descending (add-ons, state 1, before 0), then the chosen field, then the name.
        val sortedList = when (sortBy) {
            0 -> currentList.sortedWith(NameThenComparator1(ParentItemStateThenByDescending1(AvailabilityComparator1())))
                .toMutableList()

            1 -> currentList.sortedWith(
                NameThenBy3(BrandThenComparator2(ParentItemStateThenByDescending2(AvailabilityComparator2())))
            ).toMutableList()

            2 -> currentList.sortedWith(
                NameThenBy5(PackageTypeThenBy4(ParentItemStateThenByDescending3(AvailabilityComparator3())))
            ).toMutableList()

            3 -> currentList.sortedWith(
                NameThenBy7(SkuThenBy6(ParentItemStateThenByDescending4(AvailabilityComparator4())))
            ).toMutableList()

            4 -> currentList.sortedWith(
                NameThenBy9(UpcThenBy8(ParentItemStateThenByDescending5(AvailabilityComparator5())))
            ).toMutableList()

            // Unavailable items come first, then available items with parent state 1, then
            // available items with any other parent state. The last group is clustered by the
            // "Unit Size_en_US" filter value, with groups in order of first appearance. Items with
            // no such filter share the null group.
            5 -> {

                val unavailableProducts = currentList.filter { !it.available }

                val addOnsProducts = currentList.filter { it.parentItemState == 1 && it.available }


                // A parent state other than 1 covers every other value, 0 included.
                val availableProducts = currentList.filter { it.parentItemState != 1 && it.available }
                val sizeTypeGroups = availableProducts.groupBy {
                    // The filter key is compared ignoring case, and the first matching filter's
                    // value becomes the group key.
                    it.filter?.find { filter -> filter.key.equals("Unit Size_en_US", ignoreCase = true) }?.value
                }

                val availableSorted = mutableListOf<ShoppingCartProductListModel>()
                sizeTypeGroups.entries.forEach { (_, products) ->
                    availableSorted.addAll(products)
                }

                (unavailableProducts + addOnsProducts + availableSorted).toMutableList()
            }

            6 -> currentList.sortedWith(
                NameThenComparator11(NetPriceThenComparator10(ParentItemStateThenByDescending6(AvailabilityComparator6())))
            ).toMutableList()

            7 -> currentList.sortedWith(
                NameThenComparator12(QuantityThenByDescending8(ParentItemStateThenByDescending7(AvailabilityComparator7())))
            ).toMutableList()

            else -> currentList
        }
        itemsStateData.postValue(ShoppingCartItemsUIState.SortedProduct(sortedList, sortBy))
    }

    /**
     * Picks the checkout button's action from the subtotal state: pending edits are sent with
     * updateCart, a failure is retried through the flow it came from, and any other state posts
     * Checkout with the current subtotal view.
     */
    fun proceedToCheckout() =
        when (subTotalStateData.value) {
            is SubTotalUIState.Modified -> updateCart()

            is SubTotalUIState.Failed -> {
                if ((subTotalStateData.value as SubTotalUIState.Failed).isUpdateFlow) {
                    updateCart()
                } else {
                    retrySimulateOrderAPI()
                }
            }

            else -> subTotalStateData.postValue(SubTotalUIState.Checkout(subTotalView))
        }

    /**
     * Compares the virtual cart's lines with the cached order's root lines through
     * hasChangedItems, and also returns true once the seconds reported by
     * AppUtility.secondsBetween reach storedTimeLimit. It resumes before returning, so it runs
     * straight through on the caller's thread. A null cached order counts as having no lines.
     */
    private suspend fun shouldResimulate(
        simulateOrder: SimulateOrder?,
        lastStoredTime: Long
    ): Boolean = suspendCoroutine { continuation ->
        val newItems = virtualCartRepository.loadCartItems()
            .map { SimulateOrderItem(it) }
            .toList()

        val oldItems = simulateOrder?.items
            ?.filter { AppUtility.isRootParent(it.parentItem) }
            ?: emptyList()

        // Any line difference forces a resimulation whatever the elapsed time.
        val changes = hasChangedItems(newItems, oldItems)
        val elapsed = AppUtility.secondsBetween(System.currentTimeMillis(), lastStoredTime)

        continuation.resume(changes || elapsed >= storedTimeLimit)
    }

    /**
     * Sends every row to the server, then on success clears the not-listed SKU, replaces the
     * virtual cart with the response's root lines that are available, and rebuilds the subtotal
     * and rows from the response. The default argument reads materialSkuData when called, so a SKU
     * stored by handleError is left out of the next update.
     */
    private fun updateCart(itemtobeRemoved: String = materialSkuData.value.orEmpty()) {
        viewModelScope.launch (Dispatchers.IO){
            loadInProgress = true
            itemsStateData.postValue(ShoppingCartItemsUIState.Default)
            subTotalStateData.postValue(SubTotalUIState.Loading(subTotalView))
            var items = cartItems
                .map {
                    // Example: an unavailable row with quantity 4 goes out with quantity 0, while
                    // an available row keeps its 4.
                    OrderItem(it.copy(quantity = if( it.available) it.quantity else  0))
                }
            if (itemtobeRemoved.isNotEmpty()) {
                items = items.filter { it.articleCode!= itemtobeRemoved }
            }
            // With no outlet loaded the update stops here, before the request counter is raised.
            val outlet = outletData.value ?: run {
                progressVisible.set(false)
                loadInProgress = false
                return@launch
            }

            pendingRequests++
            val result = shoppingCartRepository.updateCart(outlet, UpdateCart().getDeliveryDate(), items)
            loadInProgress = false
            pendingRequests--

            if(hasPendingChanges()) return@launch

            if (result !is Success) {
                // Any non-Success result is treated as a Failure carrying an FCException.
                val error = (result as Failure<*>).failure as FCException
                progressVisible.set(false)
                // isUpdateFlow is true, so a retry of this failure goes back through updateCart.
                handleError(error, true)
                return@launch
            }
            updateMaterialNotListedSKU("")
            shoppingCartRepository.clearVirtualCart()

            result.data?.items
                ?.filter { AppUtility.isRootParent(it.parentItem) && it.isProductAvailable }?.let {
                    shoppingCartRepository.updateVirtualCart(
                        it)
                }
            // Passes the previous snapshot and the rows just sent to trackCartChanges before
            // updateSubTotal replaces the snapshot.
            UpdateCart().trackCartChanges(allCartItems, cartItems)
            updateSubTotal(result.data, products)
        }
    }

        /**
         * Turns simulated lines into rows, joining each to its catalogue product by SKU; a line
         * with no product still becomes a row built from the line alone. It fills cartItems sorted
         * by name, allCartItems in response order from copied lines, and endDates from products
         * with a non-empty end date, then posts Available marked as a simulate response and
         * refreshes the banner flags.
         */
        private fun buildCartItemList(
            productList: List<Product>,
            localItems: List<SimulateOrderItem>
        ) {
            endDates.clear()
            val productMap = productList.associateBy { it.sku }
            val modelList = mutableListOf<ShoppingCartProductListModel>()
            val modelListSorted = mutableListOf<ShoppingCartProductListModel>()


            localItems.forEach { item ->
                val product = productMap[item.sku]
                if (product != null) {
                    val cartModel = ShoppingCartProductListModel(item, product)
                    modelList.add(cartModel)
                    if (product.endDate.isNotEmpty())
                        endDates.add(product.endDate)
                } else {
                    modelList.add(ShoppingCartProductListModel(item))
                }
            }

            localItems.forEach { item ->
                val product = productMap[item.sku]
                if (product != null) {
                    val cartModel = ShoppingCartProductListModel(item.copy(), product)
                    modelListSorted.add(cartModel)

                } else {
                    modelListSorted.add(ShoppingCartProductListModel(item))

                }
            }
            allCartItems.clear()
            allCartItems.addAll(modelListSorted)
            modelList.sortWith(ProductNameComparator())
            // The clear and refill happen under the same lock that item edits take, so an edit
            // never lands between them.
            synchronized(cartItems) {
                cartItems.clear()
                cartItems.addAll(modelList)
            }

            // Sorted newest date first, so getFirstEndDate returns the last element, the earliest
            // end date.
            if (endDates.size > 1)
                endDates.sortWith(CartItemDateDescendingComparator())

            val hasUnAvailableItems = cartItems.any { cartItem -> !cartItem.available }
            val isAllItemsUnAvailable = cartItems.none { cartItem -> cartItem.available }
           // Example: rows A available and B unavailable give hasUnAvailableItems true and
           // isAllItemsUnAvailable false; an empty cart gives false and true.
           itemsStateData.postValue(
               ShoppingCartItemsUIState.Available(
                   cartItems, true,
                   hasUnAvailableItems, isAllItemsUnAvailable
               )
           )


            // Flag computation, which queries the virtual cart repository, runs on the IO
            // dispatcher in its own coroutine, so the flags may arrive after the rows.
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    updateCartFlags(modelList)
                }
            }

            isCartEmpty.set(modelList.isEmpty())
            progressVisible.set(false)
        }



        /**
         * Shows the locally stored cart before the simulation returns. Each row is marked
         * available only when its SKU is in the catalogue map, and takes image, barcode, new and
         * limited-stock markers, bundle data and filters from that product, or blanks when it is
         * missing. A null map marks every row unavailable, and the posted Available state carries
         * no availability summary.
         */
        private fun buildAvailableCartItems(
            cartItems: List<ShoppingCartProductListModel>,
            products: Map<String, Product>?
        ) {
            val modelList = mutableListOf<ShoppingCartProductListModel>()


            cartItems.forEach { item ->
                val product = products?.get(item.sku)
                val isAvailable = product != null
                val upc = product?.barcode ?: ""
                val image = product?.image ?: ""
                val isNew = product?.isNewProduct() ?: false
                val isLimited = product?.isLimitedStock ?: false
                val bundle = product?.bundleInformationItem
                // Only the first bundle detail entry is kept; an empty list gives null.
                val bundleDetail = product?.bundleDetail?.firstOrNull()

                val cartModel = item.copy(
                    image = image,
                    available = isAvailable,
                    bundleInformationItem = bundle,
                    bundleDetail = bundleDetail,
                    isLimitedStock = isLimited,
                    newProduct = isNew,
                    upc = upc,
                    filter = product?.filter
                )
                modelList.add(cartModel)
            }


            modelList.sortWith(ProductNameComparator())
            synchronized(this@ShoppingCartViewModel.cartItems) {
                this@ShoppingCartViewModel.cartItems.clear()
                this@ShoppingCartViewModel.cartItems.addAll(modelList)
            }

            itemsStateData.postValue(
                ShoppingCartItemsUIState.Available(this@ShoppingCartViewModel.cartItems, false, false, false)
            )
            isCartEmpty.set(modelList.isEmpty())
            progressVisible.set(false)
        }

        /**
         * Swaps in the edited row with the same SKU and turns the subtotal into Modified with an
         * enabled Update button, which makes hasPendingChanges drop replies still in flight. A SKU
         * that is not in the list changes nothing.
         */
        private fun replaceCartItem(updatedItem: ShoppingCartProductListModel) {
            if (cartItems.isEmpty()) return

            val index = cartItems.indexOfFirst { it.sku == updatedItem.sku }
            if (index >= 0) {

                cartItems[index] = updatedItem

                val modifiedView = subTotalView.copy(
                    isActionButtonVisible = true,
                    isActionButtonEnabled = true,
                    buttonLabel = getApplication<ApplicationEx>().getString(R.string.shopping_cart_update)
                )
                subTotalStateData.postValue(SubTotalUIState.Modified(modifiedView))


                cancelPendingLoad()}
        }

        /**
         * Drops the SKU held in materialSkuData from both the stored virtual cart, in the
         * background, and the shown rows, then posts the shortened list. Does nothing while no SKU
         * is held.
         */
        fun checkAndRemoveMaterialSKU() {
            val sku = materialSkuData.value
            if (sku.isNullOrEmpty()) return

            viewModelScope.launch ( Dispatchers.IO) {
                virtualCartRepository.deleteBySkus(listOf(sku))
            }

            val itemToRemove = cartItems.firstOrNull { it.sku == sku }

            cartItems.remove(itemToRemove)
            itemsStateData.postValue(ShoppingCartItemsUIState.Available(cartItems, false, false, false))
        }

        /**
         * postValue applies the value on the main thread later, so materialSkuData.value can still
         * hold the old SKU right after this call.
         */
        private fun updateMaterialNotListedSKU(sku: String) {
            viewModelScope.launch {
                materialSkuData.postValue(sku)
            }
        }

    /**
     * Builds banner flags from the rows: BOGO_APPLIED when any row has parent state 1,
     * LIMITED_STOCK when any row is limited stock, and EASY_ORDER when the virtual cart has items.
     * The limited-stock answer is also posted on its own for isLimitedStock.
     */
    private fun updateCartFlags(itemsList: List<ShoppingCartProductListModel>) {
        val updatedFlags = mutableMapOf<String, Boolean>()
        val hasBogoFromLocal = itemsList.any { it.parentItemState == 1 }
        updatedFlags["BOGO_APPLIED"] = hasBogoFromLocal

        val hasLimitedStockFromLocal = itemsList.any { it.isLimitedStock }
        updatedFlags["LIMITED_STOCK"] = hasLimitedStockFromLocal
        updatedFlags["EASY_ORDER"] = virtualCartRepository.hasItems()
        cartFlags.postValue(updatedFlags)
        limitedStockData.postValue(hasLimitedStockFromLocal)
    }


    /**
     * Simulates again with the given changed lines when the cached order is missing or
     * shouldResimulate finds it stale, otherwise reuses the cached order, then updates the
     * subtotal and rows and rewrites the virtual cart. It does not touch pendingRequests or check
     * hasPendingChanges, so its result is always applied.
     */
    fun updateSimulateOrderResponse(outlet: Outlet, changes: List<OrderItem>) {
        viewModelScope.launch (Dispatchers.IO){
            val cartResult = shoppingCartRepository.fetchCart()
            val existingOrder = (cartResult as? Success)?.data
                    // Called so the cached products list that updateSubTotal reads is refreshed; a
                    // null map is passed on to the remote call as it is.
                    val productsMap = getProducts(outlet)
                    val date = Date()
                var result = cartResult
                    if (shouldResimulate(
                            existingOrder, shoppingCartRepository.getLastSyncTime() ?: 0L) || existingOrder == null) {
                        result = shoppingCartRepository.getSimulateOrderResponseFromRemote(
                            outlet, date, changes, SimulateOrderType.SIMULATECART, productsMap, true
                        )
                    }
                    if (result is Success) {
                        // Rows are built against the products list cached by getProducts above.
                        updateSubTotal(result.data, products)
                        clearExistingAndInsertAvailableItems(result.data, outlet)
                        loadInProgress = false
                        return@launch
                    }
                    progressVisible.set(false)

                // A cached or remote failure is reported with default flags, so its retry goes
                // through retrySimulateOrderAPI.
                val err = (result as Failure<*>).failure as FCException
                handleError(err)

        }
    }

        /**
         * Posting Modified with no rows first makes hasPendingChanges true, so loads or updates
         * finishing meanwhile drop their results. On success the rows and snapshot are emptied and
         * the shared cart repository reloads for the outlet; on failure the state becomes Failed
         * with isClearCart set.
         */
        fun clearCart() {
            viewModelScope.launch (Dispatchers.IO){
                loaderVisibleData.postValue(true)
                itemsStateData.postValue(ShoppingCartItemsUIState.Modified(emptyList()))
                val outlet = outletData.value ?: run {
                    loaderVisibleData.postValue(false)
                    // Puts back the current rows in place of the empty Modified state posted
                    // above.
                    itemsStateData.postValue(ShoppingCartItemsUIState.Available(cartItems, false, false, false))
                    return@launch
                }
                val result = shoppingCartRepository.clearCart(outlet)
                if (result is Success) {
                    allCartItems.clear()
                    cartItems.clear()
                    isCartEmpty.set(true)
                    itemsStateData.postValue(ShoppingCartItemsUIState.Available(emptyList(), false, false, false))
                    CartRepository.getInstance()
                        .loadCart(outlet)

                } else {
                    val exception = (result as Failure<*>).failure as FCException
                    if (exception.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE) {
                        // Only a deactivated user also goes through handleError, which reports it
                        // through exceptionData; every failure still posts Failed below.
                        handleError(exception, false,false)
                    }
                    progressVisible.set(false)
                    itemsStateData.postValue(ShoppingCartItemsUIState.Failed(exception, true))
                }

                loaderVisibleData.postValue(false)
            }
        }

        /**
         * Replaces the stored virtual cart with the simulated order's root lines that are
         * available, then reloads the shared cart repository. It runs in its own coroutine, so the
         * caller goes on before it ends, and a null order does nothing.
         */
        private fun clearExistingAndInsertAvailableItems(simulateOrder: SimulateOrder?, outlet: Outlet) {
            simulateOrder?.let {
                viewModelScope.launch (Dispatchers.IO){
                    shoppingCartRepository.clearVirtualCart()
                    val filteredItems = simulateOrder.items
                        .filter { AppUtility.isRootParent(it.parentItem) && it.isProductAvailable }
                    shoppingCartRepository.updateVirtualCart(filteredItems)
                    val cartRepository = CartRepository.getInstance()
                    cartRepository.loadCart(outlet)}

            }
        }

        /**
         * Builds an items bundle with one entry per row holding item_id, item_name, price and
         * quantity. The price string is normalised with toDecimalPoint and then parsed by
         * parseDoubleSafe. The outer list gets copies made with the Bundle copy constructor, while
         * analyticsBundles keeps the originals.
         */
        fun buildAnalyticsBundle(cartList: List<ShoppingCartProductListModel>): Bundle {
            analyticsBundles.clear()
            val itemArray = ArrayList<Bundle>()

            for (item in cartList) {
                val productBundle = Bundle().apply {
                    putString("item_id", item.sku)
                    putString("item_name", item.name)

                    putDouble("price", AppUtility.parseDoubleSafe(item._unitPrice.toDecimalPoint()))

                    putLong("quantity", item.quantity.toLong())
                }
                itemArray.add(Bundle(productBundle))
                analyticsBundles.add(productBundle)
            }

            return Bundle().apply {
                putParcelableArrayList("items", itemArray)
            }
        }

        /**
         * Hides the full-screen loader, ends the load flag and routes the error by type: outlet
         * errors and deactivated users go to exceptionData, simulate-status failures and REST
         * failures whose type id is 500 go to the error flow, other REST failures post nothing, a
         * timeout gives a Failed subtotal with Try again disabled, a material error gives an
         * Update prompt, and anything else a Failed subtotal with Try again.
         */
        private fun handleError(
            exception: FCException,
            isUpdateFlow: Boolean = false,
            outletError: Boolean = false
        ) {
            loaderVisibleData.postValue(false)
            loadInProgress = false
            when {
                outletError -> exceptionData.postValue(exception to true)
                exception.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE ->
                    exceptionData.postValue(exception to false)

                exception.errorType === TechnicalErrorType.SIMULATE_STATUS_FAILED -> exceptionFlow.tryEmit(exception)
                (exception.errorType === TechnicalErrorType.REST_API_FAILED) -> {
                    if ((exception.errorType === TechnicalErrorType.REST_API_FAILED)
                        && ((exception as? TechnicalException)?.errorType?.id == HttpURLConnection.HTTP_INTERNAL_ERROR))
                        exceptionFlow.tryEmit(exception)
                }

                (exception.errorType === TechnicalErrorType.APP_SYNC_TIME_OUT) -> {
                    subTotalStateData.postValue(SubTotalUIState.Failed(
                        exception, subTotalView.copy(
                            errorMessage = getApplication<ApplicationEx>().getString(R.string.simulate_api_timeout),
                            isActionButtonEnabled = false,
                            isActionButtonVisible = true,
                            buttonLabel = getApplication<ApplicationEx>().getString(R.string.tryAgain)
                        ), isUpdateFlow
                    ))
                }

                (exception.errorType === TechnicalErrorType.CONA_ERROR) -> {

                    // A missing item number, or one of 3 characters or fewer, is treated as
                    // unusable and shows the generic Try again failure instead; for example "abc"
                    // falls here while a longer number goes on.
                    val itemNumber = AppUtility.getMaterialErrorMessage(exception)
                    if (itemNumber.isNullOrEmpty() || itemNumber.length <= 3) {

                        subTotalStateData.postValue(SubTotalUIState.Failed(
                            TechnicalException(TechnicalErrorType.GENERIC), subTotalView.copy(
                                errorMessage = getApplication<ApplicationEx>().getString(R.string.something_went_wrong),
                                isActionButtonEnabled = true,
                                isActionButtonVisible = true,
                                buttonLabel = getApplication<ApplicationEx>().getString(R.string.tryAgain)
                            ), isUpdateFlow
                        ))
                        return
                    }
                    // Order matters: the SKU held from an earlier error is removed first, and only
                    // then is the new one stored for the next updateCart to leave out.
                    checkAndRemoveMaterialSKU()
                    updateMaterialNotListedSKU(itemNumber)


                    if (cartItems.isNotEmpty()) {
                        val item = cartItems.firstOrNull { it.sku == itemNumber }
                        item?.available = false
                        // Unavailable rows move ahead of available ones, each group keeping its
                        // relative order.
                        val sorted = (cartItems.filter { !it.available } + cartItems.filter { it.available })
                            .toMutableList()

                        itemsStateData.postValue(ShoppingCartItemsUIState.Available(sorted, false, false, false))
                    }
                    // isUpdateFlow is forced true here, so the Update button resends the cart
                    // through updateCart.
                    subTotalStateData.postValue(SubTotalUIState.Failed(
                        exception, subTotalView.copy(
                            buttonLabel = getApplication<ApplicationEx>().getString(R.string.shopping_cart_update),
                            isActionButtonEnabled = true,
                            isActionButtonVisible = true,
                            errorMessage = ""
                        ), true
                    ))
                }

                else -> subTotalStateData.postValue(SubTotalUIState.Failed(
                    exception, subTotalView.copy(
                        errorMessage = getApplication<ApplicationEx>().getString(R.string.something_went_wrong),
                        isActionButtonEnabled = true,
                        isActionButtonVisible = true,
                        buttonLabel = getApplication<ApplicationEx>().getString(R.string.tryAgain)
                    ), isUpdateFlow
                ))
            }
        }

        /**
         * Loads the bottler outlet for the logged-in user into outletData. No logged user or a
         * missing outlet reports MISSING_ADDRESS; a failed request posts null and reports with the
         * outlet flag, which handleError sends to exceptionData as (error, true).
         */
        fun fetchOutletDetails() {
            viewModelScope.launch (Dispatchers.IO){
                val loggedUser = AppPreferences.getInstance().loggedUser
                if (loggedUser == null) {
                    handleError(TechnicalException(TechnicalErrorType.MISSING_ADDRESS), false,false)
                    return@launch
                }
                val response = addressRepository.getBottlerOutlets()

                if (response is Success) {
                    // The first element of the returned pair holds the outlet.
                    val outlet = response.data.first
                    if (outlet != null) {
                        outletData.postValue(outlet)
                    } else {
                        outletData.postValue(null)
                        handleError(
                            TechnicalException(TechnicalErrorType.MISSING_ADDRESS),
                            false,false
                        )
                    }
                } else {
                    outletData.postValue(null)
                    val failure = (response as Failure<*>).failure as FCException
                    handleError(failure, false,true)
                }

            }
        }

        fun getAnalyticsBundles(): ArrayList<Bundle> = analyticsBundles

        fun getOutletLiveData(): LiveData<Outlet?> = outletData
        /**
         * Returns a new LiveData on each call holding a one-element or empty list built from the
         * current outlet; it does not follow later outlet changes.
         */
        fun getOutletListData(): LiveData<List<Outlet>> {
            val outlet = outletData.value
            val list = if (outlet != null) listOf(outlet) else emptyList()
            return MutableLiveData(list)
        }

        /**
         * Returns the live list itself, which later rebuilds and edits change.
         */
        fun getCartItems(): List<ShoppingCartProductListModel> = cartItems

        fun getExceptionStateData(): LiveData<Pair<FCException?, Boolean>> = exceptionData

        fun getExceptionFlow(): SharedFlow<FCException> =
            sharedExceptionFlow

        fun getLoaderVisibilityData(): MutableLiveData<Boolean> = loaderVisibleData

        fun getOrderTimeoutData(): MutableLiveData<Int> = orderTimeoutData

        fun getMinOrderQtyData(): MutableLiveData<Int> = minOrderQtyData

        /**
         * On success the product list is also cached in products, which later subtotal updates
         * read. Empty data, any failure and any thrown exception other than cancellation all
         * return null. Only a deactivated user is reported here.
         */
        private suspend fun getProducts(outlet: Outlet): Map<String, Product>? {
            return try {
                when (val result = productRepository.getFetchProductResult(outlet)) {
                    is Success -> {
                        val data = result.data
                        if (data != null && data.isNotEmpty()) {
                            products = data
                            data.associateBy { it.sku }
                        } else {
                            null
                        }
                    }

                    is Failure -> {
                        // Hides the inline progress on any failure before deciding whether to
                        // report it.
                        progressVisible.set(false)
                        val failure = result.failure
                        if (failure.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE)
                            handleError(
                                failure, false,false
                            )

                        null
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the calling coroutine, such as cancelPendingLoad
                // cancelling loadJob, is not swallowed by the catch below.
                throw e
            } catch (e: Exception) {
                null
            }
        }


        /**
         * Returns null when no product in the last simulated cart had an end date.
         */
        fun getFirstEndDate(): String? {
            return endDates.lastOrNull()
        }

        fun getFlagsData(): MutableLiveData<Map<String, Boolean>> {
            return cartFlags
        }

        fun getSubTotalState(): LiveData<SubTotalUIState> {
            return subTotalStateData
        }


        /**
         * Rebuilds the subtotal view from a simulated order: the quantity sums the available
         * lines, amounts are formatted with toDecimalComma, and checkout is enabled only when
         * statusFrag is not "Failure" and the quantity is above zero. Example: available lines of
         * 2 and 3 plus an unavailable line of 4 give 5. A null order or item list posts a Failed
         * view with Try again and builds no rows.
         */
        private fun updateSubTotal(result: SimulateOrder?, productList: List<Product>) {
            val  failure = result?.statusFrag == "Failure"
            val items = result?.items
            if (result != null && items != null) {
               val qty =  items.filter { it.isProductAvailable }.sumOf { it.quantity }
                subTotalView = SubTotalView(
                    qty ,
                    result.subtotal.toDecimalComma(), result.youSaved.toDecimalComma(),
                    getApplication<ApplicationEx>().getString(R.string.checkout), !failure && qty > 0
                )
                subTotalStateData.postValue(SubTotalUIState.Success(subTotalView))
            } else {
                val failedView = subTotalView.copy(
                    errorMessage = getApplication<ApplicationEx>().getString(R.string.something_went_wrong),
                    isActionButtonEnabled = true,
                    isActionButtonVisible = true,
                    buttonLabel = getApplication<ApplicationEx>().getString(R.string.tryAgain)
                )
                subTotalStateData.postValue(SubTotalUIState.Failed(subTotalView = failedView))
            }

            result?.items?.let { buildCartItemList(productList, it) }
        }

        /**
         * Uses the cached order unless it is missing or shouldResimulate finds it stale, in which
         * case it simulates remotely with no changes. The request counter covers both calls, and a
         * result that arrives after a local edit or another request is dropped. A null products
         * map returns before anything is posted.
         */
        private suspend fun initiateSimulateOrderAPICall(
            productsMap: Map<String, Product>?,
            outlet: Outlet, deliveryDate: Date
        ) {
            if (productsMap == null) return
            pendingRequests++
            subTotalStateData.postValue(SubTotalUIState.Loading(subTotalView))

            var result = shoppingCartRepository.fetchCart()

            val existingOrder = (result as? Success)?.data
                if (shouldResimulate(
                        existingOrder, shoppingCartRepository.getLastSyncTime() ?: 0L)|| existingOrder == null
                ) {
                    result = shoppingCartRepository.getSimulateOrderResponseFromRemote(outlet, deliveryDate, emptyList(),
                        SimulateOrderType.SIMULATECART, productsMap, true)
                }

            // The counter drop and the pending check run whether the call succeeded or failed, so
            // a failed reply is also dropped when newer work is pending.
            loadInProgress = false
            pendingRequests--
            if(hasPendingChanges()) return

            if (result is Success) {
                updateSubTotal(result.data, products)
                clearExistingAndInsertAvailableItems(result.data, outlet)
                loadInProgress = false
            } else {
                progressVisible.set(false)
                handleError((result as Failure<*>).failure as FCException, false,false)
            }
        }


        /**
         * Reports a change when the counts differ or some new line has no old line with the same
         * SKU and quantity; order is ignored. Example: new A×2, B×1 against old B×1, A×2 gives
         * false, while A×3 against A×2 gives true. Two empty lists give false.
         */
        private fun hasChangedItems(
            newItems: List<SimulateOrderItem>,
            oldItems: List<SimulateOrderItem>
        ): Boolean {
            if (newItems.size != oldItems.size) return true
            for (i in 0..<newItems.size) {
                val firstItem = newItems[i]
                val found = !oldItems.isEmpty() && oldItems.any { secondItem ->
                        secondItem.sku == firstItem.sku
                                && secondItem.quantity == firstItem.quantity
                    }
                if (!found) return true
            }
            return false
        }

        fun getProgressVisible(): ObservableBoolean {
            return progressVisible
        }

        fun isCartEmpty(): ObservableBoolean {
            return isCartEmpty
        }

        private fun shouldSkipCartLoad(outlet: Outlet?, freestyleText: String?): Boolean {
            return true
        }


        /**
         * True while a request is in flight, after clearCart posted its Modified list, or while
         * the subtotal holds unsent edits; network replies check it and are dropped while it
         * holds.
         */
        private fun hasPendingChanges(): Boolean =
            pendingRequests > 0 || itemsStateData.value is ShoppingCartItemsUIState.Modified
                    || subTotalStateData.value is SubTotalUIState.Modified

        fun isLimitedStock(): Boolean {
            return limitedStockData.value == true
        }

        /**
         * Entry point for a full cart load: it is ignored while another load runs, resets the item
         * state and can show the full-screen loader. The default outlet is read from outletData
         * when called. It then loads through the delivery-date overload, or with an outlet fetches
         * products, shows the stored cart and starts the simulation; with no outlet it only clears
         * the flags.
         */
        fun loadCartData(
            currentOutlet: Outlet? = getOutletLiveData().value,
            showFullScreenLoader: Boolean = false
        ) {
            if (loadInProgress) return
            // Reset so a count left by a cancelled request, whose decrement never ran, does not
            // make every later reply look stale.
            pendingRequests = 0
            itemsStateData.postValue(ShoppingCartItemsUIState.Default)
            loadInProgress = true

            if (showFullScreenLoader) {
                loaderVisibleData.postValue(true)
            }

            if (shouldSkipCartLoad(currentOutlet, freestyleText)) {
                val date = Date()
                DeliveryDatesRepository.getInstance().checkLimitedStock(null)
                loadCartData(date)
                return
            }

            currentOutlet?.let { outlet ->
                viewModelScope.launch(Dispatchers.IO) {
                    val productsMap = getProducts(outlet)
                    if (productsMap == null || productsMap.isEmpty()) {
                        // An empty or missing catalogue is reported as MISSING_AML_DATA and the
                        // stored cart is not shown.
                        val error: FCException = BusinessException(BusinessErrorType.MISSING_AML_DATA)
                        handleError(error, false, false)
                        return@launch
                    }
                    updateCartWithProducts(productsMap)
                    initiateSimulateOrderAPICall(productsMap, outlet, Date())
                }
            } ?: run {
                progressVisible.set(false)
                loadInProgress = false
            }
        }

    /**
     * Loads for the current outlet in a job kept in loadJob: shows the stored cart against the
     * catalogue, then simulates for the given delivery date. A missing outlet only ends the load
     * flag, and an empty catalogue reports MISSING_AML_DATA.
     */
    private fun loadCartData(deliveryDate: Date) {
            loadJob = viewModelScope.launch(Dispatchers.IO) {
                val outlet = outletData.value
                if (outlet == null) {
                    loadInProgress = false
                    return@launch
                }

                val productsMap = getProducts(outlet)
                if (productsMap == null || productsMap.isEmpty()) {
                    val error: FCException = BusinessException(BusinessErrorType.MISSING_AML_DATA)
                    handleError(error, false, false)
                    return@launch
                }

                updateCartWithProducts(productsMap)
                initiateSimulateOrderAPICall(productsMap, outlet, deliveryDate)
            }

        }


        /**
         * Posts Loading, then shows the virtual cart lines with quantity above zero until the
         * simulation result arrives.
         */
        private fun updateCartWithProducts(productsMap: Map<String, Product>) {
            itemsStateData.postValue(ShoppingCartItemsUIState.Loading)
            val availableItems = virtualCartRepository.loadCartItems().filter { it.quantity > 0 }
            buildAvailableCartItems(availableItems, productsMap)
        }

        /**
         * Reads the config into the minimum quantity and, when asked, the unprocessed-order
         * timeout. Customer class 22 always gets a minimum of 0, and a failed read posts 0 for
         * both.
         */
        fun loadMinimumOrderQty(
            isUpdateRequried: Boolean = false,
            isCustomerClass22: Boolean = false
        ) {
            viewModelScope.launch ( Dispatchers.IO){
                val res = shoppingCartRepository.getConfig()
                if (res is Success) {
                    minOrderQtyData.postValue(if (isCustomerClass22) 0 else res.data.min_order_qty)
                    if (isUpdateRequried)
                        orderTimeoutData.postValue(res.data.not_processed_order_timeout)

                } else if (res is Failure) {
                    minOrderQtyData.postValue(0)
                    if (isUpdateRequried)
                        orderTimeoutData.postValue(0)
                }

            }
        }

    /**
     * Does nothing while the sync manager reports a sync in progress or no outlet is loaded;
     * otherwise runs ShoppingCartSyncManager.syncCart for the outlet and then starts a full load
     * with the full-screen loader.
     */
    fun loadShoppingCartItems() {
        if (ShoppingCartSyncManager.syncState is ShoppingCartSyncManager.SyncState.InProgress) return
        viewModelScope.launch (Dispatchers.IO) {
            val outlet = outletData.value ?: run {
                LogUtil.e("No outlet details available")
                return@launch
            }
            val syncState = ShoppingCartSyncManager.syncCart(outlet)
            loadCartData(showFullScreenLoader = true)
        }
    }
        /**
         * Cancels the delivery-date load only while the item state is Modified; any other state
         * leaves it running.
         */
        fun cancelPendingLoad() {
            val currentState = itemsStateData.value
            if (currentState is ShoppingCartItemsUIState.Modified ) {
                loadJob?.cancel()
            }
        }

        /**
         * Removes the row with the deleted row's SKU; removing the last row clears the whole cart
         * through clearCart. Otherwise the subtotal turns Modified: if every remaining row is
         * unavailable the button reads Checkout and is disabled, else it reads Update and is
         * enabled.
         */
        private fun removeCartItem(deletedItem: ShoppingCartProductListModel) {
            if (cartItems.isEmpty()) return
            val itemToRemove: ShoppingCartProductListModel? =
                cartItems.firstOrNull { it.sku ==  deletedItem.sku }
            if (itemToRemove != null) {
                cartItems.remove(itemToRemove)
                if (cartItems.isEmpty()) {
                    clearCart()
                    return
                }

                val isAllItemsUnAvailable = cartItems.none { it.available }
                val buttonLabel = if (isAllItemsUnAvailable)
                    getApplication<ApplicationEx>().getString(R.string.checkout) else getApplication<ApplicationEx>().getString(
                    R.string.shopping_cart_update
                )
                val modifiedView = subTotalView.copy(
                    isActionButtonVisible = true,
                    isActionButtonEnabled = !isAllItemsUnAvailable,
                    buttonLabel = buttonLabel
                )
                subTotalStateData.postValue(SubTotalUIState.Modified(modifiedView))
                cancelPendingLoad()
            }
        }

        /**
         * Runs the edit on the IO dispatcher under the cartItems lock that the rebuilds also take,
         * so an edit does not interleave with the clear and refill of the list.
         */
        fun onShoppingCartItemModified(updatedItem: ShoppingCartProductListModel, isDeleted: Boolean) {

            viewModelScope.launch ( Dispatchers.IO){
                synchronized(cartItems) {
                    if (isDeleted) {
                        removeCartItem(updatedItem)
                    }
                    else {
                        replaceCartItem(updatedItem)
                    }
                }
            }
        }

        fun resetExceptionState() {
            viewModelScope.launch {
                exceptionData.postValue(null to false)
            }
        }

        fun clearFlags() {
            cartFlags.postValue(emptyMap())
        }

        /**
         * Makes the same retry choice as proceedToCheckout's Failed case: an update failure
         * resends the cart, and anything else, including no failure at all, runs the simulation
         * again.
         */
        fun retryFailedSimulation() {
            val failedState = subTotalStateData.value as? SubTotalUIState.Failed
            if (failedState?.isUpdateFlow == true) {
                updateCart()
            } else {
                retrySimulateOrderAPI()
            }
        }

        /**
         * Runs the simulation again for the current outlet after refreshing the catalogue, first
         * showing the stored cart when no rows are displayed yet. A missing outlet does nothing,
         * and an empty catalogue reports MISSING_AML_DATA.
         */
        fun retrySimulateOrderAPI() {
            viewModelScope.launch(Dispatchers.IO) {
                val outlet = outletData.value ?: return@launch
                subTotalStateData.postValue(SubTotalUIState.Loading(subTotalView))

                val productMap = getProducts(outlet)
                if (productMap == null || productMap.isEmpty()) {
                    val error: FCException = BusinessException(BusinessErrorType.MISSING_AML_DATA)
                    handleError(error, false, false)
                    return@launch
                }

                shouldSkipCartLoad(outletData.value, freestyleText)

                DeliveryDatesRepository.getInstance().checkLimitedStock(null)

                val date = Date()
                if (cartItems.isEmpty()) {
                    updateCartWithProducts(productMap)
                }
                initiateSimulateOrderAPICall(productMap, outlet, date)
            }
        }

        fun setFreestyleText(text: String) {
            freestyleText = text
        }

        companion object {}


        /**
         * States for the subtotal bar; every state except Cancelled and Empty carries the
         * SubTotalView to show. Failed.isUpdateFlow decides whether a retry resends the cart or
         * simulates again, and Modified means rows were edited locally and not yet sent.
         */
        sealed class SubTotalUIState {

            object Cancelled: SubTotalUIState()
            object Empty : SubTotalUIState()

            class Loading(val subTotalView: SubTotalView) : SubTotalUIState()

            class Success(val subTotalView: SubTotalView) : SubTotalUIState()

            /**
             * The defaults give a generic technical error with an empty view, as updateSubTotal
             * posts for a missing order.
             */
            class Failed(
                val exception: FCException = TechnicalException(TechnicalErrorType.GENERIC),
                val subTotalView: SubTotalView = SubTotalView(),
                val isUpdateFlow: Boolean = false
            ) : SubTotalUIState()

            class Checkout(val subTotalView: SubTotalView) : SubTotalUIState()

            class Modified(val subTotalView: SubTotalView) : SubTotalUIState()

        }
    }
