/*
 * Reads the outlet's server cart, merges it with the local changes and posts a cart update, then
 * hands the resulting item list to the listener. perform starts the cart read, and its callback
 * picks the next step. A V2 cart is merged and then submitted. An EMPTY_CART failure submits only
 * the changes. Any other failure goes straight to the listener's onError. submitCartUpdate sends
 * the update and ends the flow through the listener.
 */
package com.sydenex.android.cep.myCoke.provider.cart

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.provider.base.BaseOperation
import com.sydenex.android.cep.base.provider.base.TokenManager
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.OrderItem
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.GetCartUpdateRequestBody
import com.sydenex.android.cep.myCoke.model.datamodels.OrderItemUpdateRequestBody
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.datamodels.toGetCartUpdateV2RequestBody
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkEngine

/**
 * Updates the online cart based on the changes list of items
 */

class UpdateItemsCartOperation(
    private val changes: List<OrderItem>,
    private val outlet: Outlet,
    listener: Listener<List<OrderItem>>
) :
    BaseOperation<List<OrderItem>>(listener) {

    /**
     * This field trace is stopped only in the submitCartUpdate callbacks. The local trace in
     * perform shadows it inside perform's callback.
     */
    private val trace = APIMonitoring.getInstance().startTrace("GetCartUpdateOperation")

    override fun perform() {

        LogUtil.i("Start get cart query with addressCode: ${outlet.ids}")
        val trace = APIMonitoring.getInstance().startTrace("GetCartOperation")
        // This stays empty unless the server returns a V2 cart. On EMPTY_CART the listener
        // receives the changes instead.
        var cartItems = emptyList<OrderItem>()
        // Connection settings are switched for the cart read and reset to the defaults as the
        // first step of its callback, before any branch. As a result, the update request runs with
        // the default settings.
        NetworkEngine.setConnectionSettings(AppUtility.buildConnectionSettings())
        val cartRequestDetails = CartRequest.GetCartV2Details(
                outlet.bpNumber.orEmpty()
        )
        // The update body is built from changes alone, never from the merged list. The merged list
        // only reaches the listener.
        val requestData = GetCartUpdateRequestBody(
            outlet.ids.external.orEmpty(),
            outlet.ids.displayNumber.orEmpty(),
            changes.map {
                OrderItemUpdateRequestBody(
                    "",
                    it.articleCode,
                    it.amount
                )
            },
            outlet.bpNumber.orEmpty()
        )
        GetBasicCartRestAPIOperation(
            RestAPIAuthenticator(TokenManager.getInstance()),
            NetworkEngine.getInstance(),
            cartRequestDetails
        ) {
            NetworkEngine.setConnectionSettings(AppUtility.getDefaultConnectionSettings())
            when (it) {
                is Success -> {
                    trace.stop()
                    val cart = it.data
                    when (cart) {
                        is CartResponse.CartDetails -> {
                            LogUtil.i("Cart have items, merged items: $cartItems")
                        }
                        is CartResponse.CartV2Details -> {
                            // Server quantities are converted with toInt(). The other constructor
                            // fields are left as empty strings.
                            val cartList = cart.cart.cartItems.map { item ->
                                OrderItem(
                                    item.sku,
                                    item.quantity.toInt(),
                                    "",
                                    item.description,
                                    "",
                                    ""
                                )
                            }
                            // cartItems is reassigned only here, so the log in the CartDetails
                            // branch prints an empty list.
                            cartItems = mergeWithCartItems(cartList)
                            LogUtil.i("Cart have items, merged items: $cartItems")
                            // Submit the new items in the cart
                            submitCartUpdate(cartItems, requestData)
                        }
                    }
                }

                is Failure -> {
                    trace.stop()
                    // An empty server cart is not treated as an error: the changes alone become
                    // the cart contents.
                    if (it.failure.errorType == BusinessErrorType.EMPTY_CART) {
                        LogUtil.i("Empty cart received, use just the available items")
                        // Submit the new items in the cart
                        submitCartUpdate(changes, requestData)
                    } else {
                        LogUtil.i("Failed with addressCode: ${outlet.ids} and exception: ${it.failure}")
                        listener.onError(it.failure)
                    }
                }
            }
        }.call()
    }

    /**
     * merge the items that are in the offline cart with the items of the server cart
     */
    private fun mergeWithCartItems(cartItems: List<OrderItem>): List<OrderItem> {
        // Only root items from the server cart are kept. Changes come first and replace any server
        // item with the same articleCode. For example, changes [A:2] plus server root items [A:5,
        // B:1] give [A:2, B:1], where B is wrapped in a new OrderItem(it).
        val rootItemsInCart: List<OrderItem> = cartItems.filter { AppUtility.isRootParent(it.parentItem) }
        val mergeItems = emptyList<OrderItem>().toMutableList()
        mergeItems.addAll(changes)
        val filteredItemsFromRootCartItems =
            rootItemsInCart.filter { !changes.any { item -> item.articleCode == it.articleCode } }
        mergeItems.addAll(filteredItemsFromRootCartItems.map { OrderItem(it) })

        return mergeItems
    }

    /**
     * Submit the cart update and pass the merged items to the listener on success.
     * @param cartItems merged items sent to the listener when the update succeeds
     */
    private fun submitCartUpdate(
        cartItems:
        List<OrderItem>,
        cartUpdate: GetCartUpdateRequestBody
    ) {
        // This checks changes, not cartItems. With no changes, the listener gets null and no
        // request is sent, even when the server cart has items.
        if (changes.isEmpty()) {
            LogUtil.i("Nothing to change")
            listener.onSuccess(null)
        } else {
            GetCartUpdateRestAPIOperation(
                RestAPIAuthenticator(TokenManager.getInstance()),
                NetworkEngine.getInstance(),
                CartUpdateRequest.UpdateCartV2(
                    cartUpdate.toGetCartUpdateV2RequestBody(
                        outlet.bpNumber.orEmpty(),
                        resLang = "en_US"
                    )
                )
            ) {
                when (it) {
                    is Success -> {
                        // Send the items merged to the listener
                        trace.stop()
                        // The listener receives whatever list was passed in. That is the merged
                        // list for a V2 cart, or the raw changes after EMPTY_CART.
                        listener.onSuccess(cartItems)
                    }
                    is Failure -> {

                        trace.stop()
                        // A failed update reports only its error, and the merged list is dropped.
                        listener.onError(it.failure)
                    }
                }
            }.call()
        }
    }
}
