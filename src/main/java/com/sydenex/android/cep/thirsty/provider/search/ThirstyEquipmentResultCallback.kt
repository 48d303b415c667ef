/*
 * Connects an equipment-result callback to a suspended coroutine. The caller must assign
 * continuation and trace before the callback runs. On Success or Failure it stops the trace and
 * then resumes the coroutine with the same data or exception.
 */
package com.sydenex.android.cep.thirsty.provider.search

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.thirsty.model.ThirstyOutletEquipmentResult
import com.google.firebase.perf.metrics.Trace
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ThirstyEquipmentResultCallback : (APIResult<ThirstyOutletEquipmentResult, FCException>) -> Unit {
    /**
     * Reading either field before it is assigned throws UninitializedPropertyAccessException. A
     * second invoke would resume an already resumed continuation, which throws.
     */
    lateinit var continuation: Continuation<APIResult<ThirstyOutletEquipmentResult, FCException>>
    lateinit var trace: Trace

    override fun invoke(result: APIResult<ThirstyOutletEquipmentResult, FCException>) {
        when (result) {
            is Success -> {
                // Stopping the trace before resuming means the measured time ends when the result
                // arrives, not after control returns to the caller.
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
