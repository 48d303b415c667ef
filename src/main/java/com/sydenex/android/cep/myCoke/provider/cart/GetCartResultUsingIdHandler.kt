/*
 * Converts a cart API result into a GetCart for a waiting coroutine, taking outlet numbers from an
 * OutletIds. Every result first sets the network engine's connection settings to AppUtility's
 * retry settings, then stops the trace and resumes the continuation once. trace, outletIds and
 * continuation are lateinit and must be assigned before the first result arrives, or access throws
 * UninitializedPropertyAccessException. EMPTY_CART failures resume with Success(null); other
 * failures are forwarded as Failure.
 */
package com.sydenex.android.cep.myCoke.provider.cart

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager
import com.sydenex.android.cep.myCoke.model.OutletIds
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.restapi.CartItems
import com.sydenex.android.cep.myCoke.model.restapi.GetCart
import com.sydenex.android.cep.myCoke.model.restapi.OrderItems
import com.sydenex.android.cep.myCoke.model.restapi.toOrderItems
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkEngine
import com.google.firebase.perf.metrics.Trace
import kotlin.coroutines.Continuation

class GetCartResultUsingIdHandler:  (APIResult<CartResponse, FCException>) -> Unit {

    lateinit var trace: Trace

    lateinit var outletIds:OutletIds

    lateinit var continuation: Continuation<APIResult<GetCart?, FCException>>

    override fun invoke(getCartResult: APIResult<CartResponse, FCException>) {
        // Delegates to handleResult, which can also be called directly with a result.
        handleResult(getCartResult)
    }

    fun handleResult(it:APIResult<CartResponse, FCException>){
        // This runs before the outcome is examined, so success and failure alike leave the engine
        // on the retry settings.
        NetworkEngine.setConnectionSettings(AppUtility.getRetryConnectionSettings())
        when (it) {
            is Success -> {
                trace.stop()
                when (val result = it.data) {
                    is CartResponse.CartDetails -> {
                        // CartDetails logs its real cartId, whereas the V2 branch below logs an
                        // empty value.
                        FullStoryManager.getSharedInstance().logInfo("cartID", result.cart.cartId)
                        continuation.resumeWith(Result.success(Success(result.cart)))
                    }
                    is CartResponse.CartV2Details-> {
                        FullStoryManager.getSharedInstance().logInfo("cartID", "")
                        // Each CartItems becomes one OrderItems in the same order, so 2 items in
                        // gives 2 OrderItems out.
                        val orderItems =
                            ArrayList<OrderItems>(result.cart.cartItems.size)
                        for (items: CartItems in result.cart.cartItems) {
                            orderItems.add(items.toOrderItems())
                        }
                        // The display and external numbers come from outletIds. The remaining
                        // fields are an empty string and null.
                        val cart = GetCart(
                            outletIds.displayNumber,
                            outletIds.external,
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
                // An empty cart still counts as success, and the handler resumes with a null cart.
                if (it.failure.errorType == BusinessErrorType.EMPTY_CART) {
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
                                it.failure
                            )
                        )
                    )
                }
            }
        }
    }
}
