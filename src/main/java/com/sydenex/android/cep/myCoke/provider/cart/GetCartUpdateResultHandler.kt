/*
 * Converts a cart update result into an UpdateCartResponse for a waiting coroutine. trace,
 * continuation and requestBody are lateinit and must be set before the handler is invoked.
 * Failures stop the trace and resume with a Failure.
 */
package com.sydenex.android.cep.myCoke.provider.cart

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.GetCartUpdateRequestBody
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.restapi.UpdateCartResponse
import com.sydenex.android.cep.myCoke.model.restapi.toUpdateCartResponse
import com.google.firebase.perf.metrics.Trace
import kotlin.coroutines.Continuation

class GetCartUpdateResultHandler:(APIResult<CartUpdateResponses, FCException>) -> Unit {

    lateinit var trace: Trace

    lateinit var continuation: Continuation<APIResult<UpdateCartResponse, FCException>>

    /**
     * Supplies outletID and externalOutletNumber, which the V2 conversion takes from the request
     * and not from the response.
     */
    lateinit var requestBody: GetCartUpdateRequestBody

    override fun invoke(getCartResult: APIResult<CartUpdateResponses, FCException>) {
        handleResult(getCartResult)
    }

    fun handleResult(it:APIResult<CartUpdateResponses, FCException>){
        when (it) {
            is Success -> {
                trace.stop()
                // The trace is stopped before the response type is checked, so it is stopped for
                // CartUpdated as well.
                when (val result = it.data) {
                    is CartUpdateResponses.CartUpdated -> {
                        // The continuation is not resumed for this response type.
                    }
                    is CartUpdateResponses.CartUpdatedV2 -> {
                        continuation.resumeWith(
                            Result.success(
                                Success(
                                    result.updateResponse.toUpdateCartResponse(requestBody.outletID, requestBody.externalOutletNumber)
                                )
                            )
                        )
                    }
                }
            }
            is Failure -> {
                trace.stop()
                // Errors are delivered as a Failure value inside Result.success, so the suspended
                // caller receives a value and no exception is thrown.
                continuation.resumeWith(Result.success(Failure(it.failure)))
            }
        }
    }
}
