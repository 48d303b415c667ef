/*
 * Simulates an order or updates the remote cart for one outlet and delivery date, and reports the
 * outcome to one listener. perform fetches the remote cart, and onCartDetails then picks a path by
 * orderType. simulateOrder sends line items to the simulate API on an IO coroutine, while
 * updateCart and sendCartUpdate send a cart update whose result goes to onUpdateResult. Root items
 * that the default branch sets aside in selectedItems are added to every success result through
 * toSimulateOrderItems. Simulation runs only when the basic config turns on the new simulate API;
 * otherwise the listener gets a GENERIC business error.
 */
package com.sydenex.android.cep.myCoke.provider.orders

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.provider.base.BaseOperation
import com.sydenex.android.cep.base.provider.base.TokenManager
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.extensions.removeLeadingMinus
import com.sydenex.android.cep.myCoke.model.OrderItem
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.SimulateOrder
import com.sydenex.android.cep.myCoke.model.SimulateOrderItem
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.BasicmyCokeConfig
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.GetCartUpdateRequestBody
import com.sydenex.android.cep.myCoke.model.datamodels.LineItem
import com.sydenex.android.cep.myCoke.model.datamodels.OrderItemUpdateRequestBody
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.datamodels.SimulateOrderRequest
import com.sydenex.android.cep.myCoke.model.datamodels.toGetCartUpdateV2RequestBody
import com.sydenex.android.cep.myCoke.model.restapi.GetCartV2
import com.sydenex.android.cep.myCoke.model.restapi.OrderItems
import com.sydenex.android.cep.myCoke.model.restapi.toOrderItems
import com.sydenex.android.cep.myCoke.provider.cart.CartRequest
import com.sydenex.android.cep.myCoke.provider.cart.CartResponse
import com.sydenex.android.cep.myCoke.provider.cart.CartUpdateRequest
import com.sydenex.android.cep.myCoke.provider.cart.GetBasicCartRestAPIOperation
import com.sydenex.android.cep.myCoke.provider.cart.GetCartUpdateRestAPIOperation
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.cep.myCoke.view.home.cart.SimulateOrderOperationsManager
import com.sydenex.android.networkingsdk.NetworkEngine
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * changes are the items the caller wants, compared with or merged into the remote cart depending
 * on orderType. When productsMap is non-null, the default branch uses its keys to decide which
 * skus are known.
 */
class SimulateOrderOperation(
    private val outlet: Outlet,
    private val deliveryDate: Date,
    private val changes: List<OrderItem>,
    private val orderType: SimulateOrderType = SimulateOrderType.SIMULATECART,
    private val productsMap: Map<String, Product>? = null,
    listener: Listener<SimulateOrder>
) : BaseOperation<SimulateOrder>(listener) {

    /**
     * Only the default branch of onCartDetails fills this list, with root cart items whose sku is
     * missing from a non-null productsMap. toSimulateOrderItems reads it, so these items appear in
     * both simulate and cart-update success results.
     */
    private val selectedItems: ArrayList<OrderItem> = arrayListOf()
    /**
     * This trace is stopped only in onUpdateResult. The cart-fetch trace in perform is a separate
     * local that shadows this name.
     */
    private val trace = APIMonitoring.getInstance().startTrace("GetCartUpdateOperation")
    private val operationsManager = SimulateOrderOperationsManager()

    override fun perform() {

        // This local trace is handed to onCartDetails, which stops it on success or failure.
        val trace = APIMonitoring.getInstance().startTrace("GetCartOperation")
        // The connection settings are set before NetworkEngine.getInstance() is fetched for the
        // request below.
        NetworkEngine.setConnectionSettings(AppUtility.buildConnectionSettings())
        GetBasicCartRestAPIOperation(
            RestAPIAuthenticator(TokenManager.getInstance()),
            NetworkEngine.getInstance(),
            CartRequest.GetCartV2Details(outlet.bpNumber ?: ""),
            { result -> onCartDetails(trace, result) }
        ).call()

    }

    /**
     * Picks the operation from orderType once the remote cart is known. An EMPTY_CART failure
     * comes back here as a cart without items, so every orderType also handles the empty case.
     */
    private fun onCartDetails(trace: Trace, result: APIResult<*, *>) {
        when (result) {
            is Success<*> -> {
                trace.stop()
                // The data is cast to CartResponse; only CartV2Details leads to further calls.
                when (val response = (result.data as CartResponse)) {
                    is CartResponse.CartV2Details -> {
                        // Each cart item gets an empty parentItem here. So the root-parent filters
                        // in the default branch see the same value for every item, and each item
                        // lands either in listing or in itemsList as a group.
                        val cartItems = response.cart.cartItems.map {
                            OrderItem(
                                it.sku,
                                it.quantity.toInt(),
                                "",
                                it.description,
                                "",
                                ""
                            )
                        }


                        when (orderType) {

                            SimulateOrderType.SIMULATECART -> {
                                // This branch simulates the caller's changes, not the remote cart
                                // contents. The cart is used only to skip simulation when it is
                                // empty.
                                if (cartItems.isEmpty()) {
                                    listener.onSuccess(SimulateOrder())
                                } else {
                                    simulateOrder("", changes)
                                }
                            }

                            SimulateOrderType.CLEARCART -> {
                                // updateCart sends every cart item with quantity 0. An empty cart
                                // gives an empty SimulateOrder with no request.
                                updateCart("", cartItems)
                            }

                            SimulateOrderType.UPDATECART, SimulateOrderType.ADDTOCART, SimulateOrderType.SYNC_CART -> {
                                // A sync without any difference to the remote cart ends here
                                if (orderType === SimulateOrderType.SYNC_CART) {
                                    // The caller's changes are checked against the cart items as
                                    // they are, with no filtering by parent.
                                    val cartItemsList = cartItems.map { OrderItem(it) }

                                    // Example: changes [A:2, B:1] and cart [A:2, B:3] have the
                                    // same size, but B:1 has no match with the same amount, so the
                                    // sync goes on.
                                    if (!isDifferent(
                                            changes,
                                            cartItemsList
                                        )
                                    ) {
                                        listener.onSuccess(
                                            SimulateOrder(
                                                statusFrag = "NO_DIFF"
                                            )
                                        )
                                        return
                                    }
                                }
                                // UPDATECART sends each root cart item with the amount of its
                                // positive, root-level change of the same sku, or 0 without one.
                                // The other types merge changes with the cart through
                                // buildUpdateItems.
                                val orderItems =
                                    if (orderType === SimulateOrderType.UPDATECART) matchCartItems(
                                        response.cart.cartItems.map { it.toOrderItems() })
                                    else buildUpdateItems(response.cart.cartItems.map { it.toOrderItems() })

                                // The list is empty when UPDATECART finds no root cart items, or
                                // when merging leaves no amount above 0. In that case the cart
                                // items are zeroed through updateCart.
                                if (orderItems.isEmpty())
                                    updateCart("", cartItems)
                                else
                                    simulateOrder("", orderItems)
                            }

                            else -> {
                                // Default branch for the remaining orderType values: it splits
                                // root items into known and unknown products before simulating.
                                val isEmpty = cartItems.isEmpty()

                                if (isEmpty) {
                                    listener.onSuccess(SimulateOrder())
                                } else {

                                    val localCartItems: ArrayList<OrderItem> = arrayListOf()
                                    val listing = cartItems.filter { !AppUtility.isRootParent(it.parentItem) }
                                    val itemsList = cartItems.filter { AppUtility.isRootParent(it.parentItem) }
                                    // Items missing from the known products are kept aside
                                    for (item: OrderItem in itemsList) {
                                        // With a null productsMap every root item counts as known
                                        // and none is set aside.
                                        if (productsMap != null && !productsMap.containsKey(item.articleCode)) {
                                            selectedItems.add(item)
                                        } else {
                                            localCartItems.add(item)
                                        }
                                    }
                                    // There are no known root items but some root items were
                                    // found, which means all of them were set aside. The whole
                                    // cart is then zeroed, and the success result carries the
                                    // set-aside items.
                                    if (localCartItems.isEmpty() && listing.size != cartItems.size) {
                                        // Zero the quantity of every cart item
                                        sendCartUpdate(
                                            GetCartUpdateRequestBody(
                                                externalOutletNumber = outlet.ids.external,
                                                outletID = outlet.ids.displayNumber,
                                                items = cartItems.map {
                                                    OrderItemUpdateRequestBody(
                                                        "",
                                                        it.articleCode,
                                                        0
                                                    )
                                                } as ArrayList<OrderItemUpdateRequestBody>,
                                                bpNumber = outlet.bpNumber ?: ""
                                            )
                                        )
                                    } else if (localCartItems.isEmpty() && listing.size == cartItems.size) {
                                        // Every item is non-root here, so the simulation is sent
                                        // with an empty line item list.
                                        simulateOrder("", localCartItems.map { OrderItem(it) })
                                    } else if (selectedItems.isEmpty()) {
                                        simulateOrder("", localCartItems.map { OrderItem(it) })
                                    } else {
                                        simulateOrder("", localCartItems.map { OrderItem(it) })
                                    }
                                }
                            }
                        }
                    }

                    is CartResponse.CartDetails -> {

                    }
                }
            }

            is Failure<*> -> {
                // The failure is cast to FCException to read its error type.
                trace.stop()
                trace.stop()

                // An empty cart is not reported as an error: it is handled as a cart without items
                if ((result.failure as FCException).errorType == BusinessErrorType.EMPTY_CART) {
                    // The call runs again with an empty synthetic cart. For example, SIMULATECART
                    // and CLEARCART then report an empty SimulateOrder, and SYNC_CART with
                    // non-empty changes simulates the positive changes.
                    onCartDetails(trace, Success(CartResponse.CartV2Details(GetCartV2("", "", emptyList(), null))))
                } else {
                    listener.onError(result.failure)
                }
            }
        }
    }

    /**
     * The trace is started and stopped at once, so it only records that a failure of this type
     * occurred.
     */
    private fun logFailure(exception: FCException) {
        val trace = FirebasePerformance
            .startTrace("SimulateOrder_Failed - " + exception.typeName)
        trace.start()
        trace.stop()
    }

    /**
     * Changes come first, then root cart items whose sku no change names, and only items with an
     * amount above 0 are kept. Example: changes [A:3, B:0] and cart roots [B:2, C:1] give [A:3,
     * C:1], so B is dropped.
     */
    private fun buildUpdateItems(cartItems: List<OrderItems>): List<OrderItem> {
        val itemsList = cartItems.filter { AppUtility.isRootParent(it.parentItem) }
        val orderItems = ArrayList(changes)
        val mapped = itemsList.filter { item ->
            changes.none { it.articleCode == item.sku }
        }.map {
            OrderItem(
                it.sku,
                it.quantity.toInt(),
                "",
                it.description,
                it.tradeMark,
                it.parentItem
            )
        }
        orderItems.addAll(mapped)
        return orderItems.filter { it.amount > 0 }
    }

    /**
     * Each item is sent with quantity 0, so the update removes the listed items from the remote
     * cart rather than setting new amounts.
     */
    fun updateCart(cartId: String, items: List<OrderItem>) {

        // Nothing is sent when the items are empty, and the listener gets an
        // empty SimulateOrder instead.
        if (items.isEmpty()) {
            listener.onSuccess(SimulateOrder())
        } else {
            sendCartUpdate(
                GetCartUpdateRequestBody(
                    externalOutletNumber = outlet.ids.external,
                    outletID = outlet.ids.displayNumber,
                    items = items.map {
                        OrderItemUpdateRequestBody(
                            "",
                            it.articleCode,
                            0
                        )
                    } as ArrayList<OrderItemUpdateRequestBody>,
                    bpNumber = outlet.bpNumber ?: ""
                )
            )
        }
    }


    /**
     * A null list maps to no line items.
     */
    private fun toLineItems(items: List<OrderItem>?) = items?.map { LineItem(it.articleCode, it.amount) } ?: listOf()

    /**
     * Each set-aside item becomes a SimulateOrderItem with its amount as quantity and no
     * easyOrderItem.
     */
    fun toSimulateOrderItems(): List<SimulateOrderItem> =
        selectedItems.mapNotNull {
            SimulateOrderItem(
                sku = it.articleCode,
                description = it.description,
                trademark = it.trademark,
                parentItem = it.parentItem,
                quantity = it.amount,
                easyOrderItem = null
            )
        }

    /**
     * EMPTY_CART is matched by id and not by instance. It is reported as an empty SimulateOrder
     * and not as an error.
     */
    private fun handleError(items: List<OrderItem>, exception: FCException) {
        if (exception is BusinessException && exception.errorType.id == BusinessErrorType.EMPTY_CART.id) {
            listener.onSuccess(SimulateOrder())
        } else {
            listener.onError(exception)
        }
    }

    /**
     * Lists of different sizes always count as different. For equal sizes, the result is true when
     * some item of list1 has no item in list2 with the same sku and amount. Duplicates are not
     * counted: [A:1, A:1] against [A:1, B:2] counts as equal.
     */
    private fun isDifferent(list1: List<OrderItem>, list2: List<OrderItem>) =
        if (list1.size != list2.size) true else list1.any { listItem ->
            list2.none { cartItem -> (cartItem.articleCode == listItem.articleCode && cartItem.amount == listItem.amount) }
        }

    private fun simulateOrder(cartId: String, items: List<OrderItem>) {

        // The flag is read fresh on every simulation, and reading it blocks the caller.
        if (isNewSimulateFlagOn()) {
            newSimulateCall(items, cartId)
        } else {
            listener.onError(BusinessException(BusinessErrorType.GENERIC))
        }
    }

    /**
     * runBlocking holds the calling thread until the config fetch ends on the IO dispatcher. A
     * failed fetch or a flag that is not exactly true counts as off.
     */
    private fun isNewSimulateFlagOn(): Boolean = runBlocking(Dispatchers.IO) {
        val result = operationsManager.getBasicConfig()

        return@runBlocking result is Success<*> && (result.data as BasicmyCokeConfig).is_new_simulate_api == true
    }

    /**
     * The result follows the cart's order, and the first matching change wins for each sku. A cart
     * item without a positive change (removed on the cart screen) is sent with quantity 0, so that
     * it leaves the cart.
     */
    private fun matchCartItems(cartItems: List<OrderItems>): List<OrderItem> {
        val itemsList = cartItems.filter { AppUtility.isRootParent(it.parentItem) }
        val orderItems = ArrayList<OrderItem>()

        itemsList.forEach { item ->
            val change = changes.firstOrNull { it.articleCode == item.sku && it.amount > 0 && AppUtility.isRootParent(it.parentItem) }
            // Example: cart roots [A:2, B:1] and changes [A:0, A:5, C:4] give [A:5, B:0]. A:0 is
            // passed over as not positive, and C is dropped because it is not in the cart.
            orderItems.add(change?.let { OrderItem(it) } ?: OrderItem(item.sku, 0, "", item.description, item.tradeMark, item.parentItem))
        }
        return orderItems
    }
    /**
     * The request runs in a new IO coroutine, so this returns at once and the listener is called
     * on a background thread.
     */
    private fun newSimulateCall(items: List<OrderItem>, cartId: String) {
        val trace = APIMonitoring.getInstance().startTrace("GetSimulateOrderGetStatusOperation")

        CoroutineScope(Dispatchers.IO).launch {
            val result = operationsManager.submitSimulateOrder(
                SimulateOrderRequest(
                    resLang = LocationManager.getLocaleRegion(),
                    cartId = cartId,
                    externalOutletNumber = outlet.ids.external,
                    deliveryDate = Constants.getIsoDateFormat().format(deliveryDate),
                    paymentMethod = null,
                    storedPaymentId = null,
                    lineItems = toLineItems(items),
                    bpNumber = outlet.bpNumber ?: ""
                )
            )

            // A Success without data falls through to the generic error branch below.
            if (result is Success<*> && result.data != null) {
                trace.stop()
                when (val data = (result.data)) {
                    is SimulateOrderResponseType.Status -> {
                        // The older response type is turned into a SimulateOrder directly, and the
                        // set-aside items are appended.
                        val order = SimulateOrder(data.response).apply { this.items += toSimulateOrderItems() }
                        listener.onSuccess(order)
                    }

                    is SimulateOrderResponseType.StatusV2 -> {
                        // Each missing field of the V2 response falls back to a default: no items,
                        // "0.00" for amounts, and an empty status flag. The total discount has its
                        // leading minus removed so it reads as an amount saved.
                        val items = data.response.response?.data?.results?.lineItems?.map {
                            SimulateOrderItem(it)
                        } ?: listOf()
                        val order = SimulateOrder(
                            items = items,
                            total = data.response.response?.data?.results?.netInvoice ?: "0.00",
                            deliveryCharges = data.response.response?.data?.results?.deliveryCharges ?: "0.00",
                            taxDeposits = data.response.response?.data?.results?.totalTax ?: "0.00",
                            minimumOrderCharge = data.response.response?.data?.results?.minimumOrderQuantityFee ?: "0.00",
                            youSaved = data.response.response?.data?.results?.totalDiscount?.removeLeadingMinus()
                                ?: "0.00",
                            subtotal = data.response.response?.data?.results?.totalProductAfterDiscount ?: "0.00",
                            statusFrag = data.response.response?.data?.results?.statusFlag ?: ""
                        ).apply { this.items += toSimulateOrderItems() }
                        listener.onSuccess(order)
                    }
                }

            } else if (result is Failure) {
                trace.stop()
                // On EMPTY_CART the listener is notified before the failure is logged.
                handleError(
                    items,
                    result.failure
                )

                logFailure(result.failure)
            } else {
                trace.stop()
                handleError(items, BusinessException(BusinessErrorType.GENERIC))

                logFailure(BusinessException(BusinessErrorType.GENERIC))
            }
        }
    }

    /**
     * The body is converted to the V2 format with the outlet's bpNumber, an empty second argument
     * and the fixed "en_US" locale, and the result goes to onUpdateResult.
     */
    private fun sendCartUpdate(cartUpdate: GetCartUpdateRequestBody) {
        GetCartUpdateRestAPIOperation(
            RestAPIAuthenticator(TokenManager.getInstance()),
            NetworkEngine.getInstance(),
            CartUpdateRequest.UpdateCartV2(
                cartUpdate.toGetCartUpdateV2RequestBody(
                    outlet.bpNumber ?: "",
                    "",
                    "en_US"
                )
            ),
            ::onUpdateResult
        ).call()
    }

    /**
     * A successful update reports a SimulateOrder that holds only the set-aside items, with no
     * totals. A failure is cast to FCException and passed on.
     */
    private fun onUpdateResult(result: APIResult<*, *>) {
        when (result) {
            is Success<*> -> {
                trace.stop()
                listener.onSuccess(
                    SimulateOrder(
                        items = toSimulateOrderItems()
                    )
                )
            }

            is Failure<*> -> {
                trace.stop()
                listener.onError(result.failure as FCException)
            }
        }
    }
}
