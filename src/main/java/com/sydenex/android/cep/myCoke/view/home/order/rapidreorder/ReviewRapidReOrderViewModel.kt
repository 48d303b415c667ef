/*
 * Drives the rapid reorder review: it loads a past order's status, the outlet's stored payments
 * and a cart price simulation, then places the order. With pastOrder already set, loadOrderData
 * starts a chain: loadOrderStatus posts order information and calls setupStoredPayments and
 * loadOrderListData. The simulation result comes back through AddOrderToCartListener into
 * buildProductsInfo, which clears the loading flag. orderDate, chosen during that chain, and
 * selectedPayment are later read by submitOrder, which calls createOrder. Failures go to three
 * channels, cartError, simulateError and orderError, mostly with postValue because they arrive on
 * worker threads.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableBoolean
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
import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.base.provider.qualtrics.QualtricsManager
import com.sydenex.android.cep.myCoke.extensions.toDecimalPoint
import com.sydenex.android.cep.myCoke.model.CreateOrder
import com.sydenex.android.cep.myCoke.provider.orders.CreateOrderOperation
import com.sydenex.android.cep.myCoke.provider.orders.SimulateOrderOperation
import com.sydenex.android.cep.myCoke.provider.orders.SimulateOrderType
import com.sydenex.android.cep.myCoke.provider.address.DeliveryDatesRepository
import com.sydenex.android.cep.myCoke.provider.products.ProductDataRepository
import com.sydenex.android.cep.myCoke.model.OrderItem
import com.sydenex.android.cep.myCoke.model.DeliveryDate
import com.sydenex.android.cep.myCoke.model.datamodels.DeliveryDateRequestForV2
import com.sydenex.android.cep.myCoke.model.OrderDetail
import com.sydenex.android.cep.myCoke.model.OrderDetails
import com.sydenex.android.cep.myCoke.model.OrderPayment
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.PastOrder
import com.sydenex.android.cep.myCoke.model.PaymentItemData
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.SimulateOrder
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.datamodels.UserData
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.cart.CartRepository
import com.sydenex.android.cep.myCoke.provider.cart.GetCartRepository
import com.sydenex.android.cep.myCoke.provider.orders.OrderStatusRepository
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator.ProductNameComparator
import com.sydenex.android.cep.myCoke.view.components.orderInformation.OrderInformationModel
import com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfoItemModel
import com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfoModel
import com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.orderDetails.OrderDetailsModel
import com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet.MyWalletRepository
import com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.SubmitOrderModel
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale

/**
 * MyWalletRepository comes in through the constructor for stored payments; the other repositories
 * are reached through their singletons.
 */
class ReviewRapidReOrderViewModel(
        application: Application,
        private val myWalletRepository: MyWalletRepository
    ) : AndroidViewModel(application) {

        /**
         * Must be set by the caller before loadOrderData; a null value posts a payment error
         * instead of loading.
         */
        var pastOrder: PastOrder? = null
        /**
         * Written by loadOrderListData from the selected delivery date and read by submitOrder.
         * Until that chain reaches it, it stays null, so an earlier submit reports that the date
         * is not available.
         */
        var orderDate: Date? = null
        /**
         * Used by clearCurrentCartItems to clear the outlet's cart.
         */
        private val cartRepository = GetCartRepository()
        /**
         * Current outlet from the shared AddressRepository; most methods read its value once and
         * stop with an error when it is null.
         */
        val outletLive: LiveData<Outlet?> =
            AddressRepository.getInstance().currentOutlet
        val cartUpdated = MutableLiveData<Boolean>()
        var addressText = MutableLiveData("")
        val createOrder = MutableLiveData<CreateOrder>()
        var isSubmitEnabled = MutableLiveData(false)
        var totalText = MutableLiveData("")
        var deliveryNotes = MutableLiveData("")
        val orderInformation = MutableLiveData<OrderInformationModel>()
        val orderInformationLive: LiveData<OrderInformationModel> = orderInformation
        val productsInfo = MutableLiveData<ProductsInfoModel>()
        val selectedPayment = MutableLiveData<OrderPayment>()
        var initialLoad = true
        /**
         * Backs both isLoading and isLoadingState. It is set at the start of loadOrderData,
         * submitOrder and clearCurrentCartItems. It is cleared by buildProductsInfo, the
         * createOrder callbacks, the clearCart branches that do not reload, and clearLoadingState.
         */
        private val loadingState = ObservableBoolean(false)
        /**
         * Receives status and stored-payment failures through postPaymentError and
         * setupStoredPayments; reset to null whenever stored payments are reloaded.
         */
        val cartError = MutableLiveData<FCException?>(null)
        val orderError = MutableLiveData<FCException?>(null)
        val simulateError = MutableLiveData<FCException?>(null)
        var submitOrderModel = MutableLiveData<SubmitOrderModel>()
        var specialInstructions: String = ""
        private val orderButtonEnabled = MutableLiveData(false)
        val orderButtonEnabledLive: LiveData<Boolean> = orderButtonEnabled
        var isExpanded = MutableLiveData(true)
        private val noStoredPayments = MutableLiveData(false)
        val noStoredPaymentsLive: LiveData<Boolean> = noStoredPayments
        private val isEmptyCart = MutableLiveData(false)
        val isEmptyCartLive: LiveData<Boolean> = isEmptyCart
        val showSnackbar = MutableLiveData<Boolean>()
        val orderDetailsList = MutableLiveData<List<OrderDetailsModel>>()
        /**
         * The first element lists names of unavailable items; the second tells whether to show the
         * discontinued message. clearSnackbarMessages posts an empty list with false.
         */
        val snackbarMessages = MutableLiveData<Pair<List<String>, Boolean>>()
        /**
         * Holds the expiration-date text from formatExpirationDate, while paymentMethodText holds
         * the card or e-check description. Both recompute whenever selectedPayment changes,
         * including when null is posted.
         */
        val paymentDescription: LiveData<String> = selectedPayment.map { paymentMethod ->
            formatExpirationDate(paymentMethod)
        }

        val paymentMethodText: LiveData<String> = selectedPayment.map { paymentMethod ->
            formatPaymentDescription(application, paymentMethod)
        }

        val isLoading: Boolean
            get() = loadingState.get()

        /**
         * Picks the text by payment type. A credit card fills the card string with card type and
         * account number, and an e-check fills the e-check string with the account number.
         * Anything else gives the payment's own description, or an empty string for a null
         * payment.
         */
        private fun formatPaymentDescription(
            application: Application,
            payment: OrderPayment?
        ): String {
            val paymentType = payment?.type
            return if (payment != null && paymentType == OrderPayment.PaymentType.CREDIT_CARD) {
                application.getString(
                    R.string.order_detail_cred_card_ending,
                    payment.cardType,
                    payment.accountNumber
                )
            } else if (payment != null && paymentType == OrderPayment.PaymentType.ECHECK) {
                application.getString(R.string.order_detail_echeck_ending, payment.accountNumber)
            } else {
                payment?.description ?: ""
            }
        }

        /**
         * Month and year are typed Any so the 0 fallback can go through the same format string;
         * for a null payment both slots get 0. Locale.getDefault() decides the number formatting.
         */
        private fun formatExpirationDate(payment: OrderPayment?): String {
            val month: Any = payment?.expirationMonth ?: 0
            val year: Any = payment?.expirationYear ?: 0
            val stringForm: String = getApplication<Application>().getString(
                R.string.review_order_expiration_date
            )
            return String.format(Locale.getDefault(), stringForm, month, year)
        }

        /**
         * Fetches the order's status details. On success it posts the order information, then
         * starts the stored-payment load and the cart simulation in that order. A null result or
         * an error goes to cartError. Missing ids are sent as empty strings.
         */
        fun loadOrderStatus(pastOrder: PastOrder?) {
            val orderId: String = pastOrder?.orderId ?: ""
            val orderRefId: String = pastOrder?.orderReferenceId ?: ""

            OrderStatusRepository.getInstance().fetchOrderStatus(
                orderId, orderRefId,
                object : Listener<OrderDetails>() {
                    override fun onError(exception: FCException) {
                        postPaymentError(
                            "Order Status Detail Failed with: " + exception + ".title",
                            exception
                        )
                    }

                    override fun onSuccess(results: OrderDetails?) {
                        LogUtil.i("Get order status details: $results")
                        if (results == null) return postPaymentError("Order Status Detail returned no results")
                        val orderInformationModel = OrderInformationModel(results)
                        orderInformation.postValue(orderInformationModel)
                        // The payment method named in the order details is passed on so
                        // selectPaymentMethod can preselect it.
                        setupStoredPayments(orderInformationModel.paymentMethod)
                        loadOrderListData(pastOrder)
                    }
                })
        }

        /**
         * Adds the past order's items to the outlet's cart and prices them (ADDTOCART) for the next
         * delivery date, which becomes the order date; AddOrderToCartListener takes the result.
         */
        private fun loadOrderListData(pastOrder: PastOrder?) {
            // Without an outlet, neither delivery dates nor products can be fetched, so the chain
            // stops with a simulate error.
            val outlet = outletLive.value ?: return postSimulateError("Current address is null in loadOrderListData")
            viewModelScope.launch(Dispatchers.IO) {
                val dates = DeliveryDatesRepository.getInstance()
                // A failed fetch yields a null list, which is handed to selectDeliveryDateFromList
                // as is.
                val fetched = dates.fetchDeliveryDates(DeliveryDateRequestForV2(outlet.bpNumber ?: ""))
                // orderDate is stored even when null, so a failed date lookup also blocks
                // submitOrder later.
                orderDate = dates.selectDeliveryDateFromList((fetched as? Success)?.data?.deliveryDates
                    ?.map { DeliveryDate(it.deliveryDate) })?.parsedDeliveryDate
                val products = ProductDataRepository.getInstance().getFetchProductResult(outlet)
                val date = orderDate
                // Both are needed: the operation prices the items for the date, and the listener
                // matches simulated items to products by sku.
                if (date == null || products !is Success) {
                    return@launch postSimulateError("No delivery date or products in loadOrderListData")
                }
                val listener = AddOrderToCartListener().also {
                    it.viewModel = this@ReviewRapidReOrderViewModel
                    // Keyed by sku; with duplicate skus, associateBy keeps the last product. The
                    // same map is also passed to the operation.
                    it.productsMap = products.data.associateBy { product -> product.sku }
                }
                val items = pastOrder?.items.orEmpty().map { OrderItem(it.articleCode, it.amount, it.image, it.description, it.trademark, "") }
                // The listener is declared for a nullable SimulateOrder, while the operation takes
                // Listener<SimulateOrder>. The cast is unchecked because generic types are erased
                // at runtime.
                @Suppress("UNCHECKED_CAST")
                SimulateOrderOperation(outlet, date, items, SimulateOrderType.ADDTOCART, listener.productsMap,
                    listener as Listener<SimulateOrder>).executeInNewThread()
            }
        }

        val isLoadingState: ObservableBoolean
            get() = loadingState

        /**
         * Entry point of the load chain; it sets the loading flag before the first request, so
         * isLoading reads true until buildProductsInfo clears it.
         */
        fun loadOrderData() {
            LogUtil.i("Load order data")
            pastOrder?.let {
                loadingState.set(true)
                loadOrderStatus(it)
            } ?: run {
                postPaymentError("Past Order is null")
            }
        }

        fun clearLoadingState() {
            loadingState.set(false)
        }

        /**
         * Defaults to a generic TechnicalException; callers that only need a log entry pass just
         * the message.
         */
        fun postSimulateError(
            logErrorMessage: String? = null,
            exception: FCException = TechnicalException(TechnicalErrorType.GENERIC)
        ) {
            LogUtil.e(logErrorMessage)
            simulateError.postValue(exception)
        }

        /**
         * Checks the outlet, delivery notes, order date and selected payment in that order, and
         * the first missing one decides the message posted to orderError. For example, with an
         * outlet but no orderDate, the message is that the date is not available. Delivery notes
         * start as an empty string, which passes the check.
         */
        fun submitOrder(isPickUpCanisters: Boolean) {
            val outlet = outletLive.value
            loadingState.set(true)

            outlet?.let {
                val deliveryNotesValue = deliveryNotes.value
                deliveryNotesValue?.let {
                    orderDate?.let { date ->
                        selectedPayment.value?.let { payment ->
                            // specialInstructions holds the PO number entered in the PO dialog.
                            createOrder(
                                OrderDetail(
                                    outlet,
                                    date,
                                    deliveryNotesValue,
                                    isPickUpCanisters,
                                    specialInstructions,
                                    payment
                                )
                            )
                        } ?: run {
                            postOrderError("Order Payment method is not available")
                        }
                    } ?: run {
                        postOrderError("Date is not available")
                    }
                } ?: run {
                    postOrderError("Delivery notes is unavailable")
                }
            } ?: run {
                postOrderError("There is no selected address")
            }

        }

        /**
         * Places the order on a worker thread. Success goes to createOrder (the activity then opens
         * the confirmation); an EMPTY_CART failure goes to isEmptyCartLive, whose observer
         * shows the empty-cart error; any other failure goes to orderError.
         */
        private fun createOrder(orderDetail: OrderDetail) {
            CreateOrderOperation(orderDetail, object : Listener<CreateOrder>() {
                override fun onSuccess(result: CreateOrder) {
                    LogUtil.i("Rapid reorder created: ${result.orderId}")
                    loadingState.set(false)
                    createOrder.postValue(result)
                }

                override fun onError(fcException: FCException) {
                    // Loading is cleared before branching, so both the empty-cart and the other
                    // failure paths end the loading state.
                    loadingState.set(false)
                    if (fcException.errorType == BusinessErrorType.EMPTY_CART) {
                        LogUtil.e("Rapid reorder not created: the cart is empty")
                        isEmptyCart.postValue(true)
                    } else {
                        postOrderError("CreateOrderOperation failed with: ${fcException.typeName}", fcException)
                    }
                }
            }).executeInNewThread()
        }

        /**
         * Counterpart of postSimulateError for submit failures. createOrder passes the real
         * exception; the checks in submitOrder use the generic default.
         */
        fun postOrderError(
            logErrorMessage: String? = null,
            exception: FCException = TechnicalException(TechnicalErrorType.GENERIC)
        ) {
            LogUtil.e(logErrorMessage)
            orderError.postValue(exception)
        }

        fun clearSnackbarMessages() {
            snackbarMessages.postValue(Pair(emptyList(), false))
        }


        /**
         * Builds a multi-line address: the street on its own line, then the city and a comma, then
         * the state and zip. A null street, state or zip is left out. For example, street 1 Main
         * St, city Atlanta, state GA and zip 30301 give 1 Main St, a line break, then Atlanta, GA
         * 30301.
         */
        fun updateAddressText(currentAddress: Outlet?) {
            val stringBuilder = StringBuilder()

            currentAddress?.streetAddress?.let {
                stringBuilder.append(it + "\n")
            }

            stringBuilder.append(currentAddress?.city + ", ")

            currentAddress?.state?.let {
                stringBuilder.append(it + " ")
            }

            currentAddress?.zip?.let {
                stringBuilder.append(it)
            }

            addressText.postValue(stringBuilder.toString())
        }

        fun setDeliveryNotes(value: String) {
            deliveryNotes.postValue(value)
        }

        /**
         * Chooses the payment to preselect in priority order. First comes an exact description
         * match, then cash and payment on delivery swapped for each other. Next is the payment
         * this outlet used before, looked up by id from AppPreferences, and last the first entry
         * in the list. With an empty list nothing matches and null is posted. If paymentMethod is
         * the cash text and the list holds only a payment-on-delivery entry, that entry is chosen.
         */
        fun selectPaymentMethod(
            paymentList: List<OrderPayment>,
            paymentMethod: String,
            externalOutletNumber: String
        ) {
            val paymentSelected = paymentList.firstOrNull { it.description == paymentMethod }
            val outletPreviousPayment =
                AppPreferences.getInstance().getOutletPayment(externalOutletNumber)
            val previousPayment = paymentList.firstOrNull { it.id == outletPreviousPayment }

            val cash = ApplicationEx.getInstance().applicationContext.getString(
                R.string.cash_on_delivery
            )
            val pod = ApplicationEx.getInstance().applicationContext.getString(
                R.string.payment_on_delivery
            )

            if (paymentSelected != null) {
                LogUtil.i("Selected payment option: ${paymentSelected.description}")
                selectedPayment.postValue(paymentSelected)
                return
            }
            if (paymentMethod == cash && paymentList.isNotEmpty()) {
                // Cash and payment on delivery stand in for each other when only the other one is offered
                paymentList.firstOrNull { it.description == pod }?.let {
                    selectedPayment.postValue(it)
                    return
                }
            }
            if (paymentMethod == pod && paymentList.isNotEmpty()) {
                paymentList.firstOrNull { it.description == cash }?.let {
                    selectedPayment.postValue(it)
                    return
                }
            }
            if (previousPayment != null) {
                LogUtil.i("Selected payment option: ${previousPayment.description}")
                selectedPayment.postValue(previousPayment)
            } else {
                LogUtil.i("Selected payment option is first one")
                selectedPayment.postValue(paymentList.firstOrNull())
            }
        }

        /**
         * Loads the outlet's stored payments on the IO dispatcher, turns each into an OrderPayment
         * and preselects one through selectPaymentMethod.
         */
        fun setupStoredPayments(paymentMethod: String) {
            LogUtil.i("Entering the setup Stored payment operations")
            // Clears an earlier error first, so a stale failure is not shown again while this
            // request runs.
            cartError.postValue(null)

            outletLive.value?.let { outlet ->
                viewModelScope.launch(Dispatchers.IO) {
                    val userData = UserData(outlet.ids.external, outlet.ids.displayNumber, outlet.bpNumber ?: "")

                    when (val result = myWalletRepository.requestPayment(userData)) {
                        is Success -> {
                            LogUtil.i("Successfully retrieved stored payments: $result")
                            // A Success with null data posts nothing, leaving selectedPayment and
                            // noStoredPayments unchanged.
                            result.data?.let { response ->
                                val promotion = response.data.customer.storedPayments.items
                                val paymentList = ArrayList<OrderPayment>()

                                for (item in promotion) {
                                    paymentList.add(OrderPayment(PaymentItemData(item)))
                                }

                                // Called even for an empty list, which posts a null selection
                                // before noStoredPayments is raised.
                                selectPaymentMethod(paymentList, paymentMethod, outlet.ids.external)

                                if (paymentList.isEmpty()) {
                                    noStoredPayments.postValue(true)
                                }
                            }
                        }
                        is Failure -> {
                            LogUtil.i("Could not retrieve Stored payments: ${result.failure}")
                            cartError.postValue(result.failure)
                        }
                    }
                }
            } ?: postPaymentError("Outlet Detail not available")
        }

        /**
         * Flips the current value; a null value is left as is. postValue applies the change later
         * on the main thread, so value still holds the old state right after the call.
         */
        fun toggleExpanded() {
            isExpanded.value?.let {
                isExpanded.postValue(!it)
            }
        }

        /**
         * Sends a purchase event with one bundle per product in productsInfo plus the order
         * totals. Each amount string goes through toDecimalPoint and parseDoubleSafe before
         * becoming a Double. Without productsInfo, the items list is empty. Currency is fixed to
         * USD.
         */
        fun trackPurchase(transactionId: String) {
            val outlet = outletLive.value
            val productsList = productsInfo.value?.items ?: ArrayList()
            val orderitems = buildAnalyticsItems(productsList)
            val orderParams = Bundle()

            orderParams.putParcelableArrayList("items", orderitems)
            val outletId = outlet?.ids?.external ?: ""
            LogUtil.i("Sending outletId to track order confirmation with OutletIds.external $outletId")
            orderParams.putString("transaction_id", transactionId)
            orderParams.putDouble("value", AppUtility.parseDoubleSafe(productsInfo.value?.total?.toDecimalPoint()))
            orderParams.putDouble("tax", AppUtility.parseDoubleSafe(productsInfo.value?.taxDeposits?.toDecimalPoint()))
            orderParams.putDouble("shipping", AppUtility.parseDoubleSafe(productsInfo.value?.deliveryCharges?.toDecimalPoint()))
            orderParams.putString("outletID", outletId)
            orderParams.putString("currency", "USD")
            // paymentMethodText is a mapped LiveData, so its value is kept current only while
            // something observes it.
            orderParams.putString("payment_method", paymentMethodText.value.toString())

            Analytics.getInstance().trackEventBundle("purchase", orderParams)
        }

        /**
         * Runs on the IO dispatcher; both values are read from outletLive at that moment and may
         * be null.
         */
        fun trackQualtrics() {
            viewModelScope.launch(Dispatchers.IO) {
                QualtricsManager.getInstance().trackOrderConfirmation(
                    outletLive.value?.bottlerName,
                    outletLive.value?.ids?.displayNumber
                )
            }
        }

        /**
         * Copies the delivery notes from the order. When an outlet is present, it shows the
         * order's own address if it has one, otherwise the address built from the outlet. A null
         * order changes nothing.
         */
        fun updateOrderInformation(order: OrderInformationModel?) {
            order?.let {
                deliveryNotes.postValue(order.deliveryNotes)
                outletLive.value?.let { outlet ->
                    val orderAddress = order.orderAddress
                    if (orderAddress.isEmpty()) {
                        updateAddressText(outlet)
                    } else {
                        addressText.postValue(orderAddress)
                    }
                }
            }
        }

        /**
         * Works on the IO dispatcher and posts the result. An empty list posts nothing, so earlier
         * messages stay. For example, item A available and regular plus item B unavailable give
         * the list with B's name, paired with false.
         */
        fun updateSnackbarMessageList(cartList: ArrayList<ProductsInfoItemModel>) {
            viewModelScope.launch(Dispatchers.IO) {
                cartList.takeIf { cartItems -> cartItems.isNotEmpty() }?.let { cartItems ->
                    val outOfStockNames = cartItems
                        .filter { !it.isProductAvailable }
                        .map { it.name }
                    // Set when any available item is not a regular item
                    val showDiscontinuedMessage = !cartItems
                        .filter { it.isProductAvailable }
                        .all { item -> item.isRegularItem }
                    snackbarMessages.postValue(Pair(outOfStockNames, showDiscontinuedMessage))
                }
            }
        }


        /**
         * Pairs every simulated item with its catalogue product by sku, dropping items with no
         * match. It then appends the unavailable entries of orderDetailsList, sorts all rows by
         * name and posts them with the simulation. It ends the load chain by clearing the loading
         * flag and refreshing the snackbar messages. For example, simulated skus X and Y with only
         * X in the map, plus one unavailable detail, give two rows.
         */
        fun buildProductsInfo(productsMap: Map<String, Product>, simulateOrder: SimulateOrder) {

            // This is where the relationship to products and simulate order are resolved
            val productsInfoArrayList: ArrayList<ProductsInfoItemModel> = arrayListOf()
            simulateOrder.items.forEach { simulatedItem ->
                productsMap[simulatedItem.sku]?.let { product ->
                    productsInfoArrayList.add(
                        ProductsInfoItemModel(
                            simulatedItem,
                            product
                        )
                    )
                }
            }

            // Nothing is appended while orderDetailsList has no value.
            orderDetailsList.value?.let { detailModelList ->
                detailModelList
                    .filterNot { it.isAvailable }
                    .forEach { detailModel ->
                        productsInfoArrayList.add(
                            ProductsInfoItemModel(
                                detailModel
                            )
                        )
                    }
            }

            productsInfoArrayList.sortWith(ProductNameComparator())
            productsInfo.postValue(ProductsInfoModel(productsInfoArrayList, simulateOrder))
            this.loadingState.set(false)
            updateSnackbarMessageList(productsInfoArrayList)
        }

        /**
         * Clears the outlet's cart on the IO dispatcher. On success with reloadApi, the whole load
         * chain runs again and keeps the loading flag set; without it, a snackbar is shown and
         * loading ends. CartRepository is marked empty in both success cases. On failure, the
         * snackbar is shown only when the call did not come from a back press.
         */
        fun clearCurrentCartItems(isBackPressed: Boolean, reloadApi: Boolean) {
            loadingState.set(true)

            val outlet = outletLive.value
            outlet?.let {
                viewModelScope.launch(Dispatchers.IO) {
                    when (val result = cartRepository.clearCart(outlet)) {
                        is Success -> {
                            if (!reloadApi) {
                                showSnackbar.postValue(true)
                                loadingState.set(false)
                            } else {
                                loadOrderData()
                            }
                            CartRepository.getInstance().setEmptyCart()
                        }
                        is Failure -> {
                            showSnackbar.postValue(!isBackPressed)
                            loadingState.set(false)
                        }
                    }
                }
            } ?: run {
                postPaymentError("Outlet not available")
            }
        }

        /**
         * Turns each product row into an analytics item bundle with id, name, net price as a
         * Double and quantity as a Long, keeping the input order.
         */
        fun buildAnalyticsItems(orderItems: List<ProductsInfoItemModel>): ArrayList<Bundle> {
            val arrayList = arrayListOf<Bundle>()
            orderItems.forEach {
                val bundle = Bundle()
                bundle.putString("item_id", it.sku)
                bundle.putString("item_name", it.name)
                bundle.putDouble(
                    "price",
                    AppUtility.parseDoubleSafe(it.formattedNetPrice.toDecimalPoint())
                )
                bundle.putLong("quantity", it.quantity.toLong())
                arrayList.add(bundle)
            }
            return arrayList
        }

        /**
         * Status and payment failures default to a generic BusinessException, unlike the technical
         * default of the other two error posters.
         */
        private fun postPaymentError(
            message: String,
            exception: FCException = BusinessException(BusinessErrorType.GENERIC)
        ) {
            LogUtil.e(message)
            cartError.postValue(exception)
        }
}
