/*
 * Turns an outlet-lookup result callback into a coroutine resume. With continuation and trace set
 * beforehand, each result restores the default connection settings, stops the trace, and passes
 * the same data or error on as a new Success or Failure. Unlike CurrentSelectedOutletCallback, it
 * hands the whole result to the caller instead of reducing it to a Triple.
 */
package com.sydenex.android.cep.myCoke.provider.thirstyEST

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.thirsty.model.ThirstyOutletResult
import com.sydenex.android.networkingsdk.NetworkEngine
import com.google.firebase.perf.metrics.Trace
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Internal class using which thirsty outlet result callback is got and resumes prepared continuation.
 */
internal class ThirstyOutletResultCallback :
    (APIResult<ThirstyOutletResult, FCException>) -> Unit {
    /**
     * Must be resumed only once, so each instance serves a single call.
     */
    lateinit var continuation: Continuation<APIResult<ThirstyOutletResult, FCException>>
    lateinit var trace: Trace

    fun onResult(result: APIResult<ThirstyOutletResult, FCException>) {
        NetworkEngine.setConnectionSettings(AppUtility.getDefaultConnectionSettings())
        when (result) {
            is Success -> {
                trace.stop()
                this.continuation.resume(Success(result.data))
            }
            is Failure -> {
                trace.stop()
                this.continuation.resume(Failure(result.failure))
            }
        }
    }

    override fun invoke(result: APIResult<ThirstyOutletResult, FCException>) = onResult(result)
}
