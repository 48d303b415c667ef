/*
 * Converts a cart API result into a GetCart for a waiting coroutine. trace, outlet and
 * continuation are lateinit and must be set before the handler is invoked, or the first access
 * throws UninitializedPropertyAccessException. Every branch stops the trace and then resumes the
 * continuation once with Result.success, so failures arrive as Failure values. An EMPTY_CART
 * failure is turned into Success(null).
 */
package com.sydenex.android.cep.myCoke.provider.cart

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.restapi.CartItems
import com.sydenex.android.cep.myCoke.model.restapi.GetCart
import com.sydenex.android.cep.myCoke.model.restapi.OrderItems
import com.sydenex.android.cep.myCoke.model.restapi.toOrderItems
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.firebase.perf.metrics.Trace
import kotlin.coroutines.Continuation

class GetCartResultHandler:  (APIResult<CartResponse, FCException>) -> Unit  {

    lateinit var trace:Trace

    /**
     * Read only for V2 responses, where its identifiers fill in the GetCart that the handler
     * builds.
     */
    lateinit var outlet:Outlet

    lateinit var continuation: Continuation<APIResult<GetCart?, FCException>>

    override fun invoke(getCartResult: APIResult<CartResponse, FCException>) {
        when (getCartResult) {
            is Success -> {
                trace.stop()
                // CartDetails already carries a GetCart and is passed on unchanged.
                when (val result = getCartResult.data) {
                    is CartResponse.CartDetails -> {
                        println("Outlets: " + result.cart)
                        continuation.resumeWith(Result.success(Success(result.cart)))
                    }
                    is CartResponse.CartV2Details -> {
                        FullStoryManager.getSharedInstance().logInfo("cartID", "")
                        // Items are converted one by one in response order, so a V2 cart with 3
                        // items yields 3 OrderItems. The list is presized to that count.
                        val orderItems =
                            ArrayList<OrderItems>(result.cart.cartItems.size)
                        for (items: CartItems in result.cart.cartItems) {
                            orderItems.add(items.toOrderItems())
                        }
                        // The outlet numbers come from outlet, not from the response. The third
                        // and fourth fields are set to an empty string and null.
                        val cart = GetCart(
                            outlet.ids.displayNumber,
                            outlet.ids.external,
                            "",
                            null,
                            orderItems
                        )

                        continuation.resumeWith( Result.success(Success(cart)))
                    }
                }
            }
            is Failure -> {
                trace.stop()
                // An empty cart is not reported as an error: the handler resumes with
                // Success(null), so the caller carries on with the items it already has.
                if (getCartResult.failure.errorType == BusinessErrorType.EMPTY_CART) {
                    //Let it go through.
                    LogUtil.i("Empty cart received, use just the available items")
                    continuation.resumeWith(
                        Result.success(
                            Success(
                                null
                            )
                        )
                    )
                } else {
                    continuation.resumeWith(
                        Result.success(
                            Failure(
                                getCartResult.failure
                            )
                        )
                    )
                }
            }
        }
    }
}
