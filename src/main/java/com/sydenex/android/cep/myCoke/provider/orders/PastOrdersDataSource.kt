/*
 * Wraps the callback-based PostPastOrdersOperation in a suspend function that returns an APIResult
 * of PastOrders. The caller's FetchPastOrder and bpNumber are copied into a FetchPastOrderV2,
 * wrapped as a PastOrdersRequest, and sent. The operation's callback stops a monitoring trace and
 * resumes the suspended coroutine with either the orders or the failure.
 */
package com.sydenex.android.cep.myCoke.provider.orders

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
import com.sydenex.android.networkingsdk.NetworkEngine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PastOrdersDataSource : PastOrderDataSourceable {

    override suspend fun fetchPastOrders(request: FetchPastOrder, bpNumber: String): APIResult<PastOrders, FCException> =
        suspendCoroutine {
            // Arguments are positional, so their order must follow FetchPastOrderV2's constructor;
            // bpNumber comes from the caller rather than the request and sits between offset and
            // locale.
            val pastOrderV2 = FetchPastOrderV2(request.lastOrderCount,request.headerAlone, request.openOrders,
                request.isPastOrders, request.deliveryStartDate, request.deliveryEndDate, request.orderStatus, request.offset,
                bpNumber, request.locale)

            val operation = PastOrdersRequest.PastOrdersV2Details(pastOrderV2)
            // Connection settings are applied to NetworkEngine before getInstance() is passed to
            // the operation, so the request uses them.
            NetworkEngine.setConnectionSettings(AppUtility.buildConnectionSettings())
            // The trace starts before the request and is stopped in both the Success and Failure
            // branches.
            val firebasePostOrderOperation = APIMonitoring.getInstance().startTrace("GetPastOrdersOperation")
            val postPastOrdersOperation = PostPastOrdersOperation(RestAPIAuthenticator(TokenManager.getInstance()),
                NetworkEngine.getInstance() , operation, { result ->
                when (result) {
                    is Success -> {
                        firebasePostOrderOperation.stop()
                        val data = result.data
                        // Both response shapes become PastOrders: the older one is passed through
                        // as is, and the V2 one goes through toPastOrders.
                        when(data) {
                            is PastOrdersResponse.PastOrdersDetails -> it.resume(Success(data.pastOrders))
                            is PastOrdersResponse.PastOrdersV2Details -> it.resume(Success(data.pastOrdersV2.toPastOrders()))
                         }

                    }
                    is Failure -> {
                        firebasePostOrderOperation.stop()
                        it.resume(Failure(result.failure))
                    }
                }
            })
            // Starts the request; the coroutine stays suspended until the callback calls resume.
            postPastOrdersOperation.call()
        }
}
