/*
 * Bridges a callback-style outlet lookup to a suspended coroutine. The caller sets continuation
 * and trace, then passes this object where a result function is expected. onResult reduces the
 * single result to a Triple of the first outlet (or null), a flag that is always false here, and a
 * deactivated-user flag.
 */
package com.sydenex.android.cep.myCoke.provider.thirstyEST

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.thirsty.model.ThirstyOutlet
import com.sydenex.android.cep.thirsty.model.ThirstyOutletResult
import com.sydenex.android.networkingsdk.NetworkEngine
import com.google.firebase.perf.metrics.Trace
import kotlin.Triple
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Internal class using which outlet data callback is got and resumes prepared continuation.
 */
internal class CurrentSelectedOutletCallback : (APIResult<ThirstyOutletResult, FCException>) -> Unit {
    /**
     * Must be resumed exactly once; invoking the same instance a second time would try to resume
     * it again, which Kotlin rejects.
     */
    lateinit var continuation: Continuation<Triple<ThirstyOutlet?, Boolean, Boolean>>
    lateinit var trace: Trace

    fun onResult(result: APIResult<ThirstyOutletResult, FCException>) {
        NetworkEngine.setConnectionSettings(AppUtility.getDefaultConnectionSettings())
        when (result) {
            is Success -> {
                trace.stop()
                this.continuation.resume(Triple(result.data.outlets.firstOrNull(), false, false))
            }
            is Failure -> {
                trace.stop()
                // Only DEACTIVATED_USER_TYPE sets the third flag. For example, a success with an
                // empty outlets list and any other failure both yield (null, false, false).
                when (result.failure.errorType) {
                    BusinessErrorType.DEACTIVATED_USER_TYPE -> this.continuation.resume(
                        Triple(
                            null,
                            false,
                            true
                        )
                    )
                    else -> this.continuation.resume(Triple(null, false, false))
                }
            }
        }
    }

    override fun invoke(result: APIResult<ThirstyOutletResult, FCException>) = onResult(result)
}
