/*
 * Holds the state of an order-information screen. It loads one order's status, matches it against
 * the user's outlets, and runs a reorder flow that may switch outlet and clear the cart before
 * copying the ordered items into it. State is exposed as LiveData, mostly written with postValue
 * from IO coroutines or repository callbacks. loadOrderStatus reads outlets.value to build its
 * outlet flags, so fetchOutletDetails should have filled the outlets first. triggerReorderFlow
 * picks a reorder path, clearCurrentCartItemsForReorder carries it out, and both report progress
 * through reorderState.
 */
package com.sydenex.android.cep.myCoke.view.components.orderInformation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.extensions.blankIfNull
import com.sydenex.android.cep.myCoke.model.OrderDetails
import com.sydenex.android.cep.myCoke.model.OrderedItem
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.cart.CartRepository
import com.sydenex.android.cep.myCoke.provider.cart.CartState
import com.sydenex.android.cep.myCoke.provider.cart.GetCartRepository
import com.sydenex.android.cep.myCoke.provider.orders.OrderStatusRepository
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusType
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.ChangeOutletState
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel
import com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfoModel
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository
import com.sydenex.android.cep.myCoke.view.home.order.ClearCartState
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * virtualCartRepository is used only on the insert-only reorder path, and getCartRepository only
 * to clear the remote cart of the target outlet; every other collaborator is reached through a
 * singleton.
 */
class OrderInformationViewModel(
    private val virtualCartRepository: VirtualCartRepository,
    private val getCartRepository: GetCartRepository,
) : ViewModel() {
    /**
     * Written by setSelectedIndex and reset to 0 each time triggerReorderFlow finds loaded order
     * info.
     */
    @JvmField var selectedIndex: Int = 0
    /**
     * Read when loadOrderStatus builds the ProductsInfoModel; it is forced to false for orders
     * that carry a sales document number.
     */
    private var confirmationScreen: Boolean = false
    /**
     * Starts as true, so the screen shows loading until the first outlet or order fetch finishes.
     */
    private val loading = MutableLiveData<Boolean>(true)
    val loadingLiveData: LiveData<Boolean> = loading

    private val orderInfo = MutableLiveData<OrderInformationModel>()
    val orderInfoLiveData: LiveData<OrderInformationModel> = orderInfo

    /**
     * Starts with a default model, so its value is not null before the first order load, which
     * getReorderItem relies on.
     */
    private val productsInfo = MutableLiveData<ProductsInfoModel>(ProductsInfoModel())
    val productsInfoLiveData: LiveData<ProductsInfoModel> = productsInfo

    private val error = MutableLiveData<FCException?>(null)
    private val outletError = MutableLiveData<FCException?>(null)
    private val outletChanging = MutableLiveData<Boolean>(false)

    val errorLiveData: LiveData<FCException?> = error
    /**
     * Set to true only when the outlet fetch fails. Both success outcomes and the
     * missing-current-address case reset it to false.
     */
    val addressError = MutableLiveData<Boolean>(false)
    @JvmField
    val outletErrorLiveData: LiveData<FCException?> = outletError
    @JvmField
    val outletChangingLiveData: LiveData<Boolean> = outletChanging

    val outlets = MutableLiveData<List<Outlet>?>()
    val selectedOutlet = MutableLiveData<Outlet?>()
    var outletSelector: MutableLiveData<OutletSelectorModel> = MutableLiveData<OutletSelectorModel>(OutletSelectorModel())

    private val reorderState = MutableLiveData<ReorderState>()

    @JvmField
    val reorderStateLiveData: LiveData<ReorderState> = reorderState

    /**
     * Taken from singletons, so this cart and sync state is the same state that other screens see.
     */
    val cartState: LiveData<CartState> = CartRepository.getInstance().getCartState()

    @JvmField
    val syncState: LiveData<ShoppingCartSyncManager.SyncState> = ShoppingCartSyncManager.syncStateData

    val changeOutletState = MutableLiveData<ChangeOutletState>()

    /**
     * Maps each sync state to true only while it is InProgress.
     */
    var syncInProgress: LiveData<Boolean> = ShoppingCartSyncManager.syncStateData.map {
        isSyncInProgress(it)
    }

    var reorderFlags: Pair<Boolean, Boolean> = Pair(false, false)

    val reorderEnabled = MutableLiveData<Boolean>(true)

    /**
     * Internal so that OrderTrackingStatusListener can post into it. Starts as Cancel until a
     * tracking result arrives.
     */
    internal val orderTrackingState = MutableLiveData<OrderTrackingStatusState>(OrderTrackingStatusState.Cancel)
    val orderTrackingStateLiveData: LiveData<OrderTrackingStatusState> = orderTrackingState
    private fun isSyncInProgress(it: ShoppingCartSyncManager.SyncState) =
        it is ShoppingCartSyncManager.SyncState.InProgress

    /**
     * Logs the message and publishes the exception on errorLiveData. If no exception is given, it
     * publishes a generic business error.
     */
    private fun reportError(message: String, exception: FCException = BusinessException(BusinessErrorType.GENERIC)) {
        LogUtil.e(message)
        error.postValue(exception)
    }

    /**
     * Turns loading on, fetches the order through the status repository, and in the callback turns
     * loading off before it either reports an error or posts a new OrderInformationModel and
     * ProductsInfoModel.
     */
    fun loadOrderStatus(
        orderID: String,
        orderReferenceId: String,
        template: String,
        country: String?,
    ) {
        setLoading(true)
        OrderStatusRepository.getInstance().fetchOrderStatus(
            orderID,
            orderReferenceId,
            object : Listener<OrderDetails>() {
                override fun onError(exception: FCException) {
                    setLoading(false)
                    reportError("OrderStatus API Failed with: $exception.title", exception)
                }

                override fun onSuccess(results: OrderDetails?) {
                    setLoading(false)
                    // A null result is reported as a generic business error. Loading was already
                    // switched off above.
                    if (results == null) return reportError("OrderStatus returned no results")
                    LogUtil.i("Get order status details: $results")
                    // The order's outletNumber is matched against the display numbers of the
                    // outlets already loaded. If no outlet matches, the selector model holds a
                    // null outlet.
                    val outletAddress = selectOutlet(
                        outlets.value,
                        (results.accountName ?: "").blankIfNull(),
                        results.outletNumber ?: ""
                    )
                    val isAvailableOutlet = isOutletAvailable(
                        outlets.value,
                        results.outletNumber ?: ""
                    )
                    val bottlerSupport =
                        isBottlerSupported(
                            outletAddress.bottlerName,
                            template
                        )
                    val isMigrationRequired =
                        isOutletMigrationNeeded(
                            outlets.value,
                            results.outletNumber ?: ""
                        )
                    // isNonOrdering is the inverse of the eligibility check, so an outlet that is
                    // missing or not eligible counts as non-ordering.
                    orderInfo.postValue(
                        OrderInformationModel(
                            orderStatus = results,
                            isFreestyle = bottlerSupport,
                            isNonOrdering = !isAvailableOutlet,
                            isMigrated = isMigrationRequired,
                            country = country
                        )
                    )
                    // This must run before productsInfo is posted, because ProductsInfoModel reads
                    // isConfirmationScreen(). An empty document number leaves the earlier flag
                    // unchanged.
                    if (results.salesDocumentNumber.isNotEmpty()) {
                        setConfirmationScreen(isConfirmationScreenValue = false)
                    }
                    productsInfo.postValue(ProductsInfoModel(results, isConfirmationScreen()))
                }
            })
    }

    /**
     * Maps each known status to its title string. Null and any other status map to blank text.
     */
    fun getOrderStatusTitleRes(orderStatusType: OrderStatusType?): Int {
        return when (orderStatusType) {
            OrderStatusType.SUBMITTED -> R.string.type_order_Received
            OrderStatusType.PREPARING -> R.string.type_in_progress
            OrderStatusType.ORDER_IS_CANCELLED -> R.string.order_status_v2_cancelled
            OrderStatusType.SCHEDULED -> R.string.case_status_shipped
            OrderStatusType.DELIVERED -> R.string.order_status_title_delivered
            OrderStatusType.ALERT_NOT_PROCESSED -> R.string.order_status_title_alert_not_processed
            else -> R.string.blank_text
        }
    }

    /**
     * True only for DELIVERED and SCHEDULED. Null order info and every other status give false.
     */
    fun isDeliveredOrScheduled(orderInfo: OrderInformationModel?): Boolean {
        if (orderInfo == null) return false

        return when (orderInfo.orderStatus) {
            OrderStatusType.DELIVERED, OrderStatusType.SCHEDULED -> true
            OrderStatusType.SUBMITTED, OrderStatusType.PREPARING, OrderStatusType.ORDER_IS_CANCELLED -> false
            else -> false
        }
    }

    /**
     * Wraps each item of the current products model in an OrderedItem and posts them as Available.
     * A model with no items posts an empty list.
     */
    fun getReorderItem() {
        viewModelScope.launch(Dispatchers.IO) {
            val items = productsInfoLiveData.value?.items ?: emptyList()
            val orderedItems = items.map { OrderedItem(it) }

            reorderState.postValue(ReorderState.Available(orderedItems))
        }
    }

    fun isBottlerSupported(bottlerName: String?, freestyle: String): Boolean {
        return true
    }

    /**
     * Only switches the loading indicator on and logs; nothing is cancelled here.
     */
    fun onCancelOrderClicked() {
        LogUtil.i("Cancel order button clicked")
        loading.postValue(true)
    }

    fun setLoading(value: Boolean) {
        loading.postValue(value)
    }

    fun setSelectedIndex(i: Int) {
        selectedIndex = i
    }

    fun isConfirmationScreen(): Boolean = confirmationScreen

    fun setConfirmationScreen(isConfirmationScreenValue: Boolean) {

        confirmationScreen = isConfirmationScreenValue
    }

    /**
     * Finds the outlet whose display number equals outletId, then both posts the selector model
     * and returns it. With a null or non-matching list, the model carries a null outlet.
     */
    fun selectOutlet(addresses: List<Outlet>?, accountName: String, outletId: String) : OutletSelectorModel {
        val outlet = addresses?.find { it.ids.displayNumber == outletId }
        val outletAddress=OutletSelectorModel(accountName, outletId, outlet)
        outletSelector.postValue(outletAddress)
        return outletAddress
    }

    /**
     * If the selected outlet's external number equals the order's, the items are offered at once.
     * Otherwise the order's outlet is looked up and ChangeOutlet is posted, so the UI can switch
     * outlet first. A missing selected outlet is compared as an empty string.
     */
    fun triggerReorderFlow() {
        viewModelScope.launch(Dispatchers.IO) {
            // Does nothing if the order info has not been loaded yet.
            orderInfoLiveData.value?.let { orderInfo ->

                setSelectedIndex(0)
                if ((selectedOutlet.value?.ids?.external ?: "") == orderInfo.externalOutletNumber) {
                    getReorderItem()
                } else {
                    val targetOutlet = AddressRepository.getInstance().findOutletByExternalNumber(orderInfo.externalOutletNumber)
                    reorderState.postValue(ReorderState.ChangeOutlet(targetOutlet))
                }
            }
        }
    }

    /**
     * Skipped while a cart sync is already running. A null outlet is a no-op, and otherwise the
     * cart is synced for that outlet.
     */
    fun changeOutlet(existingOutlet: Outlet?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (ShoppingCartSyncManager.syncState is ShoppingCartSyncManager.SyncState.InProgress) return@launch

            existingOutlet?.let {
                ShoppingCartSyncManager.syncCart(it, true)
            }
        }
    }

    /**
     * The local cart is cleared before the current address switches, and Changed is posted only
     * after the address update returns.
     */
    fun changeOutletWithClearCart(newOutlet: Outlet) {
        viewModelScope.launch(Dispatchers.IO) {
            changeOutletState.postValue(ChangeOutletState.InProgress)
            ShoppingCartSyncManager.clearCart()
            AddressRepository.getInstance().updateCurrentAddress(newOutlet)
            changeOutletState.postValue(ChangeOutletState.Changed(newOutlet))
        }
    }

    fun setReorderEnabled(isReorderEnable: Boolean) {
        reorderEnabled.postValue(isReorderEnable)
    }

    /**
     * The insert-only path builds cart rows from article code, name and amount with fixed values
     * for the remaining fields, and posts success even for an empty list. The merge path adds to
     * the virtual cart and does nothing for an empty list.
     */
    fun addOrMergeItemTOCart(list: List<OrderedItem>, isOnlyInsert: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (isOnlyInsert) {
                // add new items to cart without merging with existing items
                val cartItems = list.map {
                    ShoppingCartProductListModel(it.articleCode, it.name, it.amount, 1, "", "", "", 0, 0)
                }
                virtualCartRepository.saveItems(cartItems)
                reorderState.postValue(ReorderState.ClearCartSuccess(true))
            } else if (list.isNotEmpty()) {
                ShoppingCartSyncManager.addToVirtualCart(list)
                reorderState.postValue(ReorderState.ClearCartSuccess(true))
            }
        }
    }

    // Resumes once the cart of a known outlet has been cleared, or at once with an error when the
    // outlet is null
    private suspend fun clearCart(outlet: Outlet?): ClearCartState = suspendCoroutine { clearCartState ->
        outlet?.let {
            viewModelScope.launch(Dispatchers.IO) {
                // On Success, data is cast to Boolean. On Failure, the failure is cast to
                // FCException, and a deactivated user is also pushed to errorLiveData before the
                // caller resumes with Error.
                when (val result = getCartRepository.clearCart(outlet)) {
                    is Success<*> -> clearCartState.resume(ClearCartState.Available(result.data as Boolean, outlet))
                    is Failure<*> -> {
                        val exception: FCException = result.failure as FCException
                        if (exception.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE) {
                            reportError("User is deactivated: ${exception.typeName}", exception)
                        }
                        clearCartState.resume(ClearCartState.Error(exception))
                    }
                }
            }
        } ?: clearCartState.resume(ClearCartState.Error(TechnicalException(TechnicalErrorType.GENERIC)))
    }

    /**
     * False when there is no outlet list, no outlet matches, or the outlet does not ask for
     * migration.
     */
    private fun isOutletMigrationNeeded(addresses: List<Outlet>?, outletId: String): Boolean {
        val outlet = addresses?.find { it.ids.displayNumber == outletId }
        return outlet?.migrationNeeded ?: false
    }

    /**
     * Starts as false and changes only if runIfEligibleOutlet calls the block, which then sets it
     * to the value it passes.
     */
    private fun isOutletAvailable(addresses: List<Outlet>?, outletId: String): Boolean {
        var isAvailable = false
        val outlet = addresses?.find { it.ids.displayNumber == outletId }
        AppUtility.runIfEligibleOutlet(outlet) {
            isAvailable = it
        }
        return isAvailable
    }

    /**
     * Posts Loading first. It then resolves the order's outlet, waits for its remote cart to be
     * cleared, clears the local cart and inserts the items without merging.
     */
    fun clearCurrentCartItemsForReorder(list: List<OrderedItem>) {
        reorderState.postValue(ReorderState.Loading)
        orderInfoLiveData.value?.let { orderInfo ->
            viewModelScope.launch(Dispatchers.IO) {
                val targetOutlet = AddressRepository.getInstance().findOutletByExternalNumber(
                    orderInfo.externalOutletNumber
                )
                val result = clearCart(targetOutlet)
                if (result is ClearCartState.Available) {
                    // Blocks this IO coroutine until the local cart is cleared, so the inserted
                    // items are not wiped afterwards.
                    runBlocking {
                        ShoppingCartSyncManager.clearCart()
                    }
                    if (list.isNotEmpty()) {
                        addOrMergeItemTOCart(list, isOnlyInsert = true)
                    }
                } else {
                    reorderState.postValue(
                        ReorderState.Error(TechnicalException(TechnicalErrorType.GENERIC))
                    )
                }
            }
        } ?: run {
            // Without loaded order info the failure goes to errorLiveData, not to reorderState.
            error.postValue(TechnicalException(TechnicalErrorType.GENERIC))
        }
    }

    /**
     * Resets both error streams so that observers stop showing the last failure.
     */
    fun clearErrors() {
        error.postValue(null)
        outletError.postValue(null)
    }

    /**
     * Has three outcomes: no logged-in user, outlets loaded, or a failure. Each one turns loading
     * off and posts outlets and selectedOutlet, using null wherever data is missing.
     */
    fun fetchOutletDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            //check current address for unauth
            if (AppPreferences.getInstance().loggedUser== null) {
                loading.postValue(false)
                outlets.postValue(null)
                selectedOutlet.postValue(null)
                reportError("Current address value is null in Orderinformation due to unauth case, throwing exception")
                return@launch
            }
            loading.postValue(true)
            when (val result = AddressRepository.getInstance().getBottlerOutlets()) {
                is Success<*> -> {
                    loading.postValue(false)
                    // The pair holds the current outlet and the full outlet list. A null current
                    // outlet is treated as a missing address, even if the list is not empty.
                    val outletData = result.data as Pair<Outlet?, List<Outlet>>
                    if (outletData.first != null) {
                        outlets.postValue(outletData.second)
                        selectedOutlet.postValue(outletData.first)
                        addressError.postValue(false)
                    } else {
                        outlets.postValue(null)
                        selectedOutlet.postValue(null)
                        addressError.postValue(false)
                        reportError("Current address value is null in Orderinformation fetchOutletDetails function, throwing exception", TechnicalException(TechnicalErrorType.MISSING_ADDRESS))
                    }
                }

                is Failure<*> -> {
                    loading.postValue(false)
                    outlets.postValue(null)
                    selectedOutlet.postValue(null)
                    // Only a failed fetch marks addressError as true, and it passes the
                    // repository's own exception on.
                    addressError.postValue(true)
                    reportError("Current address value is null in Orderinformation fetchOutletDetails function, throwing exception", result.failure as FCException)
                }
            }
        }
    }

    companion object
}
