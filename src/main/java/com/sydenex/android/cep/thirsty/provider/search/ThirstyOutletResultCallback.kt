/*
 * Connects an outlet-result callback to a suspended coroutine. The caller must assign continuation
 * and trace before the callback runs. Each result first restores NetworkEngine's default
 * connection settings, then stops the trace and resumes the coroutine with the same data or
 * exception.
 */
package com.sydenex.android.cep.thirsty.provider.search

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

internal class ThirstyOutletResultCallback : (APIResult<ThirstyOutletResult, FCException>) -> Unit {
    lateinit var continuation: Continuation<APIResult<ThirstyOutletResult, FCException>>
    lateinit var trace: Trace

    override fun invoke(result: APIResult<ThirstyOutletResult, FCException>) {
        // This runs for success and failure alike, so any retry settings placed on the shared
        // NetworkEngine before the request are undone whatever the outcome.
        NetworkEngine.setConnectionSettings(AppUtility.getDefaultConnectionSettings())
        when (result) {
            is Success -> {
                trace.stop()
                // Resume happens after the settings reset and trace stop, so code that continues
                // after the suspend point already sees the default settings.
                continuation.resume(Success(result.data))
            }

            is Failure -> {
                trace.stop()
                continuation.resume(Failure(result.failure))
            }
        }
    }
}
