/*
 * Runs the clear-cart flow for one outlet as two chained REST calls and reports true to the
 * listener when it ends well. perform reads the V2 cart for the outlet's bpNumber. An empty item
 * list, or an EMPTY_CART failure, ends the operation with success at once. Otherwise the cart's
 * articles are turned into a V2 update body, and the result of updateCart alone decides between
 * onSuccess(true) and onError. Each call has its own APIMonitoring trace, which is stopped before
 * the listener is told.
 */
package com.sydenex.android.cep.myCoke.provider.cart

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.provider.base.BaseOperation
import com.sydenex.android.cep.base.provider.base.TokenManager
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.OrderItem
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.GetCartUpdateV2RequestBody
import com.sydenex.android.cep.myCoke.model.datamodels.OrderItemUpdateV2RequestBody
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkEngine

class ClearCartOperation(val outlet: Outlet, listener: Listener<Boolean>) :
    BaseOperation<Boolean>(listener) {


    override fun perform() {

        LogUtil.i("Start get cart query with addressCode: " + outlet.ids)
        // The trace starts before the connection settings change, so its time covers the whole
        // read. It is stopped in both the Success and the Failure branch.
        val trace = APIMonitoring.getInstance().startTrace("GetCartOperation")
        // Setup network settings
        NetworkEngine.setConnectionSettings(AppUtility.buildConnectionSettings())
        // The custom connection settings apply only to this read. The callback restores the
        // defaults before handling the result, so the later call in updateCart runs with the
        // default settings.
        GetBasicCartRestAPIOperation(
            RestAPIAuthenticator(TokenManager.getInstance()),
            NetworkEngine.getInstance(),
            CartRequest.GetCartV2Details(outlet.bpNumber ?: "")
        ) { result ->

            // Reset default network settings
            NetworkEngine.setConnectionSettings(AppUtility.getDefaultConnectionSettings())

            // Handle API response
            when (result) {
                is Success -> {
                    trace.stop()
                    when (result.data) {
                        is CartResponse.CartV2Details -> {
                            LogUtil.i("Result with addressCode: ${outlet.ids} and result: $result")
                            // An empty item list leaves nothing to update, so success is reported
                            // without a second call.
                            if (result.data.cart.cartItems.isEmpty()) {
                                listener.onSuccess(true)
                            } else {
                                // Add available products in cart to the merged list
                                val items: ArrayList<OrderItem> =
                                    ArrayList<OrderItem>(
                                        result.data.cart.cartItems.size
                                    )
                                // Only each article's sku and description are copied; every other
                                // OrderItem argument is a fixed literal.
                                for (article in result.data.cart.cartItems) {
                                    items.add(
                                        OrderItem(
                                            article.sku ?: "",
                                            0,
                                            "",
                                            article.description,
                                            "",
                                            ""
                                        )
                                    )
                                }
                                // The update body lists the same articles in the same order, using
                                // each OrderItem's articleCode and amount; for example, a cart
                                // with three articles yields three entries and one update call.
                                val updatedItems = ArrayList<OrderItemUpdateV2RequestBody>(items.size)
                                for (item in items) {
                                    updatedItems.add(OrderItemUpdateV2RequestBody("", item.articleCode, item.amount))
                                }
                                // outletACN is empty, and business unit and language are fixed
                                // for every request.
                                val mergedItems =
                                    GetCartUpdateV2RequestBody(
                                        outletACN = "",
                                        bpNumber = outlet.bpNumber ?: "",
                                        businessUnit = "FS",
                                        resLang = "en_US",
                                        cartItems = updatedItems
                                    )
                                // The second call starts only from this branch, so updateCart
                                // never runs after a failed or empty read.
                                updateCart(CartUpdateRequest.UpdateCartV2(mergedItems))
                            }
                        }

                        is CartResponse.CartDetails -> {
                            println("Outlets: ${result.data.cart}")
                        }
                    }
                }

                is Failure -> {
                    trace.stop()
                    // An EMPTY_CART business error is reported as success, the same way as an
                    // empty item list; any other failure goes to onError unchanged.
                    if (result.failure.errorType == BusinessErrorType.EMPTY_CART) {
                        LogUtil.i("Empty cart received, use just the available items")
                        listener.onSuccess(true)
                    } else {
                        LogUtil.i("Failed with addressCode: ${outlet.ids} and exception: ${result.failure}")
                        listener.onError(result.failure)
                    }
                }
            }


        }.call()


    }

    /**
     * Sends the built V2 update and maps its result straight to the listener: Success gives
     * onSuccess(true) whatever the response holds, and Failure gives onError with its failure.
     */
    private fun updateCart(mergedItems: CartUpdateRequest) {
        val trace = APIMonitoring.getInstance().startTrace("GetCartUpdateOperation")

        GetCartUpdateRestAPIOperation(
            RestAPIAuthenticator(TokenManager.getInstance()),
            NetworkEngine.getInstance(),
            mergedItems
        ) { result ->
            when (result) {
                is Success -> {
                    trace.stop()
                    LogUtil.i("Cart mutation success")
                    listener.onSuccess(true)
                }

                is Failure -> {
                    trace.stop()
                    LogUtil.i("Cart mutation failed: ${result.failure}")
                    listener.onError(result.failure)
                }
            }

        }.call()


    }

}
