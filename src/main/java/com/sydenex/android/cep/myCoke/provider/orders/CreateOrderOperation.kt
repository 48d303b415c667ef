/*
 * Turns the outlet's current cart into an order and reports the created order, or an error,
 * through the BaseOperation listener. perform fetches the cart by bpNumber. A non-empty V2 cart is
 * reduced to a list of OrderItems keyed by SKU, and that list is handed to updatePayment, which
 * posts the order with its delivery date and payment. A successful post leads to
 * handleOrderResponse, which updates the cart with the ordered items before reporting success. A
 * failed post goes to onFailure, which either retries once or reports the error. Each network step
 * runs under a monitoring trace that is stopped in both its success and failure branches.
 */
package com.sydenex.android.cep.myCoke.provider.orders

import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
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
import com.sydenex.android.cep.myCoke.model.CreateOrder
import com.sydenex.android.cep.myCoke.model.OrderDetail
import com.sydenex.android.cep.myCoke.model.OrderItem
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.GetCartUpdateRequestBody
import com.sydenex.android.cep.myCoke.model.datamodels.OrderItemUpdateRequestBody
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.datamodels.toGetCartUpdateV2RequestBody
import com.sydenex.android.cep.myCoke.model.restapi.CreateOrderResponse
import com.sydenex.android.cep.myCoke.model.restapi.CreateOrderUpdatePaymentResponse
import com.sydenex.android.cep.myCoke.model.restapi.OrderDetails
import com.sydenex.android.cep.myCoke.provider.cart.CartRequest
import com.sydenex.android.cep.myCoke.provider.cart.CartResponse
import com.sydenex.android.cep.myCoke.provider.cart.CartUpdateRequest
import com.sydenex.android.cep.myCoke.provider.cart.GetBasicCartRestAPIOperation
import com.sydenex.android.cep.myCoke.provider.cart.GetCartUpdateRestAPIOperation
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkEngine
import java.util.ArrayList

/**
 * Operation that creates an order from the items of the current cart
 */
class CreateOrderOperation
/**
 * The constructor of our operation
 *
 * @param orderDetail The order detail object that contains all the information to perform the query
 * @param listener    The listener notified with the created order or the error
 */
    (private val orderDetail: OrderDetail,
     listener: Listener<CreateOrder>) : BaseOperation<CreateOrder>(listener) {


    override fun perform() {
        LogUtil.i("Start get cart query with addressCode: " + orderDetail.outlet.ids)
        val trace = APIMonitoring.getInstance().startTrace("GetCartOperation")

        // Custom connection settings are applied before the cart request; updatePayment applies
        // them again and restores the defaults once the order call completes.
        NetworkEngine.setConnectionSettings(AppUtility.buildConnectionSettings())

        // The cart is requested in its V2 form using the outlet's bpNumber, or an empty string
        // when the outlet has none.
        val getCartRestAPIOperation = GetBasicCartRestAPIOperation(RestAPIAuthenticator(TokenManager.getInstance()),
            NetworkEngine.getInstance(),
            CartRequest.GetCartV2Details(orderDetail.outlet.bpNumber ?: "")) {
            when (it) {
                is Success -> {
                    trace.stop()
                    when (it.data) {
                        is CartResponse.CartDetails -> LogUtil.i("Result with addressCode: " + orderDetail + ".outletIds and result: " + it)
                        is CartResponse.CartV2Details -> {
                            LogUtil.i("Cart have items, get price")
                            val orderItems = ArrayList<OrderItem>(it.data.cart.cartItems.size)
                            val cartItemsArray = it.data.cart.cartItems
                            // An empty cart ends the flow with EMPTY_CART, and the order endpoint
                            // is never called.
                            if (cartItemsArray.isEmpty()) {
                                LogUtil.i("Nothing in the cart, fail because cannot create order with empty cart")
                                listener.onError(BusinessException(BusinessErrorType.EMPTY_CART))
                            } else {
                                // Each cart entry becomes one OrderItem that carries only its SKU
                                // (empty when null), with fixed zero or empty values for the other
                                // fields; for example, three cart entries give three items.
                                for (queryVariables in cartItemsArray) {
                                    orderItems.add(OrderItem(queryVariables.sku ?: "", 0, "", "", "", ""))
                                }
                                LogUtil.i("Cart have items, get price")
                                // The empty cart id passed here means the retry condition in
                                // onFailure cannot match on this first attempt.
                                updatePayment("", orderItems)
                            }
                        }
                    }
                }
                is Failure -> {
                    trace.stop()
                    LogUtil.i("Failed with addressCode: " + orderDetail.outlet.ids + ", orderDetail: " + orderDetail + " and exception: " + it + ".failure")
                    // A failure typed EMPTY_CART is re-raised as a new BusinessException of that
                    // type; any other failure is forwarded to the listener as received.
                    if (it.failure.errorType === BusinessErrorType.EMPTY_CART) {
                        LogUtil.i("Empty cart received, use just the available items")
                        listener.onError(BusinessException(BusinessErrorType.EMPTY_CART))
                    } else {
                        listener.onError(it.failure)
                    }
                }
            }

        }
        getCartRestAPIOperation.call()

    }

    /**
     * Operation in case of failure, try to create the order with empty cart id
     *
     * @param exception The exception that occurred
     */
    private fun onFailure(cartId: String, orderItems: List<OrderItem>, exception: FCException) {
        // A retry happens only when a cart id was sent and the error's type id equals
        // EMPTY_CART's. Because the retry sends an empty cart id, it cannot trigger a further
        // retry, so the chain ends after at most two attempts.
        if (cartId.isNotEmpty() && exception is BusinessException && exception.errorType.id == BusinessErrorType.EMPTY_CART.id) {
            LogUtil.i("Empty cart exception for outletIds: " + orderDetail.outlet.ids + ", retry with empty card id")
            updatePayment("", orderItems)
        } else {
            LogUtil.i("Failed with outletIds: " + orderDetail.outlet.ids + " and exception: " + exception)
            listener.onError(exception)
        }
    }

    /**
     * Reports the created order; without a cart id the cart is updated with the ordered items first
     */
    private fun handleOrderResponse(result: CreateOrderResponse, cartId: String, orderItems: List<OrderItem>) {
        // updatePayment always calls this with an empty cart id, so after a successful order that
        // path takes this cart-update branch; the else branch only serves callers that pass a
        // non-empty id.
        if (cartId.length == 0) {
            val externalId = orderDetail.outlet.ids.external
            val displayNumber = orderDetail.outlet.ids.displayNumber
            val updateCartItems = ArrayList<OrderItemUpdateRequestBody>(orderItems.size)
            for (orderItem in orderItems) {
                // Each update entry copies the item's article code and amount, with its first
                // field left empty.
                updateCartItems.add(OrderItemUpdateRequestBody("", orderItem.articleCode, orderItem.amount))
            }

            val bpNumber = orderDetail.outlet.bpNumber ?: ""
                val getCartUpdateRequestBody = GetCartUpdateRequestBody(externalId, displayNumber, updateCartItems, bpNumber)
                val trace = APIMonitoring.getInstance().startTrace("GetCartUpdateOperation")
                // The V2 body reuses the bpNumber and external outlet number from the first body,
                // and the response language is fixed to en_US.
                val getCartUpdateV2RequestBody = getCartUpdateRequestBody.toGetCartUpdateV2RequestBody(bpNumber = getCartUpdateRequestBody.bpNumber,
                outletACN = getCartUpdateRequestBody.externalOutletNumber,
                resLang = "en_US")
                val getCartUpdateRestAPIOperation = GetCartUpdateRestAPIOperation(RestAPIAuthenticator(TokenManager.getInstance()),
                    NetworkEngine.getInstance(),
                    CartUpdateRequest.UpdateCartV2(getCartUpdateV2RequestBody)) {
                    // The trace is stopped before the result is inspected, so it closes whichever
                    // way the update ends.
                    trace.stop()
                    // The order already exists, so it is reported even when the cart update fails
                    when(it) {
                        is Failure -> {
                            LogUtil.i("Cart mutation failed: " + it.failure)
                            listener.onSuccess(CreateOrder(result.results))
                        }
                         is Success -> {
                             LogUtil.i("Cart mutation success")
                             listener.onSuccess(CreateOrder(result.results))
                         }
                    }

                }
                getCartUpdateRestAPIOperation.call()

        } else {
            LogUtil.i("Result with outletIds: " + orderDetail.outlet.ids + ", deliveryDate: " + orderDetail.deliveryDate + " and result: " + result)
            listener.onSuccess(CreateOrder(result.results))
        }
    }

    /**
     * Creates the order with its payment; in case of failure with a non-empty cartId and an empty cart error
     * the creation is retried with an empty cart id
     *
     * @param cartId The cartId of the order
     */
    private fun updatePayment(cartId: String, orderItems: List<OrderItem>) {
        val trace = APIMonitoring.getInstance().startTrace("GetCartOperation")
        LogUtil.i("Start order mutation with addressCode: " + orderDetail.outlet.ids + " and orderDetail: " + orderDetail)
        NetworkEngine.setConnectionSettings(AppUtility.buildConnectionSettings())
        // When the range has exactly two entries, both dates are ISO-formatted and joined as
        // start#end, for example a two-day window gives the first day, '#', then the second day;
        // any other size, including empty, falls back to the single deliveryDate.
        val deliveryDate: String = if (orderDetail.deliveryDateRange.size == 2) {
            Constants.getIsoDateFormat().format(orderDetail.deliveryDateRange[0]) + "#" + Constants.getIsoDateFormat().format(orderDetail.deliveryDateRange[1])
        } else {
            Constants.getIsoDateFormat().format(orderDetail.deliveryDate)
        }
        // The cart id given to this method is forwarded unchanged, so the retry from onFailure
        // sends an empty one.
        val createOrderUpdatePaymentOperationRestAPI = CreateOrderUpdatePaymentOperationRestAPI(RestAPIAuthenticator(TokenManager.getInstance()),
            NetworkEngine.getInstance(),
            orderDetail.outlet,
            deliveryDate,
            cartId,
            orderDetail.pickupCO2Canister,
            orderDetail.deliveryNotes,
            orderDetail.poNumber,
            true,
            orderDetail.payment) {
            // The default connection settings are restored as soon as the call completes, before
            // either result branch runs.
            NetworkEngine.setConnectionSettings(AppUtility.getDefaultConnectionSettings())
            when (it) {
                is Success -> {
                    trace.stop()
                    // The stored simulate-order response is cleared only after the order succeeds.
                    AppPreferences.getInstance().saveSimulateOrderResponse(null, null)
                    val createOrderResponse = it.data
                    val order = createOrderResponse.order
                    // Only the order reference number is taken from the response, empty when no
                    // order is present; every other OrderDetails field is filled with empty
                    // values.
                    val orderNumber = order?.orderReferenceNumber ?: ""
                    val results = OrderDetails("",
                        "",
                        "",
                        "",
                        "",
                        emptyList(),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        emptyList(),
                        "",
                        "",
                        "",
                        "",
                        "",
                        orderNumber)
                    // Passing an empty cart id makes handleOrderResponse perform the cart update
                    // before it reports success.
                    handleOrderResponse(CreateOrderResponse(results, "", emptyList()), "", orderItems)
                }
                is Failure -> {
                    trace.stop()
                    // The original cart id is passed to onFailure so it can decide whether a retry
                    // is allowed.
                    onFailure(cartId, orderItems, it.failure)
                }
            }
        }

        createOrderUpdatePaymentOperationRestAPI.call()


    }

}
