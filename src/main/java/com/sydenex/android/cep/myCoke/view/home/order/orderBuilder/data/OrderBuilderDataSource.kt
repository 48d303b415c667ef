/*
 * Fetches a business partner's past orders by wrapping a callback-based network operation in a
 * suspending call. getPastOrder copies the request fields and bpNumber into a V2 request, switches
 * the shared NetworkEngine connection settings and starts a monitoring trace, then calls the
 * operation. Its callback restores the default settings, stops the trace and resumes the coroutine
 * with Success or Failure. The code accepts either response shape, legacy or V2, and returns both
 * as PastOrders.
 */
package com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.data

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.base.TokenManager
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.FetchPastOrder
import com.sydenex.android.cep.myCoke.model.datamodels.FetchPastOrderV2
import com.sydenex.android.cep.myCoke.model.datamodels.PastOrders
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.orders.PastOrdersRequest
import com.sydenex.android.cep.myCoke.provider.orders.PastOrdersResponse
import com.sydenex.android.cep.myCoke.provider.orders.PostPastOrdersOperation
import com.sydenex.android.cep.myCoke.provider.orders.toPastOrders
import com.sydenex.android.networkingsdk.NetworkEngine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class OrderBuilderDataSource : OrderBuilderDataSourceable {
    override suspend fun getPastOrder(request: FetchPastOrder, bpNumber: String): APIResult<PastOrders, FCException> {
        // The caller stays suspended until the operation's callback resumes this continuation;
        // resuming the same continuation twice throws IllegalStateException, so the callback must
        // deliver one result.
        return suspendCoroutine { continuation ->
            val details = PastOrdersRequest.PastOrdersV2Details(
                FetchPastOrderV2(
                    request.lastOrderCount,
                    request.headerAlone,
                    request.openOrders,
                    request.isPastOrders,
                    request.deliveryStartDate,
                    request.deliveryEndDate,
                    request.orderStatus,
                    request.offset,
                    bpNumber,
                    request.locale
                )
            )
            // The connection settings are global to NetworkEngine, so this change also applies to
            // any other request made before the callback resets them.
            NetworkEngine.setConnectionSettings(AppUtility.buildConnectionSettings())
            // The trace is stopped in both the Success and Failure branches, so it spans from here
            // to the callback.
            val trace = APIMonitoring.getInstance().startTrace("GetPastOrdersOperation")
            val op = PostPastOrdersOperation(
                RestAPIAuthenticator(TokenManager.getInstance()),
                NetworkEngine.getInstance(),
                details
            ) {
                // Restore the default connection settings once the call completes
                NetworkEngine.setConnectionSettings(AppUtility.getDefaultConnectionSettings())
                when (it) {
                    is Success -> {
                        trace.stop()
                        // A legacy response already holds PastOrders, while a V2 response must be
                        // converted through toPastOrders.
                        when (val orderDetails = it.data) {
                            is PastOrdersResponse.PastOrdersDetails -> {
                                continuation.resume(
                                    Success(
                                        orderDetails.pastOrders
                                    )
                                )
                            }

                            is PastOrdersResponse.PastOrdersV2Details -> {
                                continuation.resume(Success((orderDetails.pastOrdersV2).toPastOrders()))
                            }
                        }
                    }

                    is Failure -> {
                        trace.stop()
                        // The failure's exception is passed through unchanged, keeping the
                        // FCException from the operation.
                        continuation.resume(
                            Failure(
                                it.failure
                            )
                        )
                    }
                }
            }
            // This call only starts the request; the coroutine stays suspended until the callback
            // above resumes it.
            op.call()
        }
    }

    companion object
}
