/*
 * Adapts a result callback onto a suspended coroutine and closes its performance trace. Both
 * lateinit fields must be assigned before onResult runs, or Kotlin throws
 * UninitializedPropertyAccessException. onResult then restores the default connection settings on
 * the shared NetworkEngine, stops the trace and resumes with the same success data or failure.
 */
package com.sydenex.android.cep.thirsty.provider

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

private class ThirstyOutletResultCallback {

    /**
     * A continuation may be resumed only once, so onResult must run once for each continuation
     * assigned here.
     */
    lateinit var continuation: Continuation<APIResult<ThirstyOutletResult, FCException>>
    lateinit var trace: Trace

    fun onResult(result: APIResult<ThirstyOutletResult, FCException>) {
        NetworkEngine.setConnectionSettings(AppUtility.getDefaultConnectionSettings())
        when (result) {
            is Success -> {
                trace.stop()
                continuation.resume(Success(result.data))
            }

            is Failure -> {
                trace.stop()
                continuation.resume(Failure(result.failure))
            }
        }
    }
}
