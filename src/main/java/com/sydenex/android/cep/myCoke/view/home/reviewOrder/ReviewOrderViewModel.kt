/*
 * Backs the review-order screen: it loads the current outlet, its products and a simulated cart,
 * then publishes an address, line items, totals, payment text and errors through LiveData and a
 * StateFlow. The main chain runs fetchOutletDetails, then applyDeliveryAddress, then a product
 * fetch, then loadSimulatedOrder, which posts totals, starts checkoutOrder and ends in
 * buildItemsList. A separate submitOrder builds an OrderDetail from the same selected outlet,
 * delivery notes, delivery date and payment and sends it through CreateOrderOperation. All
 * checkout and submit failures pass through handleCheckoutError, which turns JSON error bodies
 * into readable exceptions. Load failures go through postErrorWithNavigation.
 */
package com.sydenex.android.cep.myCoke.view.home.reviewOrder

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.TokenManager
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.base.provider.qualtrics.QualtricsManager
import com.sydenex.android.cep.myCoke.extensions.toDecimalPoint
import com.sydenex.android.cep.myCoke.extensions.toDecimalComma
import com.sydenex.android.cep.myCoke.model.CreateOrder
import com.sydenex.android.cep.myCoke.model.OrderDetail
import com.sydenex.android.cep.myCoke.model.OrderPayment
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.SimulateOrder
import com.sydenex.android.cep.myCoke.model.datamodels.ErrorMessage
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.SimulateOrderIngress
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.restapi.CheckoutErrorResponse
import com.sydenex.android.cep.myCoke.model.restapi.InnerCheckoutError
import com.sydenex.android.cep.myCoke.model.restapi.PaymentErrorResponse
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.cart.CartRepository
import com.sydenex.android.cep.myCoke.provider.orders.CreateOrderCheckOutOperationRestAPI
import com.sydenex.android.cep.myCoke.provider.orders.CreateOrderOperation
import com.sydenex.android.cep.myCoke.provider.orders.SimulateOrderType
import com.sydenex.android.cep.myCoke.provider.products.ProductDataRepository
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator.ProductNameComparator
import com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfoItemModel
import com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfoModel
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.cep.myCoke.view.home.cart.model.ShoppingCartRepository
import com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.SubmitOrderModel
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkEngine
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Receives the shopping-cart repository used for config, cached cart and simulation, and the
 * product repository used to fetch the outlet's products.
 */
class ReviewOrderViewModel(
    application: Application,
    private val shoppingCartRepository: ShoppingCartRepository,
    val productRepository: ProductDataRepository
) : AndroidViewModel(application) {
    /**
     * Cache age limit in seconds, taken from the application's session timeout and compared in
     * isCacheStale against the time since the last cart sync.
     */
    private val cacheValidityWindow = (application as ApplicationEx).sessionTimeoutSeconds
    private val _selectedOutlet = MutableLiveData<Outlet?>()
    val selectedOutlet: LiveData<Outlet?>
        get() = _selectedOutlet
    /**
     * Posted by submitOrder on success as a pair whose first element is always an empty string and
     * whose second is the created order.
     */
    val createOrderResult = MutableLiveData<Pair<String, CreateOrder>>()
    /**
     * Holds a string resource id, not text, and setPickupCanister switches it between the positive
     * and negative labels.
     */
    var pickupCanisterLabel: MutableLiveData<Int> = MutableLiveData(R.string.review_order_pickup_canister_negative)
    private var pickupCanister = false
    var poNumberInput: MutableLiveData<String> = MutableLiveData("")
    var orderNoteInput: MutableLiveData<String> = MutableLiveData("")
    var deliveryNotes: MutableLiveData<String?> = MutableLiveData("")
    var selectedPayment = MutableLiveData<OrderPayment?>()
    /**
     * Formats the selected payment's expiration month and year into the
     * review_order_expiration_date template, and falls back to 0 and 0 when no payment is
     * selected.
     */
    val paymentLabel: LiveData<String> = selectedPayment.map { formatExpirationDate(it) }
    /**
     * Set only by applyDeliveryAddress. It must be non-null before checkoutOrder or submitOrder
     * can build an order, and isCacheStale compares it with the repository's stored date.
     */
    var deliveryDate: Date? = null
        private set
    /**
     * When it holds exactly two dates, checkoutOrder sends both as a range instead of the single
     * deliveryDate.
     */
    private var deliveryDateRange: ArrayList<Date> = ArrayList()
    /**
     * Builds the payment line: card type plus account number for credit cards, account number for
     * e-checks, the payment's own description otherwise, and an empty string when nothing is
     * selected.
     */
    val paymentDescription: LiveData<String> = selectedPayment.map {
        it?.let { payment ->
            when (payment.type) {
                OrderPayment.PaymentType.CREDIT_CARD -> application.getString(R.string.order_detail_cred_card_ending,
                    payment.cardType, payment.accountNumber)

                OrderPayment.PaymentType.ECHECK -> application.getString(R.string.order_detail_echeck_ending, payment.accountNumber)

                else -> payment.description
            }
        } ?: ""
    }

    var addressText = MutableLiveData("")
    val loaderVisible: MutableLiveData<Boolean?> = MutableLiveData(true)
    /**
     * The first element is the error to show and the second tells the screen whether to navigate
     * to orders. It starts as (null, false) so observers see no error at first.
     */
    val errorAndNavigate = MutableLiveData<Pair<FCException?, Boolean>>(Pair(null, false))
    val errorLive = MutableLiveData<FCException?>(null)
    val errorMessageLive = MutableLiveData<ErrorMessage?>(null)
    var submitOrderModelLive = MutableLiveData<SubmitOrderModel>()
    val productsInfoLive = MutableLiveData<ProductsInfoModel>()
    private var poNumber: String = ""
    /**
     * Becomes true in buildItemsList only when the outlet's persona contains
     * Constants.fsOrderingLabel and the loaded products info has a minimum order charge.
     */
    private val fsOrderingFlow = MutableStateFlow(false)
    val fsOrderingState: StateFlow<Boolean> = fsOrderingFlow
    private var errorMessage: ErrorMessage? = null
    private var accountName: String = ""
    private var storeNumber: String = ""
    /**
     * Mirrors the current outlet's parcelDelivery flag and stays null when applyDeliveryAddress
     * gets no outlet.
     */
    private val parcelDelivery = MutableLiveData<Boolean?>(false)
    val parcelDeliveryLive: LiveData<Boolean?> = parcelDelivery
    /**
     * Holds the minimum order quantity from config. loadBasicConfig forces it to 0 when the
     * customer-class flag is set or the config call fails.
     */
    val minOrderQtyLive = MutableLiveData(0)
    var creditReviewMessage = MutableLiveData("")
    var nativeRatingEnabled = MutableLiveData(false)

    /**
     * Uses the device default locale, so number formatting in the template follows the user's
     * settings.
     */
    private fun formatExpirationDate(payment: OrderPayment?) = String.format(
        Locale.getDefault(), getApplication<Application>().getString(R.string.review_order_expiration_date),
        payment?.expirationMonth ?: 0, payment?.expirationYear ?: 0
    )

    /**
     * Builds a multi-line address. For example, street "1 Main St", city "Springfield", state "IL"
     * and zip "62701" give "1 Main St\nSpringfield, IL 62701". Street, state and zip are appended
     * only when present, but the city and its comma are always appended.
     */
    private fun buildAddressText(currentAddress: Outlet?) {
        val addressText = StringBuilder()
        currentAddress?.streetAddress?.let { addressText.append("$it\n") }
        addressText.append(currentAddress?.city + ", ")
        currentAddress?.state?.let { addressText.append("$it ") }
        currentAddress?.zip?.let { addressText.append(it) }
        this.addressText.postValue(addressText.toString())
    }

    // Checkout logic
    fun checkoutOrder() {
        // Runs on the main dispatcher and checks the selected outlet, delivery notes, delivery
        // date and payment in that order. The first missing one is logged through
        // handleCheckoutError with the default generic exception, and the coroutine stops there.
        // The loader is shown first so the screen stays blocked until the REST callback or an
        // error path reports back.
        viewModelScope.launch {
            loaderVisible.postValue(true)
            val currentOutlet = _selectedOutlet.value
            if (currentOutlet == null) {
                handleCheckoutError("Thereisnoselectedaddress")
                return@launch
            }
            // Notes default to an empty string, so this branch runs only if something has set
            // deliveryNotes to null.
            val notes = deliveryNotes.value ?: run {
                handleCheckoutError("Deliverynotesisunavailable")
                return@launch
            }
            val date = deliveryDate ?: run {
                handleCheckoutError("Dateisnotavailable")
                return@launch
            }
            val payment = selectedPayment.value ?: run {
                handleCheckoutError("OrderPaymentmethodisnotavailable")
                return@launch
            }

            val orderDetail = OrderDetail(
                currentOutlet, date, notes, pickupCanister,
                poNumber, payment, deliveryDateRange
            )

            // For a two-date range, each date is formatted with Constants.getIsoDateFormat() and
            // the two are joined with "#". Any other range size sends only the single delivery
            // date.
            val dateString = if (deliveryDateRange.size == 2) {
                Constants.getIsoDateFormat().format(deliveryDateRange[0]) + "#" + Constants.getIsoDateFormat().format(deliveryDateRange[1])
            } else {
                Constants.getIsoDateFormat().format(date)
            }

            // Passes the outlet, date string, canister flag, notes, PO number and payment taken
            // from the OrderDetail just built. The result lambda runs whenever call() reports
            // back, and a Success only hides the loader.
            CreateOrderCheckOutOperationRestAPI(
                RestAPIAuthenticator(TokenManager.getInstance()), NetworkEngine.getInstance(),
                orderDetail.outlet, dateString, "", orderDetail.pickupCO2Canister,
                orderDetail.deliveryNotes, orderDetail.poNumber, false,
                orderDetail.payment
            ) { result ->
                when (result) {
                    is Success -> {
                        loaderVisible.postValue(false)
                    }
                    is Failure -> {
                        loaderVisible.postValue(false)
                        val error = result.failure
                        if (error is TechnicalException) {
                            val errorBody = error.description
                            // A technical failure whose description mentions PAYMENT_ERROR, in any
                            // case, is rewrapped with the PAYMENT_ERROR type. This lets
                            // handleCheckoutError take its payment branch and parse the body for a
                            // message.
                            if (errorBody.contains("PAYMENT_ERROR", ignoreCase = true)) {
                                handleCheckoutError("Payment Error", TechnicalException(TechnicalErrorType.PAYMENT_ERROR, error.description))
                            } else {
                                handleCheckoutError(exception = error)
                            }
                        } else {
                            handleCheckoutError(exception = error)
                        }
                    }
                }
            }.call()
        }
    }

    // Simulate and load order
    private fun loadSimulatedOrder(outlet: Outlet, products: List<Product>, deliveryDate: Date?) {
        // Runs on the IO dispatcher. It first reads the cached cart and falls back to a remote
        // simulation when the cache is stale or empty. A missing delivery date becomes the current
        // date, and products are keyed by sku for the simulation request.
        viewModelScope.launch(Dispatchers.IO) {
            val cartResponse = shoppingCartRepository.fetchCart()
            val cachedSimulateOrder = (cartResponse as? Success)?.data
            val lastSyncTime = shoppingCartRepository.getLastSyncTime()
            // A null last-sync time counts as 0, so the elapsed time is measured from the epoch
            // and normally exceeds the window, which forces a remote fetch.
            val result = if (isCacheStale(lastSyncTime ?: 0L) || cachedSimulateOrder == null) {
                shoppingCartRepository.getSimulateOrderResponseFromRemote(
                    outlet,
                    deliveryDate ?: Date(),
                    emptyList(),
                    SimulateOrderType.SIMULATECART,
                    products.associateBy { it.sku },
                    true
                )
            } else {
                cartResponse
            }
            if (result is Success) {
                val simulateOrderResponse = result.data
                // An empty or null item list is treated as an error rather than as an empty order,
                // and it routes to postErrorWithNavigation with the default business exception.
                if (simulateOrderResponse != null && !simulateOrderResponse.items.isNullOrEmpty()) {
                    LogUtil.i("Simulate order items list size is ${simulateOrderResponse.items.size}, starting to load products")
                    // The total item count adds up the quantities, so items with quantities 2 and
                    // 3 give 5 rather than 2.
                    submitOrderModelLive.postValue(
                        SubmitOrderModel(
                            totalItems = simulateOrderResponse.items.sumOf { it.quantity },
                            totalAmount = simulateOrderResponse.total.toDecimalComma()
                        )
                    )
                    // Starts the checkout call before the item list is built. checkoutOrder
                    // launches its own coroutine, so it does not wait for buildItemsList.
                    checkoutOrder()
                    buildItemsList(products, simulateOrderResponse, outlet)
                } else {
                    val errorMsg = "Simulate order items list is empty in loadOrderListData, throwing exception"
                    postErrorWithNavigation(errorMsg)
                }
            } else {
                // Any result that is not Success is cast to Failure here, and its exception is
                // forwarded without navigating to orders.
                val failure = (result as Failure<FCException>).failure
                postErrorWithNavigation("SimulateOrderOperation Failed with: $failure", failure)
            }
        }
    }

    /**
     * Reports the cache as stale when the current deliveryDate differs from the one the cart
     * repository holds, or when AppUtility.secondsBetween gives at least cacheValidityWindow. For
     * example, with a window of 1800, an elapsed time of 2000 seconds triggers a refetch even if
     * the dates match.
     */
    private suspend fun isCacheStale(
        lastStoredTime: Long
    ): Boolean = suspendCoroutine { continuation ->
        val secondsDifference = AppUtility.secondsBetween(
            System.currentTimeMillis(),
            lastStoredTime
        )
        // Uses equals on Date, so two dates are the same only when their millisecond values match
        // exactly, not just their calendar day.
        val isDeliveryDateSame = deliveryDate == shoppingCartRepository.getDeliveryDate()
        continuation.resume(
            !isDeliveryDateSame ||
                    secondsDifference >= cacheValidityWindow || !isDeliveryDateSame
        )
    }

    /**
     * Loads remote config on the IO dispatcher and posts the native-rating flag, the minimum order
     * quantity and the credit review message. On failure the quantity becomes 0 and the message
     * becomes empty, while the rating flag keeps its false default.
     */
    fun loadBasicConfig(isCustomerClass22: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            shoppingCartRepository.getConfig().let {
                when (it) {
                    is Success -> {
                        nativeRatingEnabled.postValue(it.data.native_rating_feature ?: false)
                        // Customers with the class-22 flag always get 0 as their minimum quantity,
                        // whatever the config says.
                        if (!isCustomerClass22)
                            minOrderQtyLive.postValue(it.data.min_order_qty)
                        else
                            minOrderQtyLive.postValue(0)

                        LogUtil.i("Createreviewset${it.data.credit_review_message}")
                        creditReviewMessage.postValue(it.data.credit_review_message)
                    }
                    is Failure -> {
                        minOrderQtyLive.postValue(0)
                        creditReviewMessage.postValue("")
                    }
                }
            }
        }
    }

    /**
     * Stores the delivery date and address-derived fields before any network call, so that later
     * checkout and cache checks see them. It then loads products for a non-null outlet and errors
     * out with navigation when the outlet is null.
     */
    private fun applyDeliveryAddress(deliveryDate: Date?, currentAddress: Outlet?) {
        this@ReviewOrderViewModel.deliveryDate = deliveryDate
        buildAddressText(currentAddress)
        this@ReviewOrderViewModel.accountName = currentAddress?.accountName ?: ""
        this@ReviewOrderViewModel.storeNumber = currentAddress?.storeNumber ?: ""
        this@ReviewOrderViewModel.parcelDelivery.postValue(currentAddress?.parcelDelivery)
        if (currentAddress != null) {
            viewModelScope.launch(Dispatchers.IO) {
                // A Success with null data does nothing at all, so the loader stays visible and no
                // error is posted.
                when (val result = productRepository.getFetchProductResult(currentAddress)) {
                    is Success -> {
                        result.data?.let { products ->
                            LogUtil.i("Result: ${products.size}")
                            loadSimulatedOrder(currentAddress, products, deliveryDate)
                        }
                    }

                    is Failure -> {
                        LogUtil.i("GetAml Operation Failed with: ${result.failure}")
                        // A failed product fetch is posted with navigation set to false.
                        errorAndNavigate.postValue(Pair(result.failure, false))
                    }
                }
            }
        } else {
            val errorMsg = "Current address outlet number is null in loadOrderListData function, throwing exception"
            postErrorWithNavigation(errorMsg)
        }
    }

    /**
     * After a successful order, clears the shared cart and reloads it for the outlet on the IO
     * dispatcher, so the cart screens start fresh.
     */
    private fun onOrderSubmitSuccess(outlet: Outlet) {
        viewModelScope.launch(Dispatchers.IO){
            ShoppingCartSyncManager.clearCart()
            CartRepository.getInstance().loadCart(outlet)
        }
    }

    // Submit Order
    fun submitOrder() {
        // Performs the same four checks as checkoutOrder, with the same early returns, before it
        // builds an OrderDetail. Here the order goes through CreateOrderOperation on a new thread,
        // and the listener callbacks post to LiveData because of that.
        viewModelScope.launch {
            loaderVisible.postValue(true)
            val currentOutlet = _selectedOutlet.value
            if (currentOutlet == null) {
                handleCheckoutError("Thereisnoselectedaddress")
                return@launch
            }

            val notes = deliveryNotes.value ?: run {
                handleCheckoutError("Deliverynotesisunavailable")
                return@launch
            }

            val date = deliveryDate ?: run {
                handleCheckoutError("Dateisnotavailable")
                return@launch
            }

            val payment = selectedPayment.value ?: run {
                handleCheckoutError("OrderPaymentmethodisnotavailable")
                return@launch
            }

            val orderDetail = OrderDetail(
                currentOutlet, date, notes,
                pickupCanister, poNumber, payment, deliveryDateRange
            )

            CreateOrderOperation(orderDetail, object : Listener<CreateOrder>() {
                override fun onSuccess(result: CreateOrder) {
                    loaderVisible.postValue(false)
                    // The created order is posted before the cart is cleared, so observers get the
                    // result even while the cart reload is still running.
                    createOrderResult.postValue(Pair("", result))
                    viewModelScope.launch(Dispatchers.IO) {
                        QualtricsManager.getInstance().trackScreenAppear("order_confirmation")
                    }
                    onOrderSubmitSuccess(currentOutlet)
                }

                // The loader is not hidden here. handleCheckoutError only publishes errors, so
                // hiding the loader is left to the screen's error handling.
                override fun onError(exception: FCException) {
                    if (exception is TechnicalException) {
                        val description = exception.description
                        // A technical error whose description contains CHECKOUT_CONFLICT, in any
                        // case, is retyped so that handleCheckoutError parses the nested conflict
                        // message from the body.
                        val isConflict = description.contains("CHECKOUT_CONFLICT", ignoreCase = true)
                        if (isConflict) {
                            handleCheckoutError("Checkout Conflict", TechnicalException(TechnicalErrorType.CHECKOUT_CONFLICT, exception.description))
                            return
                        }
                    }
                    handleCheckoutError(exception = exception)
                }
            }).executeInNewThread()
        }
    }

    /**
     * Lets the screen show or hide the loader. It uses postValue, so the change may reach
     * observers after this call returns.
     */
    fun updateLoaderValue(isVisible: Boolean) {
        viewModelScope.launch {
            loaderVisible.postValue(isVisible)
        }
    }

    /**
     * Joins the simulated order items to products by sku and drops any order item that has no
     * matching product. It sorts the result by product name, posts it together with the simulation
     * totals and then sets the ordering flag on the main thread.
     */
    private suspend fun buildItemsList(
        products: List<Product>, simulateOrder: SimulateOrder, outlet: Outlet
    ) {
        val productList = products.associateBy { it.sku }
        val orderItemProduct = ArrayList<ProductsInfoItemModel>()
        simulateOrder.items.forEach { orderItem ->
            productList[orderItem.sku]?.let { product ->
                orderItemProduct.add(ProductsInfoItemModel(orderItem, product))
            }
        }
        // The sort puts items in the order ProductNameComparator defines, not in the order
        // returned by the simulation.
        orderItemProduct.sortWith(ProductNameComparator())
        productsInfoLive.postValue(ProductsInfoModel(orderItemProduct, simulateOrder))
        val isFSOrdering = outlet.customerPersona?.contains(Constants.fsOrderingLabel)
        // Writes the flow value on the main dispatcher, so collectors see it on the same thread
        // that handles the other UI updates.
        withContext(Dispatchers.Main) {
            fsOrderingFlow.value = isFSOrdering == true && productsInfoLive.value?.hasMinimumOrderCharge == true
        }
        // This is the normal point where the loading chain hides the loader after a successful
        // load.
        loaderVisible.postValue(false)
    }

    /**
     * Entry point of the loading chain. It shows the loader, requires a logged-in user, fetches
     * the bottler outlets and hands the first outlet of the result, together with the delivery
     * date, to applyDeliveryAddress.
     */
    fun fetchOutletDetails(deliveryDate: Date) {
        viewModelScope.launch(Dispatchers.IO) {
            this@ReviewOrderViewModel.loaderVisible.postValue(true)
            // A missing logged-in user clears the outlet and posts an error that navigates to
            // orders, without any network call.
            val isLoggedIn = AppPreferences.getInstance().loggedUser
            if (isLoggedIn == null) {
                _selectedOutlet.postValue(null)
                postErrorWithNavigation(
                    "Current address outlet API failed to UnAuth User, throwing exception",
                    isNavigateToOrder = true
                )
                return@launch
            }
            when (val result =
                AddressRepository.getInstance().getBottlerOutlets()
            ) {
                is Success -> {
                    // Only the first element of the result pair is used. A null there posts
                    // MISSING_ADDRESS without navigating to orders.
                    val currentOutletRes = result.data.first
                    if (currentOutletRes != null) {
                        _selectedOutlet.postValue(currentOutletRes)
                        applyDeliveryAddress(deliveryDate, currentOutletRes)
                    } else {
                        val errorMsg =
                            "Current address outlet API returned with null value, throwing exception"
                        _selectedOutlet.postValue(null)
                        postErrorWithNavigation(
                            errorMsg,
                            TechnicalException(TechnicalErrorType.MISSING_ADDRESS)
                        )
                    }
                }
                is Failure -> {
                    val errorMsg = "Current address outlet API failed to fetch details, throwing exception"
                    _selectedOutlet.postValue(null)
                    // Unlike the null-outlet case, a failed fetch asks the screen to navigate to
                    // orders.
                    postErrorWithNavigation(
                        errorMsg,
                        result.failure, isNavigateToOrder = true
                    )
                }
            }
        }
    }

    /**
     * Sends the finished order to FullStory. Each amount is a formatted string from
     * productsInfoLive that goes through toDecimalPoint and then parseDoubleSafe. It reads
     * LiveData values directly, so call it after the products info and submit model have been
     * delivered.
     */
    fun recordFullStoryOrder(orderID: String) {
        FullStoryManager.getSharedInstance().logPurchaseOrder(
            deliveryCharge = AppUtility.parseDoubleSafe(productsInfoLive.value?.deliveryCharges?.toDecimalPoint()),
            paymentType = paymentDescription.value.toString(),
            shippingCharge = AppUtility.parseDoubleSafe(productsInfoLive.value?.deliveryCharges?.toDecimalPoint()),
            subTotal = AppUtility.parseDoubleSafe(productsInfoLive.value?.subtotal?.toDecimalPoint()),
            tax = AppUtility.parseDoubleSafe(productsInfoLive.value?.taxDeposits?.toDecimalPoint()),
            total = AppUtility.parseDoubleSafe(productsInfoLive.value?.total?.toDecimalPoint()),
            webOrderId = orderID,
            totalDiscount = AppUtility.parseDoubleSafe(productsInfoLive.value?.formattedYouSaved?.toDecimalPoint()),
            outletACN = _selectedOutlet.value?.ids?.external.toString(),
            orderType = "Freestyle",
            orderQuantity = submitOrderModelLive.value?.totalItems ?: 0,
            minimumOrderCharge = (productsInfoLive.value?.hasMinimumOrderCharge ?: false),
            proposedOrder = AppPreferences.getInstance().isProposedOrder,
            mobileOrder = true
        )
    }

    /**
     * Logs the message and then sends the exception to exactly one output. Duplicate-PO errors go
     * to errorMessageLive when parsed and to errorLive otherwise, deactivated users go to
     * errorAndNavigate without navigation, and everything else goes to errorLive, after JSON
     * parsing for checkout-conflict and payment errors.
     */
    private fun handleCheckoutError(
        logErrorMessage: String? = null,
        exception: FCException = TechnicalException(TechnicalErrorType.GENERIC)
    ){
        LogUtil.e(logErrorMessage)
        val isTechnicalException =
            exception is TechnicalException
        // The description is expected to be a JSON body with an errors list. Only the first
        // entry's code and detail are used.
        val isDuplicatePoNumberError =
            isTechnicalException && exception.errorType == TechnicalErrorType.DUPLICATE_PO_NUMBER
        if (isDuplicatePoNumberError) {
            try {
                // The parsed ErrorMessage is stored in the field errorMessage, which the null
                // check below reads. If parsing fails, the field is reset to null so that an older
                // message is not shown.
                errorMessage = Gson().fromJson(
                    exception.description,
                    SimulateOrderIngress::class.java
                ).run {
                    ErrorMessage(
                        errorCode = this.errors?.firstOrNull()?.errorCode ?: "",
                        responseStatus = this.errors?.firstOrNull()?.errorDetail ?: "",
                        responseStatusMessage = listOf(this.errors?.firstOrNull()?.errorDetail ?: "")
                    )
                }
            } catch (e: JsonSyntaxException) {
                LogUtil.e("Error parsing content of support screen from firebase")
                errorMessage = null
            }
            // Falls back to errorLive with the raw exception when no ErrorMessage could be built.
            errorMessage?.let { errorMessageLive.postValue(it) } ?: let { errorLive.postValue(exception) }
        } else {
            val isCheckoutConflictError = isTechnicalException &&
                    exception.errorType == TechnicalErrorType.CHECKOUT_CONFLICT
            if (isCheckoutConflictError) {
                // Shown when the body parses but has no nested detail or nested message.
                var friendlyMessage: String? = "Something went wrong during checkout. Please try again."
                var directException: JsonSyntaxException? = null
                try {
                    val checkoutErrorResponse = Gson().fromJson(
                        exception.description,
                        CheckoutErrorResponse::class.java
                    )
                    // The first outer error's errorDetail is itself a JSON array in string form,
                    // so it is parsed again as InnerCheckoutError entries and the first entry's
                    // message is taken.
                    val outerError = checkoutErrorResponse.errors?.firstOrNull()
                    val rawDetail = outerError?.errorDetail
                    if (rawDetail != null) {
                        try {
                            // Failures of this inner parse are only logged, so the default
                            // friendly message is kept.
                            friendlyMessage = Gson().fromJson(rawDetail, Array<InnerCheckoutError>::class.java)
                                .firstOrNull()?.message ?: friendlyMessage
                        } catch (innerEx: JsonSyntaxException) {
                            LogUtil.e("Error parsing inner checkout conflict: ${innerEx.message}")
                        } catch (innerEx: Exception) {
                            LogUtil.e("Error parsing inner checkout conflict: ${innerEx.message}")
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    directException = e
                }
                // If the outer body could not be parsed, the original exception is posted
                // unchanged instead of a conflict with the default message.
                if (directException == null) {
                    errorLive.postValue(TechnicalException(TechnicalErrorType.CHECKOUT_CONFLICT, friendlyMessage))
                } else {
                    LogUtil.e("Error parsing checkout conflict response: ${directException.message}")
                    errorLive.postValue(exception)
                }
            } else {
                val isPaymentError = isTechnicalException &&
                        exception.errorType == TechnicalErrorType.PAYMENT_ERROR
                // Takes the first message from a PaymentErrorResponse body and falls back to a
                // generic retry text. A body that cannot be parsed posts the original exception.
                if (isPaymentError) {
                    try {
                        val paymentErrorResponse = Gson().fromJson(
                            exception.description,
                            PaymentErrorResponse::class.java
                        )
                        val errorMessage = paymentErrorResponse.errors?.firstOrNull()?.message
                            ?: "Payment failed. Please try again."
                        errorLive.postValue(TechnicalException(TechnicalErrorType.PAYMENT_ERROR, errorMessage))
                    } catch (e: JsonSyntaxException) {
                        LogUtil.e("Error parsing payment error response: ${e.message}")
                        errorLive.postValue(exception)
                    }
                } else if (exception.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE) {
                    errorAndNavigate.postValue(Pair(exception, false))
                } else {
                    errorLive.postValue(exception)
                }
            }
        }
    }
    /**
     * Logs the message and posts the exception, a generic business error by default, with the
     * navigation flag. Most load failures pass false, and only auth and outlet-fetch failures pass
     * true.
     */
    private fun postErrorWithNavigation(
        message: String, exception: FCException =
            BusinessException(BusinessErrorType.GENERIC),
        isNavigateToOrder: Boolean = false
    ) {
        LogUtil.e(message)
        errorAndNavigate.postValue(Pair(exception, isNavigateToOrder))
    }

    /**
     * Builds the "purchase" analytics event with one bundle per line item and adds the transaction
     * id, total, tax and shipping amounts as doubles, plus the external outlet id, USD and the
     * payment description. Missing products info gives an empty item list.
     */
    fun trackOrderConfirmation(transactionId: String) {
        val items = productsInfoLive.value?.items ?: ArrayList()
        val itemsBundle = buildAnalyticsItems(items)
        val params = Bundle()
        params.putParcelableArrayList("items", itemsBundle)
        val outletId = _selectedOutlet.value?.ids?.external ?: ""
        LogUtil.i("Sending outletId to track order confirmation with OutletIds.external $outletId")
        params.putString("transaction_id", transactionId)
        // The total, tax and shipping strings go through the same conversion as in
        // recordFullStoryOrder: toDecimalPoint, then parseDoubleSafe.
        params.putDouble("value", AppUtility.parseDoubleSafe(productsInfoLive.value?.total?.toDecimalPoint()))
        params.putDouble(
            "tax",
            AppUtility.parseDoubleSafe(productsInfoLive.value?.taxDeposits?.toDecimalPoint())
        )
        params.putDouble(
            "shipping",
            AppUtility.parseDoubleSafe(productsInfoLive.value?.deliveryCharges?.toDecimalPoint())
        )
        params.putString("outletID", outletId)
        params.putString("currency", "USD")
        params.putString("payment_method", "${paymentDescription.value}")
        Analytics.getInstance().trackEventBundle("purchase", params)
    }

    /**
     * Maps each line item to a Bundle with the standard Firebase item id, name, price and quantity
     * keys. The price comes from the formatted net price, converted and parsed like the order
     * totals.
     */
    private fun buildAnalyticsItems(orderItems: List<ProductsInfoItemModel>): java.util.ArrayList<Bundle> {
        val bundleItems = java.util.ArrayList<Bundle>()
        for (it in orderItems) {
            val bundleItem = Bundle()
            bundleItem.putString(FirebaseAnalytics.Param.ITEM_ID, it.sku)
            bundleItem.putString(FirebaseAnalytics.Param.ITEM_NAME, it.name)
            bundleItem.putDouble(
                FirebaseAnalytics.Param.PRICE,
                AppUtility.parseDoubleSafe(it.formattedNetPrice.toDecimalPoint())
            )
            bundleItem.putLong(FirebaseAnalytics.Param.QUANTITY, it.quantity.toLong())
            bundleItems.add(bundleItem)
        }
        return bundleItems
    }

    /**
     * Stores the caller's list itself, so later changes to that list also change the range used by
     * checkoutOrder and submitOrder.
     */
    fun setDeliveryDateRange(deliveryDateRange: ArrayList<Date>) {
        this.deliveryDateRange = deliveryDateRange
    }

    /**
     * Sets the value directly, so it must be called on the main thread. The flag goes into every
     * later OrderDetail.
     */
    fun setPickupCanister(value: Boolean) {
        pickupCanister = value
        pickupCanisterLabel.value = if (value) {
            R.string.review_order_pickup_canister_positive
        } else {
            R.string.review_order_pickup_canister_negative
        }
    }

    /**
     * The PO number used in the order comes only from setPoNumber. Neither accessor reads
     * poNumberInput.
     */
    fun getPoNumber(): String {
        return poNumber
    }

    fun setPoNumber(poNumber: String) {
        this.poNumber = poNumber
    }

    fun isNativeCheckoutEnabled(): Boolean {
        return true
    }
    companion object
}
