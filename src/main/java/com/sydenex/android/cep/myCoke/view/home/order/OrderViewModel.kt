/*
 * Backs the order screen: it loads the user's outlets, the product list and step for a chosen
 * outlet, a short list of recent orders, and it handles clearing or refilling the cart for a
 * reorder. Public methods set a Loading value at once, then launch work on viewModelScope, mostly
 * on Dispatchers.IO, and publish results with postValue or by switching back to the main thread.
 * outlet, availableOutlets, isAnyOutletUnavailable and featureFlagData are all mapped from
 * outletState, so fetchOutletDetails has to run before the cart methods that read outlet.value.
 * getBasicMyCokeConfigValues must finish before fetchRecentOrders, because the order history
 * threshold starts at 0.
 */
package com.sydenex.android.cep.myCoke.view.home.order

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.GetConfigManager
import com.sydenex.android.cep.myCoke.extensions.formatDate
import com.sydenex.android.cep.myCoke.view.home.order.postEventOnResume as postEventOnResumeInner
import com.sydenex.android.cep.myCoke.model.Brand
import com.sydenex.android.cep.myCoke.model.OrderedItem
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.PastOrder
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.FetchPastOrder
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.cart.GetCartRepository
import com.sydenex.android.cep.myCoke.provider.orders.OrderStatusRepository
import com.sydenex.android.cep.myCoke.provider.products.ProductDataRepository
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusType
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository
import com.sydenex.android.cep.myCoke.view.home.support.SupportRepository
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The repositories are passed in by the caller. Of the four, only getCartRepository,
 * productRepository and repository are used here; the address, user and order-status repositories
 * are reached through getInstance singletons instead.
 */
class OrderViewModel(
    internal val virtualCartRepository: VirtualCartRepository,
    internal val repository: SupportRepository,
    val productRepository: ProductDataRepository,
    val getCartRepository: GetCartRepository,
) : ViewModel() {

    val products = MutableLiveData<List<Product>>()
    /**
     * A null value means there is no pending error. postException fills it, and the screen resets
     * it through clearException.
     */
    val exception = MutableLiveData<FCException?>(null)
    val user = UserRepository.getInstance().user

    val brands = MutableLiveData<List<Brand>>()
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading
    var brand: List<Brand> = listOf()
    /**
     * Starts at 3. loadBasedOnOutlet sets it to 4, 8 or 9 from the outlet's persona and product
     * count, then copies it into _stepIndex. It keeps its old value when no persona rule matches.
     */
    var orderListType = 3

    private val _pastOrders = MutableLiveData<List<PastOrder>?>()
    val pastOrders: LiveData<List<PastOrder>?> = _pastOrders

    /**
     * Becomes Loading when a reorder starts. If the remote cart cannot be cleared, it becomes
     * Error with a generic TechnicalException.
     */
    internal val _reorderState = MutableLiveData<ReorderState>()
    val reorderState: LiveData<ReorderState> = _reorderState

    internal val _outletState = MutableLiveData<OutletState>()
    val outletState: LiveData<OutletState> = _outletState
    /**
     * This is a lazy map, so outlet.value is only current while outlet has an active observer.
     * clearCurrentCartItems, clearCurrentCartItemsForReorder and markCartAvailable all read it
     * directly.
     */
    val outlet: LiveData<Outlet?> = outletState.map {
        when(it) {
            is OutletState.Available -> it.currentOutlet
            else -> null
        }
    }

    /**
     * Holds the full outlet list only in the Available state; every other state maps to null.
     */
    val availableOutlets: LiveData<List<Outlet>?> = outletState.map() {
        when(it) {
            is OutletState.Available -> it.outletList
            else -> null
        }
    }

    /**
     * Set to 0 by resetViewState and to 4 when loadBasedOnOutlet starts. On a successful product
     * load it then takes the value of orderListType.
     */
    private val _stepIndex = MutableStateFlow(0)
    val stepIndex: StateFlow<Int> = _stepIndex

    /**
     * Starts as Empty.EMPTY. clearCartStateValue sets it to null, which is a separate value from
     * Empty.
     */
    val clearCartState = MutableLiveData<ClearCartState?>(ClearCartState.Empty.EMPTY)

    private val _cartCleared = MutableLiveData<Boolean>()
    val cartCleared: LiveData<Boolean>
        get() = _cartCleared

    private val _reorderEnabled = MutableLiveData(true)
    private val _loaderVisible = MutableLiveData(false)
    val loaderVisible: LiveData<Boolean> = _loaderVisible

    private val _nonOrdering = MutableLiveData(false)
    private val _outletLoading = MutableLiveData(false)
    val outletLoading: LiveData<Boolean> = _outletLoading
    private val _networkError = MutableLiveData(false)
    val networkError: LiveData<Boolean> = _networkError
    val _orderDescription = MutableLiveData<Int>()
    val orderDescription: LiveData<Int>
        get() = _orderDescription
    private val _specialPersona = MutableStateFlow(false)
    val specialPersona: StateFlow<Boolean> = _specialPersona

    /**
     * The result is recomputed only when _nonOrdering changes. networkError and outletLoading are
     * read at that moment but not observed, so changing them alone does not update the button.
     */
    val showOrderButton: LiveData<Boolean> = _nonOrdering.map { computeShowOrderButton(it) }
    val showNetworkError: LiveData<Boolean> = networkError.map { it!! }

    val isAnyOutletUnavailable: LiveData<Boolean> = outletState.map { computeIsAnyOutletUnavailable(it) }

    /**
     * Read by MyCokeOrderFragmentBindingImpl for the top card colour: true while a signed-in user
     * without an ordering outlet (UnAuth state) sees the feature error view, which sits on grey.
     */
    val featureFlagData: LiveData<Boolean> = outletState.map {
        it is OutletState.UnAuth && AppPreferences.getInstance().getLoggedUser() != null
    }

    /**
     * Read by MyCokeOrderFragmentBindingImpl: the top card and the page turn grey while the
     * network error item is shown.
     */
    val greyBackgroundFlag: LiveData<Boolean> = networkError.map { it == true }

    internal val _displayText = MutableLiveData("NA")
    val displayText: LiveData<String> = _displayText

    /**
     * Caps how many orders fetchRecentOrders shows. It stays at 0 until getBasicMyCokeConfigValues
     * succeeds, and take(0) turns every successful fetch into NoResults.
     */
    var ORDER_HISTORY_THRESHOLD = 0
    private var _orderTrackHistory = MutableLiveData<OrderTrackHistoryState>(OrderTrackHistoryState.Loading)
    var orderTrackHistory: LiveData<OrderTrackHistoryState> = _orderTrackHistory
        private set
    private var unAuthFlow = false
    /**
     * Sent as lastOrderCount, so one request asks for at most 30 orders.
     */
    private val pageSize = 30
    /**
     * Starts as Cancel. loadOrderTrackingStatus sets it to Loading before the tracking request.
     */
    val _trackingStatus = MutableLiveData<OrderTrackingStatusState>(OrderTrackingStatusState.Cancel)
    val trackingStatus:LiveData<OrderTrackingStatusState> = _trackingStatus
    /**
     * Sent as the request offset.
     */
    private var pageIndex = 0

    private fun postException(exception: FCException) {
        LogUtil.i("Posting Exception to liveData: $exception")
        // postValue: callers run on the main thread and on Dispatchers.IO.
        this.exception.postValue(exception)
    }

    /**
     * With no logged-in user the button is hidden. Otherwise, for example, networkError false,
     * outletLoading false and nonOrdering false give true, while nonOrdering true gives false.
     */
    private fun computeShowOrderButton(nonOrdering: Boolean): Boolean {
        AppPreferences.getInstance().getLoggedUser() ?: return false
        return networkError.value != true && outletLoading.value != true && !nonOrdering
    }

    /**
     * Returns false for any state other than Available, and for an empty or null list. Otherwise
     * it returns true when at least one outlet fails AppUtility.isEligibleOutlet. For example, two
     * outlets with one ineligible gives true.
     */
    private fun computeIsAnyOutletUnavailable(state: OutletState): Boolean {
        if(state is OutletState.Available && !state.outletList.isNullOrEmpty()) {
            val activeAddressList = state.outletList

            return if(activeAddressList.size == 1) {
                val address = activeAddressList[0]
                !AppUtility.isEligibleOutlet(address)
            } else if(activeAddressList.size > 1) {
                activeAddressList.any {
                    !AppUtility.isEligibleOutlet(it)
                }
            } else {
                true
            }
        }
        return false
    }

    /**
     * Either of the two persona labels selects the second-option text. A null or unmatched persona
     * falls back to the default description.
     */
    fun computeOrderDescription(persona: List<String>?): Int {
        return if(persona?.contains(Constants.fgCreditsLabel) == true || persona?.contains(
            Constants.partsOrderingLabel) == true) {
            R.string.orders_error_description_two_secondOption
        }
        else {
            R.string.orders_error_description_two
        }
    }

    /**
     * True only for a list of exactly one entry equal to the new-user label. A null list gives
     * false, and so does a two-entry list that contains the label.
     */
    fun computeIsSpecialPersona(persona: List<String>?): Boolean {
        return persona?.size == 1 && persona[0] == Constants.newUserLabel
    }

    /**
     * These five localized status names are sent as the orderStatus filter in fetchRecentOrders.
     */
    private fun getOrderStatusList(context: Context): List<String> {
        val defaultOrderStatusList = arrayListOf(
            context.getString(R.string.input_type_order_Received),
            context.getString(R.string.input_type_in_progress),
            context.getString(R.string.input_type_status_shipped),
            context.getString(R.string.input_type_status_not_Processed),
            context.getString(R.string.input_type_status_canceled)
        )
        return defaultOrderStatusList
    }

    /**
     * Clears the remote cart of [outlet] and reports the outcome.
     */
    private suspend fun clearCart(outlet: Outlet): ClearCartState =
        suspendCancellableCoroutine { clearCartState ->
            viewModelScope.launch(Dispatchers.IO) {
                // The calling coroutine stays suspended until one branch resumes it. Success
                // becomes Available, holding the repository data together with the outlet; Failure
                // becomes Error, holding the failure.
                when( val clearCartDeferred = getCartRepository.clearCart(outlet) ) {
                    is Success -> {
                        clearCartState.resume(ClearCartState.Available(clearCartDeferred.data, outlet))
                    }
                    is Failure -> {
                        clearCartState.resume(ClearCartState.Error(clearCartDeferred.failure))
                    }
                }
            }
        }

    /**
     * Sets _reorderState to Loading synchronously, so it must be called on the main thread. With
     * no observed current outlet, the generic error goes to exception rather than to
     * _reorderState.
     */
    fun clearCurrentCartItemsForReorder(list: List<OrderedItem>) {
         _reorderState.value = ReorderState.Loading
        val activeOutlet = outlet.value
        if(activeOutlet != null) {
            viewModelScope.launch(Dispatchers.IO) {
                // On success the local ShoppingCartSyncManager cart is cleared before the old
                // items are inserted with isOnlyInsert true. If the list is empty, it stops after
                // the clear. Any other result is reported as a generic error, and the repository's
                // own failure is dropped.
                when(clearCart(activeOutlet)) {
                    is ClearCartState.Available -> {
                        ShoppingCartSyncManager.clearCart()
                        if(list.isNotEmpty()) {
                            addOrMergeItemTOCart(list, true)
                        }
                    }
                    else -> {
                        val exception = TechnicalException(TechnicalErrorType.GENERIC)
                        _reorderState.postValue(ReorderState.Error(exception))
                    }
                }
            }
        } else {
            val exception = TechnicalException(TechnicalErrorType.GENERIC)
            postException(exception)
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun clearException() {
        this.exception.value = null
    }

    fun showOrderTrackHistoryLoading() {
        _orderTrackHistory.value = OrderTrackHistoryState.Loading
    }

    /**
     * Sets Loading synchronously. Users who are not signed in, or who have the default user type,
     * get UnAuth. Everyone else gets the bottler outlets, with clearCache following cache. A
     * success with a first outlet gives Available; a success without one gives MISSING_ADDRESS; a
     * failure sets networkError. Every state write is deferred through postEventOnResume, whose
     * launch runs on viewModelScope's main dispatcher, so setValue is allowed inside those blocks.
     */
    fun fetchOutletDetails(lifecycleOwner: LifecycleOwner,
                           cache: Boolean) {
        // Get the outlets for the customer. Loading is set here, on the caller's (main) thread.
        _outletState.value = OutletState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            updateLoader(isVisible = true)
            val hasAuthenticateUser = AppPreferences.getInstance().getLoggedUser() != null

            if (!hasAuthenticateUser || AppUtility.hasDefaultUserType()) {
                lifecycleOwner.postEventOnResume {
                    updateLoader(false)
                    _outletLoading.value = false
                    _networkError.value = false
                    _outletState.value = OutletState.UnAuth
                }
            } else {
                val address = AddressRepository.getInstance().getBottlerOutlets(
                    clearCache = cache,
                )
                if (address is Success) {
                    if (address.data.first != null) {
                        // This runs straight away on the IO coroutine, before the deferred block
                        // below waits for the owner to resume.
                        updateOrderDescription(address.data.first?.customerPersona)
                        lifecycleOwner.postEventOnResume {
                            _outletLoading.value = false
                            _networkError.value = false
                            // With no saved current address, the first outlet from the response
                            // becomes current. Otherwise the saved address's external number is
                            // looked up among the known outlets, and that lookup may return null.
                            if (AppPreferences.getInstance()
                                    .getCurrentAddress() == null
                            ) {
                                _outletState.value = OutletState.Available(
                                    address.data.first,
                                    address.data.second
                                )
                            } else {
                                val origin = AppPreferences.getInstance().getCurrentAddress()
                                    ?.external ?: ""
                                val currentOutlet =
                                    AddressRepository.getInstance().findOutletByExternalNumber(
                                        origin
                                    )
                                _outletState.value =
                                    OutletState.Available(currentOutlet, address.data.second)
                            }
                        }
                    } else {
                        lifecycleOwner.postEventOnResume {
                            updateLoader(false)
                            // Marks outlets as still loading, which hides the order button the
                            // next time showOrderButton recomputes. The same missing-address
                            // exception is also posted to exception.
                            _outletLoading.value = true
                            _networkError.value = false
                            postException(TechnicalException(TechnicalErrorType.MISSING_ADDRESS))
                            _outletState.value = OutletState.Error(TechnicalException(TechnicalErrorType.MISSING_ADDRESS))
                        }
                    }
                } else if (address is Failure) {
                    lifecycleOwner.postEventOnResume {
                        updateLoader(false)
                        _outletLoading.value = false
                        // Network failures set networkError, which turns on greyBackgroundFlag and
                        // showNetworkError.
                        _networkError.value = true
                        postException(address.failure)
                        _outletState.value = OutletState.Error(address.failure)
                    }
                }
            }
        }
    }

    /**
     * Uses postValue, so it can be called from any thread.
     */
    fun clearPastOrders() {
        _pastOrders.postValue(null)
    }

    /**
     * Reads the strings from context and sets Loading on the calling thread, then fetches on IO.
     * Worked example with a threshold of 3, two SCHEDULED orders and two PREPARING or SUBMITTED
     * orders: the scheduled ones come first, newest orderDate first. Because 2 is less than 3, the
     * other two are appended, newest date first, and take(3) keeps both scheduled orders plus the
     * newest of the other two.
     */
    fun fetchRecentOrders(context: Context, selectedOutlet: Outlet?) {

        val orderStatusList: List<String> = getOrderStatusList(context)
        val valueNA = context.getString(R.string.n_a)
        val displayAddressSingleLine = context.getString(R.string.order_history_address)
        _orderTrackHistory.value = OrderTrackHistoryState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            // The request covers deliveries from the start of the last-month range onward with no
            // end date. With no outlet selected, it sends an empty outlet number and an empty bp
            // number.
            val fetchPastOrders = FetchPastOrder(
                externalOutletNumber = selectedOutlet?.ids?.external,
                outletNumber = selectedOutlet?.ids?.displayNumber ?: "",
                lastOrderCount = pageSize,
                headerAlone = unAuthFlow,
                openOrders = true,
                isPastOrders = true,
                deliveryStartDate = AppUtility.getLastMonthDateRange().startDate.formatDate(
                    Constants.getIsoDateFormat()
                ),
                deliveryEndDate = null,
                orderStatus = orderStatusList,
                offset = pageIndex
            )

            val response =
                productRepository.fetchPastOrders(fetchPastOrders,
                    selectedOutlet?.bpNumber ?: ""
                )

            when (response) {
                is Success -> {
                    // A null payload is treated as an empty list and ends as NoResults. Known
                    // statuses other than SCHEDULED, PREPARING and SUBMITTED are filtered out
                    // below.
                    val pastOrdersResponse = response.data?.pastOrders ?: listOf()
                    LogUtil.i("GetPastOrdersOperation succeed with pastOrders list size: ${pastOrdersResponse.size}")
                    val validPastOrders = ArrayList<OrderStatusModel>()
                    pastOrdersResponse.forEach{
                        if (OrderStatusModel.isKnownStatus(it.interpretedStatus)) {
                            LogUtil.i("pastOrder $it has valid status.")
                            validPastOrders.add(
                                OrderStatusModel(it, displayAddressSingleLine, valueNA)
                            )
                        } else {
                            LogUtil.i("pastOrder $it has invalid status. wont be included on the list")
                        }
                    }

                    val limitedPastOrderList = ArrayList<OrderStatusModel>()
                    validPastOrders.filter { it.statusType == OrderStatusType.SCHEDULED }
                        .apply {
                            val futureOrderList = this.sortedByDescending { it.orderDate }
                            if (futureOrderList.isNotEmpty()) {
                                limitedPastOrderList.addAll(futureOrderList)
                            }
                        }

                    val upcomingOrdersList =
                        validPastOrders.filter { it.statusType == OrderStatusType.PREPARING || it.statusType == OrderStatusType.SUBMITTED }
                    if (limitedPastOrderList.size < ORDER_HISTORY_THRESHOLD) {
                        limitedPastOrderList.addAll(upcomingOrdersList.sortedByDescending { it.date })
                    }

                    val filteredPastOrderResponse = limitedPastOrderList.take(
                        ORDER_HISTORY_THRESHOLD)

                    if (filteredPastOrderResponse.isEmpty()) {
                        _orderTrackHistory.postValue(OrderTrackHistoryState.NoResults)
                    } else {
                        _orderTrackHistory.postValue(
                            OrderTrackHistoryState.Available(filteredPastOrderResponse)
                        )
                    }
                }

                is Failure -> {
                    LogUtil.i("GetPastOrdersOperation Failed with: ${response.failure}")
                    // A NO_ORDERS business error is shown as an empty history rather than as an
                    // error. Only this failure path hides the loader here.
                    if (response.failure.errorType == BusinessErrorType.NO_ORDERS) {
                        LogUtil.i("GetPastOrdersOperation returned no orders error. returning empty list")
                        _orderTrackHistory.postValue(OrderTrackHistoryState.NoResults)
                    } else {
                        _orderTrackHistory.postValue(OrderTrackHistoryState.Error(response.failure))
                    }
                    updateLoader(false)
                }
            }
        }
    }

    fun resetCartCleared() {
        _cartCleared.value = false
    }

    /**
     * A null product list is replaced by an empty one before it is handed to the listener,
     * together with this view model and the unAuth flag.
     */
    private fun filterOutBrandWithoutProduct(products: List<Product>?, isUnAuthFlow: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            GetConfigManager.getBrandList(FilterOutBrandWithoutProductListener(this@OrderViewModel, products ?: listOf(), isUnAuthFlow))
        }
    }

    /**
     * Empties products at once with setValue, then runs the brand filter with an empty list in
     * unAuth mode.
     */
    fun clearProductsForUnAuthFlow() {
        products.value = listOf()
        filterOutBrandWithoutProduct(listOf(), true)
    }

    /**
     * Returns the Job, so a caller can wait for the threshold to be set. On a failed response,
     * ORDER_HISTORY_THRESHOLD keeps its previous value.
     */
    fun getBasicMyCokeConfigValues() =
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.loadBasicConfig()
            if (response is Success) {
                ORDER_HISTORY_THRESHOLD = response.data.order_history_threshold
            }
        }

    /**
     * Stores whatever outlet.value holds at the time, which is null when the outlet is unobserved
     * or not Available.
     */
    fun markCartAvailable() {
        clearCartState.value = ClearCartState.Available(true, outlet.value)
    }

    fun updateCurrentAddress(address: Outlet?) {
        viewModelScope.launch {
           applyCurrentAddress(address)
        }
    }

    /**
     * Launched on viewModelScope's main dispatcher so that callers running on IO can still use
     * setValue. As a result the change is not applied synchronously.
     */
    fun updateLoader(isVisible: Boolean) {
        viewModelScope.launch {
            _loaderVisible.value = isVisible
        }
    }

    fun updateNetworkErrorValue(isNetworkError: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            _networkError.postValue(isNetworkError)
        }
    }

    fun updateNonOrderingValue(isNonOrder: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            _nonOrdering.postValue(isNonOrder)
        }
    }

    /**
     * The description goes through postValue. _specialPersona is a StateFlow, so its value can be
     * set directly from the IO thread.
     */
    fun updateOrderDescription(persona: List<String>?) {
        viewModelScope.launch(Dispatchers.IO) {
            _orderDescription.postValue(computeOrderDescription(persona))
            _specialPersona.value = computeIsSpecialPersona(persona)
        }
    }

    fun setReorderEnabled(isReorderEnable: Boolean) {
        _reorderEnabled.value = isReorderEnable
    }

    /**
     * Only resets the view state; it starts no loading.
     */
    fun loadInformation() {
        LogUtil.i("Load information")
        resetViewState()
    }

    /**
     * Worked examples for a non-empty list: persona "FS Ordering" with products gives 8, and with
     * no products gives 4; "FS DDCO" with products gives 9. When both are present, full service
     * wins. A null or empty persona leaves orderListType unchanged.
     */
    fun loadBasedOnOutlet(address: Outlet) {
        _loading.value = true
        _stepIndex.value = 4
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                showOrderLoader(this@OrderViewModel)
            }
            val response =
                productRepository.getFetchProductResult(address)
            // The result is applied on the main thread: it sets LiveData values.
            withContext(Dispatchers.Main) {
                when (response) {
                    is Success -> {
                        response.data?.run {
                            products.value = this

                            val customerPersona = address.customerPersona
                            if (!customerPersona.isNullOrEmpty()) {
                                val containsDrivenDemand =
                                    customerPersona.any {
                                        // The match is a case-insensitive substring test, so any
                                        // persona entry that contains the phrase counts.
                                        it.contains("FS DDCO", true)
                                    }

                                val containsFullService =
                                    customerPersona.any {
                                        it.contains("FS Ordering", true)
                                    }

                                if (containsFullService) {
                                    orderListType =
                                        if (this.isEmpty())
                                            4
                                        else
                                            8
                                } else if (containsDrivenDemand) {
                                    orderListType =
                                        if (this.isEmpty())
                                            4
                                        else
                                            9
                                }
                            }
                            _stepIndex.value = orderListType
                            filterOutBrandWithoutProduct(this)
                            _loading.value = false
                            updateLoader(false)
                        }
                    }

                    is Failure -> {
                        // On failure, the product list is emptied, the loader is hidden through
                        // hideOrderLoader, and _stepIndex stays at 4.
                        LogUtil.e("GetAml Operation Failed with: ${response.failure}")
                        postException(response.failure)
                        products.value = listOf()
                        filterOutBrandWithoutProduct(listOf())
                        hideOrderLoader(this@OrderViewModel)
                        _loading.value = false
                    }
                }
            }
        }
    }

    /**
     * Sets Loading synchronously, so it must be called on the main thread. The listener receives
     * both the order and this view model.
     */
    fun loadOrderTrackingStatus(orderToUpdate: OrderStatusModel) {
        _trackingStatus.value = OrderTrackingStatusState.Loading
        OrderStatusRepository.getInstance()
            .requestTrackingInfo(
                orderToUpdate,
                OrderTrackingStatusListener(orderToUpdate, this)
            )
    }

    fun LifecycleOwner.postEventOnResume(block: (isResumed: Boolean) -> Unit) {
        viewModelScope.launch {
            // The import alias lets this call reach the top-level function of the same name rather
            // than this member, which would otherwise call itself.
            this@postEventOnResume.postEventOnResumeInner(block)
        }
    }

    /**
     * The list is copied into a mutable list before it is handed to addOrMergeItemToCart, so the
     * caller's list is not passed on.
     */
    fun addOrMergeItemTOCart(list: List<OrderedItem>, isOnlyInsert: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            addOrMergeItemToCart(this@OrderViewModel, isOnlyInsert, list.toMutableList())
        }
    }

    fun qualtricsSurveyFeedback() {
        viewModelScope.launch(Dispatchers.IO) {
            trackQualtricsSurveyFeedback()
        }
    }

    /**
     * Must be called on the main thread. _stepIndex and _reorderState change at once, while
     * products, past orders and clearCartState are posted and arrive afterwards.
     */
    fun resetViewState() {
        products.postValue(listOf())
        clearPastOrders()
        clearCartState.postValue(ClearCartState.Empty.EMPTY)
        _stepIndex.value = 0
        _reorderState.value = ReorderState.InitialState
    }

    /**
     * Resets clearCartState to Empty first and then posts the result of the clear, either
     * Available or Error. The local cart is cleared only on Available. With no observed current
     * outlet, the state stays Empty and a generic exception is posted instead.
     */
    fun clearCurrentCartItems() {
        clearCartState.value = ClearCartState.Empty.EMPTY

        val activeOutlet = outlet.value
        if(activeOutlet != null) {
            viewModelScope.launch(Dispatchers.IO) {
                val state = clearCart(activeOutlet)
                if(state is ClearCartState.Available) {
                    ShoppingCartSyncManager.clearCart()
                }
                clearCartState.postValue(state)
            }
        } else {
            val exception = TechnicalException(TechnicalErrorType.GENERIC)
            postException(exception)
        }
    }

    /**
     * A null value is kept separate from Empty.EMPTY, so observers can tell that the state was
     * cleared on purpose.
     */
    fun clearCartStateValue() {
        clearCartState.value = null
    }

    companion object {}

    init {
        LogUtil.i("Empty required constructor")
    }
}
