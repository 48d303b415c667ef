/*
 * Turns callback-based cart operations into suspend functions that return an APIResult. Each
 * method builds an operation inside suspendCoroutine and starts it with executeInNewThread. The
 * coroutine stays suspended until the operation's listener resumes it: onSuccess resumes with
 * Success and onError resumes with Failure. When a required outlet or delivery date is null,
 * updateCart and clearCart resume at once with a generic TechnicalException and start no
 * operation.
 */
package com.sydenex.android.cep.myCoke.view.home.cart.model

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.OrderItem
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.SimulateOrder
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.cart.ClearCartOperation
import com.sydenex.android.cep.myCoke.provider.orders.SimulateOrderOperation
import com.sydenex.android.cep.myCoke.provider.orders.SimulateOrderType
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ShoppingCartRemoteDataSource : ShoppingCartDataSource {

    /**
     * A null deliveryDate makes the inner let yield null, so the elvis branch also fails when only
     * the date is missing. The request is sent as an UPDATECART simulation with no productsMap
     * argument.
     */
    override suspend fun updateCart(outlet: Outlet?, deliveryDate: Date?, items: List<OrderItem>): APIResult<SimulateOrder?, FCException> = suspendCoroutine { continuation ->
        outlet?.let { requestedOutlet ->
            deliveryDate?.let { date ->
                SimulateOrderOperation(requestedOutlet, date, items, SimulateOrderType.UPDATECART, listener = object : Listener<SimulateOrder>() {
                    override fun onSuccess(result: SimulateOrder?) {
                        // The listener must call back exactly once: a second resume on this
                        // continuation throws IllegalStateException, and no callback leaves the
                        // caller suspended.
                        continuation.resume(Success(result))
                    }

                    override fun onError(exception: FCException) {
                        continuation.resume(Failure(exception))
                    }
                }).executeInNewThread()
            }
        } ?: continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
    }

    override suspend fun clearCart(outlet: Outlet?): APIResult<Boolean, FCException> = suspendCoroutine { continuation ->
        outlet?.let { requestedOutlet ->
            ClearCartOperation(requestedOutlet, object : Listener<Boolean>() {
                override fun onSuccess(result: Boolean?) {
                    // A null result becomes false, so Success always carries a non-null Boolean.
                    continuation.resume(Success(result ?: false))
                }

                override fun onError(exception: FCException) {
                    continuation.resume(Failure(exception))
                }
            }).executeInNewThread()
        } ?: continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
    }

    /**
     * All inputs except productsMap are non-null, so this method has no generic-failure path;
     * orderType and productsMap are passed through unchanged.
     */
    override suspend fun getSimulateOrder(outlet: Outlet,
                                          deliveryDate: Date,
                                          changes: List<OrderItem>,
                                          orderType: SimulateOrderType,
                                          productsMap: Map<String, Product>?): APIResult<SimulateOrder?, FCException> = suspendCoroutine { continuation ->
            SimulateOrderOperation(outlet, deliveryDate, changes, orderType, productsMap, object : Listener<SimulateOrder>() {
                override fun onSuccess(result: SimulateOrder?) {
                    continuation.resume(Success(result))
                }

                override fun onError(exception: FCException) {
                    continuation.resume(Failure(exception))
                }
            }).executeInNewThread()
    }
}
