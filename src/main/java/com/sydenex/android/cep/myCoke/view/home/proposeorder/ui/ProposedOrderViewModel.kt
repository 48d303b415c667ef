/*
 * Drives a multi-step proposed-order flow. It loads product consumption data for the resolved
 * outlet, and also recent past orders when the label is "New". It then walks the user through
 * inventory days, inventory stock and review steps, or through a single no-consumption step when
 * no product has consumption. Each step's UI state is cached when the user leaves it, so moving
 * back and forward restores earlier input, and the review step derives proposed quantities from
 * the cached days and stock states. Results reach the UI through LiveData, mostly posted from IO
 * coroutines, and the reviewed items end up either written into a cleared virtual cart or merged
 * into it, with progress reported through proposeOrderState.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.myCoke.model.OrderedItem
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.PastOrder
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.FetchPastOrder
import com.sydenex.android.cep.myCoke.model.datamodels.FetchProductData
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.uimodels.PastOrderedDate
import com.sydenex.android.cep.myCoke.model.uimodels.ProposedOrderData
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.cart.GetCartRepository
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository
import com.sydenex.android.cep.myCoke.view.home.order.ClearCartState
import com.sydenex.android.cep.myCoke.view.home.proposeorder.data.ProposedOrderRepository
import com.sydenex.android.cep.thirsty.view.est.common.LocaleManager
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt

/**
 * Holds the wizard state for one screen. Steps are identified by integer keys that are looked up
 * in currentSteps, so every navigation method depends on which step map is active.
 */
class ProposedOrderViewModel(
    private val proposedOrderRepository: ProposedOrderRepository,
    private val virtualCartRepository: VirtualCartRepository,
    val getCartRepository: GetCartRepository,
) : ViewModel() {

    companion object

    val localeManager = LocaleManager()
    /**
     * Holds the screen state of the current step and starts as Loading. Navigation replaces it,
     * while updateQuantity and syncQuantities change the items inside it in place.
     */
    private val _orderUiState = MutableLiveData<OrderUiState>(OrderUiState.Loading)
    val orderUiState: LiveData<OrderUiState>
        get() = _orderUiState
    /**
     * Refilled with the delivered and shipped status strings only when fetchProductsList runs with
     * "New", and then sent as the order-status filter of the past-order request.
     */
    val statusFilters = arrayListOf<String>()
    private val _proposeOrderState = MutableLiveData<ProposeOrderState>(ProposeOrderState.InitialState)
    val proposeOrderState: LiveData<ProposeOrderState>
        get() = _proposeOrderState
    /**
     * Holds the sum of item quantities on the review step. It is updated when the review step is
     * entered, when a quantity is edited there, and when quantities are synced.
     */
    private val _totalQuantity = MutableLiveData(0)
    val totalQuantity: LiveData<Int>
        get() = _totalQuantity
    var analyticsLabel = MutableLiveData<String?>(null)
    var shareButtonText = MutableLiveData<String?>(null)
    var viewPastOrderText = MutableLiveData<String?>(null)
    /**
     * The three texts are, in order, add-to-cart, reset and next, all taken from the config; after
     * a failed config load all three are null.
     */
    var ctaTexts = MutableLiveData<Triple<String?, String?, String?>>(Triple(null, null, null))
    /**
     * Pairs a step key with its Step descriptor. The key is what currentStep reads, so posting
     * here decides where goToStep and refreshStepState continue from.
     */
    private val _stepState = MutableLiveData<Pair<Int, Step>>()
    val stepState: LiveData<Pair<Int, Step>>
        get() = _stepState

    /**
     * Set only after a product fetch: the products when some have consumption, and an empty list
     * on no consumption, null data or failure. It is the source that goToStep and buildUiState map
     * into stock items.
     */
    private val products = MutableLiveData<List<Product>>()

    /**
     * Starts empty and changes only on the "New" path: past orders on success, an empty list on
     * failure.
     */
    private val pastOrders = MutableLiveData<List<PastOrder>>(emptyList())
    /**
     * Sent as lastOrderCount, which caps how many past orders are requested.
     */
    private val pastOrderLimit = 6
    /**
     * Sent as openOrders in the past-order request.
     */
    private var pastOrdersEnabled = false
    val outlet = AddressRepository.getInstance().currentOutlet

    /**
     * Only review-step items with a positive quantity, for example quantities 0, 3 and 2 give two
     * items; in any other state the result is empty.
     */
    val orderedItems: List<ProposedOrderData>
        get() {
            val state = _orderUiState.value
            return if (state is OrderUiState.ReviewOrderUiState) {
                state.items.filter { it.quantity > 0 }
            } else {
                emptyList()
            }
        }

    /**
     * Keys must run consecutively because goToStep advances from key n to n+1, here 1 to 2 to 3.
     */
    private val defaultSteps: Map<Int, StepperStep> = mapOf(
        1 to StepperStep.InventoryDays,
        2 to StepperStep.InventoryStock,
        3 to StepperStep.ReviewOrder
    )

    /**
     * Counts the steps in the active flow, 3 normally and 1 in the no-consumption flow. The
     * navigation methods compare the current key with it to skip caching the last step, so the
     * review state (key 3) is never stored by them and is rebuilt each time it is entered.
     */
    private val stepCount: Int
        get() = currentSteps.size

    private val _noConsumptionFlag = MutableLiveData(false)
    val noConsumptionFlag: LiveData<Boolean>
        get() = _noConsumptionFlag
    private var currentSteps: Map<Int, StepperStep> = defaultSteps
    /**
     * Has only key 5, which fetchProductsList and showNoConsumptionStep use once this map is
     * active.
     */
    private var noConsumptionSteps: Map<Int, StepperStep> = mapOf(
        5 to StepperStep.NoConsumptionData
    )
    /**
     * Maps each step key to the state last left there. Entries are written on leaving a step or
     * through saveUiState, and they take priority over freshly built states, so user edits survive
     * moving back and forth.
     */
    private val uiStateByStep: MutableMap<Int, OrderUiState?> = mutableMapOf()

    /**
     * Falls back to 1 when no step has been posted yet.
     */
    private val currentStep: Int
        get() = _stepState.value?.first ?: 1

    /**
     * Moves to the given step, or to the next key when step is null. It caches the state being
     * left, then builds the target state according to the kind of step.
     */
    private fun goToStep(step: Int? = null) {
        val current = currentStep
        val pastOrdersList = pastOrders.value

        if (current != stepCount) {
            saveUiState(current, _orderUiState.value)
        }

        // For example, current key 1 with no argument targets 2. The target must be a key of
        // currentSteps, otherwise getValue throws NoSuchElementException.
        val targetStep = step ?: (current + 1)
        val nextStep = currentSteps.getValue(targetStep)
        if (nextStep == StepperStep.InventoryStock) {
            // The mapping is computed every time, but a cached stock state takes priority, so
            // quantities already entered on this step are kept.
            val mappedOrders = products.value?.let { mapToProposedOrders(it, pastOrdersList) }
            LogUtil.i("proposed order data after mapping $mappedOrders, ${products.value?.size}")
            val nextState = getUiState(targetStep) ?: OrderUiState.InventoryStockUiState(
                mappedOrders ?: emptyList()
            )
            _stepState.postValue(targetStep to createStep(targetStep, buttonEnable = true))
            _orderUiState.postValue(nextState)
        } else if (nextStep == StepperStep.ReviewOrder) {
            // If step 1 was never cached, default days values are used for the stock horizon.
            val daysState = getUiState(1) as? OrderUiState.InventoryDaysUiState
                ?: OrderUiState.InventoryDaysUiState()

            val mappedOrders = products.value?.let { mapToProposedOrders(it, pastOrdersList) }

            // The step just before the review step (2 for review key 3) supplies the stock
            // entries, or freshly mapped products when nothing was cached.
            val inventoryState = (getUiState(targetStep - 1) as? OrderUiState.InventoryStockUiState)
                ?: OrderUiState.InventoryStockUiState(mappedOrders ?: emptyList())

            // Each stock item gets a proposed quantity over orderFrequency + inventoryStockDays
            // days. For example, 7 + 3 = 10 days with an average of 2.5 and 4 in stock gives a
            // target of 25 and a proposal of 21.
            val reviewState = getUiState(targetStep) ?: OrderUiState.ReviewOrderUiState(
                inventoryState.items.map {
                    ProposedOrderData(
                        item = it,
                        proposedOrderQuantity = calculateOrderQuantity(
                            it.consumptionAverage,
                            it.quantity,
                            daysState.orderFrequency + daysState.inventoryStockDays
                        ),
                        pastOrders = it.pastOrders,
                        analyticsLabel = analyticsLabel.value
                    )
                }
            )

            // The next button is enabled only when the review quantities add up to more than 0. A
            // cached state of another type leaves it enabled.
            val hasOrder = if (reviewState is OrderUiState.ReviewOrderUiState) {
                val total = sumQuantity(reviewState.items)
                _totalQuantity.postValue(total)
                total > 0
            } else {
                true
            }

            _stepState.postValue(targetStep to createStep(targetStep, buttonEnable = hasOrder))
            _orderUiState.postValue(reviewState)
        } else {
            _stepState.postValue(targetStep to createStep(targetStep))
            _orderUiState.postValue(
                getUiState(targetStep)
                    ?: OrderUiState.StepNoDataFound()
            )
        }
    }

    private fun getUiState(step: Int): OrderUiState? = uiStateByStep[step]

    /**
     * Used when moving back. Unlike goToStep it never builds a review state, so the review step,
     * the no-consumption step and unknown keys all give StepNoDataFound.
     */
    fun buildUiState(currentStep: Int): OrderUiState {
        return when (currentSteps[currentStep]) {
            StepperStep.InventoryStock -> {
                val mappedOrders = products.value?.let {
                    mapToProposedOrders(it, pastOrders.value)
                }

                getUiState(currentStep)
                    ?: OrderUiState.InventoryStockUiState(
                        mappedOrders ?: emptyList()
                    )
            }

            StepperStep.InventoryDays -> {
                getUiState(currentStep)
                    ?: OrderUiState.InventoryDaysUiState()
            }

            else -> {
                OrderUiState.StepNoDataFound()
            }
        }
    }

    /**
     * When the given outlet's external id differs from the external id of the address stored in
     * preferences (a missing one counts as ""), it looks up the outlet for the stored id;
     * otherwise it returns the given outlet. For example, outlet "A" with stored address "B"
     * returns the outlet found for "B", which may be null.
     */
    private fun resolveOutlet(outlet: Outlet?): Outlet? {
        if (outlet?.ids?.external != (AppPreferences.getInstance().currentAddress?.external ?: "")) {
            val selectedOutletId = AppPreferences.getInstance().currentAddress?.external ?: ""
            return AddressRepository.getInstance().findOutletByExternalNumber(selectedOutletId)
        }
        return outlet
    }

    // Runs the clear-cart request on IO and resumes with its outcome
    private suspend fun clearCart(outlet: Outlet): ClearCartState = suspendCoroutine { clearCartState ->
        viewModelScope.launch(Dispatchers.IO) {
            // On success, the outlet is carried into Available together with the response data, so
            // the caller knows which outlet was cleared.
            when (val response = getCartRepository.clearCart(outlet)) {
                is Success -> clearCartState.resume(
                    ClearCartState.Available(
                        response.data,
                        outlet
                    )
                )

                is Failure -> clearCartState.resume(ClearCartState.Error(response.failure))
            }
        }
    }

    /**
     * Loads the screen texts on IO; on failure it posts null for every text.
     */
    fun fetchConfigData() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = proposedOrderRepository.loadBasicmyCokeConfig()
            when (response) {
                is Success -> {
                    val config = response.data
                    shareButtonText.postValue(config.proposedOrderText?.shareButtonText)
                    viewPastOrderText.postValue(config.proposedOrderText?.viewPastOrderText)
                    ctaTexts.postValue(
                        Triple(
                            config.proposedOrderText?.addToCart,
                            config.proposedOrderText?.reset_text,
                            config.proposedOrderText?.nextText
                        )
                    )
                }

                is Failure -> {
                    val error = response.failure
                    shareButtonText.postValue(null)
                    viewPastOrderText.postValue(null)
                    ctaTexts.postValue(Triple(null, null, null))
                }
            }
        }
    }

    /**
     * Stores the label with setValue, so it must be called on the main thread. If an outlet
     * resolves, it starts the product request on IO and, for "New", fetches past orders alongside
     * it. With no outlet, nothing is posted.
     */
    fun fetchProductsList(analyticsLabelValue: String?) {
        LogUtil.i("fetch data for analytics label $analyticsLabelValue")
        analyticsLabel.value = analyticsLabelValue

        val currentOutlet = resolveOutlet(AddressRepository.getInstance().currentOutlet.value)
        val isCacheEnabled = true
        // Caching is fixed on, so the cache-control value always comes from the enabled setting.
        val cacheControl = AppUtility.getCacheControl(isCacheEnabled)

        currentOutlet?.let {
            viewModelScope.launch(Dispatchers.IO) {

                // Started with async so the product request runs at the same time as the
                // past-order request below.
                val result = async {
                    val fetchProductData = FetchProductData(it.ids?.external, it.bpNumber, it.ids?.displayNumber)
                    proposedOrderRepository.getAmlProductResult(fetchProductData, cacheControl)
                }

                if (analyticsLabelValue == "New") {
                    statusFilters.apply {
                        clear()
                        add(OrderStatusModel.getLocalizedString(R.string.input_type_order_is_delivered))
                        add(OrderStatusModel.getLocalizedString(R.string.input_type_status_shipped))
                    }
                    val pastOrderResult = async {
                        val fetchPastOrderRequest =
                            FetchPastOrder(
                                externalOutletNumber = it.ids?.external?.takeIf { it.isNotBlank() },
                                outletNumber = it.ids?.displayNumber?.takeIf { it?.isNotBlank() == true },
                                lastOrderCount = pastOrderLimit,
                                headerAlone = false,
                                openOrders = pastOrdersEnabled,
                                isPastOrders = true,
                                deliveryStartDate = null,
                                deliveryEndDate = null,
                                orderStatus = if (statusFilters.isNotEmpty()) statusFilters else null,
                                offset = 0
                            )
                        val bpNumber = it.bpNumber ?: ""
                        proposedOrderRepository.getPastOrder(fetchPastOrderRequest, bpNumber)
                    }

                    // Past orders are awaited and posted before the product result is handled.
                    val pastOrderResponse = pastOrderResult.await()
                    // A Success with null data leaves pastOrders unchanged, while a Failure resets
                    // it to empty.
                    if (pastOrderResponse is Success) {
                        pastOrderResponse.data?.let {
                            LogUtil.i("past orders Result data: ${it}")
                            pastOrders.postValue(it.pastOrders.map { order -> PastOrder(order) })
                        }
                    } else if (pastOrderResponse is Failure) {
                        pastOrders.postValue(emptyList())
                    }

                }

                val productResult = result.await()
                if (productResult is Success) {
                    val data = productResult.data
                    data?.let { products ->
                        if (hasConsumption(products)) {
                            setNoConsumptionFlow(false)
                            _stepState.postValue(1 to createStep(1, buttonEnable = true))
                            this@ProposedOrderViewModel.products.postValue(products)
                            _orderUiState.postValue(OrderUiState.InventoryDaysUiState())
                        } else {
                            setNoConsumptionFlow(true)
                            showNoConsumptionStep()
                            _orderUiState.postValue(OrderUiState.NoConsumptionData)
                            this@ProposedOrderViewModel.products.postValue(emptyList())
                        }
                    } ?: run {
                        // A successful response with null data is treated as a generic business
                        // error and leads to the retry step.
                        _orderUiState.postValue(OrderUiState.Error(BusinessException(BusinessErrorType.GENERIC)))
                        showRetryButton()
                        this@ProposedOrderViewModel.products.postValue(emptyList())
                    }

                } else if (productResult is Failure) {
                    val error = productResult.failure
                    _orderUiState.postValue(OrderUiState.Error(error))
                    // A deactivated user gets the error state but no retry step.
                    if (error.errorType != BusinessErrorType.DEACTIVATED_USER_TYPE) {
                        showRetryButton()
                    }
                    this@ProposedOrderViewModel.products.postValue(emptyList())
                }
            }
        }
    }

    /**
     * Computes the target stock as consumption × days. A positive target below 0.99 becomes 1, so
     * even tiny consumption proposes a unit; otherwise the target is rounded. Current inventory is
     * subtracted and the result floored at 0. For example, 0.05 × 10 = 0.5 gives 1; 1.26 × 10 =
     * 12.6 rounds to 13, which gives 8 with 5 in stock and 0 with 20 in stock.
     */
    fun calculateOrderQuantity(consumption: Double, currentInventory: Int, stockDays: Int): Int {
        val targetStock = consumption * stockDays
        val quantity = if (targetStock > 0 && targetStock < 0.99) 1 else targetStock.roundToInt()
        return if (quantity - currentInventory > 0) (quantity - currentInventory) else 0
    }

    /**
     * An empty list sums to 0.
     */
    fun sumQuantity(items: List<ProposedOrderData>): Int {
        return items.fold(0) { total, it -> total + it.quantity }
    }

    /**
     * True if at least one product has a positive consumption average; an empty list gives false.
     */
    private fun hasConsumption(items: List<Product>): Boolean {
        if (items.isEmpty()) return false
        return items.any { it.consumptionAverage > 0 }
    }

    /**
     * Works in two passes. The first sums past-order amounts per article code and per formatted
     * order and delivery date pair, skipping orders that lack either date. The second gives each
     * product one entry per order date seen in any order, so all products share the same date
     * columns.
     */
    private fun mapToProposedOrders(
        products: List<Product>,
        pastOrders: List<PastOrder>?
    ): List<ProposedOrderData> {
        val pastOrderMap = mutableMapOf<String?, MutableList<PastOrderedDate>>()
        val uniqueDeliveryDates = mutableSetOf<String>()
        // mutableSetOf keeps insertion order, so dates appear in the order they are first met.
        val sortedOrderDates = mutableSetOf<String>()


        pastOrders?.forEach { order ->
            order.items.forEach { item ->
                val skuId = item.articleCode
                val unformattedDeliveryDate = order.getDeliveryDate()
                val unformattedOrderDate = order.getOrderDate()
                // Dates are compared as locale-formatted strings, so two orders that format to the
                // same day fall into the same entry.
                val deliveryDate = unformattedDeliveryDate?.let { Constants.getLocaleDateFormat().format(it) }
                val orderDate = unformattedOrderDate?.let { Constants.getLocaleDateFormat().format(it) }

                if (deliveryDate != null && orderDate != null) {
                    uniqueDeliveryDates.add(deliveryDate)
                    sortedOrderDates.add(orderDate)
                    val qty = item.amount
                    val dateList = pastOrderMap.getOrPut(skuId) { mutableListOf() }

                    val existingEntry = dateList.find {
                        it.deliveryDate == deliveryDate && it.orderDate == orderDate
                    }

                    // Repeated lines for the same date pair are added together, for example 3 + 3
                    // of one SKU becomes a single entry of 6; a null existing quantity stays null.
                    if (existingEntry != null) {
                        existingEntry.orderedQty = existingEntry.orderedQty?.plus(qty)
                    } else {
                        dateList.add(
                            PastOrderedDate(
                                deliveryDate = deliveryDate,
                                orderDate = orderDate,
                                orderedQty = qty
                            )
                        )
                    }
                }
            }
        }

        LogUtil.i("pastOrder data $pastOrderMap")
        return products.map { product ->
            val existingDates = pastOrderMap[product.sku]?.toList() ?: emptyList()

            // For example, with order dates D1 and D2 and a product ordered 4 times only in D2,
            // the result is D1:0 and D2:4.
            val fullOrderDates = sortedOrderDates.map { orderDate ->
                val existingMatch = existingDates.find { it.orderDate == orderDate }
                PastOrderedDate(
                    deliveryDate = orderDate,
                    orderDate = orderDate,
                    orderedQty = existingMatch?.orderedQty ?: 0
                )
            }

            ProposedOrderData(
                imageURL = product.image,
                productDesc = product.name,
                barcode = product.barcode,
                sku = product.sku,
                consumptionAverage = product.consumptionAverage,
                pastOrders = fullOrderDates,
                analyticsLabel = analyticsLabel.value ?: ""
            )
        }
    }

    /**
     * On step 1 it only raises noConsumptionFlag and stays put. Otherwise it caches the current
     * state (except on the last step) and shows the previous step through buildUiState, so going
     * back from review restores the cached stock step.
     */
    fun goBackStep(currentStep: Int) {
        if (currentStep == 1) {
            _noConsumptionFlag.postValue(true)
            return
        }
        val previousStep = currentStep - 1

        if (currentStep != stepCount) {
            saveUiState(currentStep, _orderUiState.value)
        }

        _stepState.postValue(previousStep to createStep(previousStep))
        _orderUiState.postValue(buildUiState(previousStep))
    }

    /**
     * Builds the button and title for a step key, which must exist in currentSteps. InventoryStock
     * always gets an enabled button, the other kinds follow buttonEnable, and every button
     * advances with goToStep().
     */
    private fun createStep(currentStep: Int, buttonEnable: Boolean = true): Step {
        val stepValue = currentSteps.getValue(currentStep)

        return when (stepValue) {
            StepperStep.InventoryDays -> {
                Step(
                    isEnable = buttonEnable,
                    buttonTextResourceId = 1,
                    titleTextResourceId = R.string.proposed_order_title,
                    onclick = { goToStep() }
                )
            }

            StepperStep.InventoryStock -> {
                Step(
                    isEnable = true,
                    buttonTextResourceId = 2,
                    titleTextResourceId = R.string.step2_header_title,
                    onclick = { goToStep() }
                )
            }

            StepperStep.ReviewOrder -> {
                Step(
                    isEnable = buttonEnable,
                    buttonTextResourceId = 3,
                    titleTextResourceId = R.string.review_order_title,
                    onclick = { goToStep() }
                )
            }

            StepperStep.NoConsumptionData -> {
                Step(
                    isEnable = buttonEnable,
                    buttonTextResourceId = 4,
                    titleTextResourceId = R.string.proposed_order_title,
                    onclick = { goToStep() }
                )
            }
        }
    }

    private fun showNoConsumptionStep() {
        // Requires noConsumptionSteps to be active, since key 5 exists only there.
        _stepState.postValue(5 to createStep(5, true))
    }

    /**
     * Does nothing unless the review step is showing. It sets every item's quantity to its
     * proposed quantity in place, posts a new review state built from copies of the items, and
     * then recomputes the button and the total.
     */
    fun syncQuantities() {
        (_orderUiState.value as? OrderUiState.ReviewOrderUiState)?.let { reviewState ->

            reviewState.items.forEach {
                it.quantity = it.proposedOrderQuantity
            }

            _orderUiState.postValue(
                OrderUiState.ReviewOrderUiState(
                    reviewState.items.map { it.copy() }
                )
            )

            refreshStepState()
            val total = reviewState.items.sumOf { it.quantity }
            _totalQuantity.postValue(total)
        }
    }

    /**
     * Returns the order state to InitialState, posting from an IO coroutine.
     */
    fun resetOrderState() {
        viewModelScope.launch(Dispatchers.IO) {
            _proposeOrderState.postValue(ProposeOrderState.InitialState)
        }
    }

    /**
     * Switching the map also changes stepCount and which keys createStep and goToStep accept.
     */
    private fun setNoConsumptionFlow(isNoConsumptionFlow: Boolean) {
        currentSteps = if (isNoConsumptionFlow) {
            noConsumptionSteps
        } else {
            defaultSteps
        }
    }

    fun showLoader() {
        viewModelScope.launch(Dispatchers.IO) {
            _proposeOrderState.postValue(ProposeOrderState.Loading)
        }
    }

    /**
     * Storing null makes getUiState miss, so the next visit to that step builds a fresh state.
     */
    fun saveUiState(step: Int, state: OrderUiState?) {
        uiStateByStep[step] = state
    }

    /**
     * Changes the matching item in place without posting a new screen state. On the stock step
     * that is all it does; the edited value is read later when the review step is built. On the
     * review step it also reposts the total and the button state, even when no item matches the
     * SKU. Other states are ignored.
     */
    fun updateQuantity(sku: String, quantity: Int) {
        when (val state = _orderUiState.value) {
            is OrderUiState.InventoryStockUiState -> {
                val item = state.items.find { it.sku == sku }
                item?.quantity = quantity
            }

            is OrderUiState.ReviewOrderUiState -> {

                val item = state.items.find { it.sku == sku }
                item?.quantity = quantity

                _totalQuantity.postValue(sumQuantity(state.items))

                refreshStepState()
            }

            else -> Unit
        }
    }

    /**
     * Recomputes whether the current step's button is enabled. Days are valid only when the state
     * exists, neither invalid flag is set and both values are above 0; the review step needs some
     * quantity above 0; the stock step is always enabled; other steps are left as they are.
     */
    fun refreshStepState() {
        val step = currentStep
        when (currentSteps.getValue(step)) {

            StepperStep.InventoryDays -> {
                val state = orderUiState.value as? OrderUiState.InventoryDaysUiState

                val isValid =
                    state != null &&
                            !state.isInventoryStockDaysInvalid &&
                            !state.isOrderFrequencyInvalid &&
                            state.orderFrequency > 0 &&
                            state.inventoryStockDays > 0

                _stepState.postValue(step to createStep(step, isValid))
            }

            StepperStep.InventoryStock -> {
                _stepState.postValue(step to createStep(step, true))
            }

            StepperStep.ReviewOrder -> {
                val reviewState = orderUiState.value as? OrderUiState.ReviewOrderUiState
                val items = reviewState?.items ?: emptyList()

                val hasOrder = items.any { it.quantity > 0 }

                _stepState.postValue(step to createStep(step, hasOrder))
            }

            else -> Unit
        }
    }

    /**
     * With isOnlyInsert, every item is converted to a cart model with fixed default fields, saved
     * to the virtual cart, and success is posted. Otherwise the items are merged through
     * ShoppingCartSyncManager, but only when the list is not empty, and only then is success
     * posted.
     */
    fun addOrMergeItemTOCart(list: List<ProposedOrderData>, isOnlyInsert: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if(isOnlyInsert) {
                // Insert items only in the virtual cart
                val cartItems = list.map {
                    ShoppingCartProductListModel(
                        sku = it.sku,
                        name = it.productDesc,
                        quantity = it.quantity,
                        status = 1,
                        parentItem = "",
                        easyOrderKey = "",
                        easyOrderValue = "",
                        injectedItemQty = 0,
                        isEditableItem = 0,
                    )
                }
                virtualCartRepository.saveItems(cartItems)
                _proposeOrderState.postValue(ProposeOrderState.ClearCartSuccess(true))
            } else {
                // Merge items into the virtual cart
                if (list.isNotEmpty()) {
                    val orderedItems = list.map { OrderedItem(it) }
                    ShoppingCartSyncManager.addToVirtualCart(orderedItems)
                    _proposeOrderState.postValue(ProposeOrderState.ClearCartSuccess(true))
                }
            }
        }
    }

    /**
     * Posts Loading, then clears the server cart for the resolved outlet. After a successful clear
     * it empties the local cart and inserts the given items; after a failed clear it posts the
     * error.
     */
    fun clearCurrentCartItems(list: List<ProposedOrderData>) {
        _proposeOrderState.postValue(ProposeOrderState.Loading)
        val currentOutlet = resolveOutlet(AddressRepository.getInstance().currentOutlet.value)

        currentOutlet?.let {
            viewModelScope.launch(Dispatchers.IO) {
                val clearCartState = clearCart(it)
                if (clearCartState is ClearCartState.Available) {
                    // runBlocking makes the local clear finish before the insert below starts, so
                    // the new items are not wiped out.
                    runBlocking { ShoppingCartSyncManager.clearCart() }
                    if (list.isNotEmpty()) {
                        addOrMergeItemTOCart(list, isOnlyInsert = true)
                    }
                } else if (clearCartState is ClearCartState.Error) {
                    _proposeOrderState.postValue(ProposeOrderState.Error(clearCartState.exception))
                }
            }

        } ?: run {
            _proposeOrderState.postValue(
                ProposeOrderState.Error(TechnicalException(TechnicalErrorType.GENERIC))
            )
        }
    }

    /**
     * Replaces step 1's descriptor with an error-flow retry button. It is built directly, not
     * through createStep, so it does not depend on which step map is active.
     */
    private fun showRetryButton() {
        _stepState.postValue(
            1 to Step(
                isEnable = true,
                buttonTextResourceId = R.string.tryAgain,
                titleTextResourceId = R.string.proposed_order_title,
                isErrorFlow = true,
                onclick = { goToStep() }
            )
        )
    }
}
