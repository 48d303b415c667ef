/*
 * Adapts the equipment operation's result callback to a coroutine. The caller sets continuation
 * and trace; the single result stops the trace and resumes the continuation with a new Success or
 * Failure carrying the same data or error. Unlike the outlet callbacks, it leaves the connection
 * settings unchanged.
 */
package com.sydenex.android.cep.myCoke.provider.thirstyEST

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.thirsty.model.ThirstyOutletEquipmentResult
import com.google.firebase.perf.metrics.Trace
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Internal class using which thirsty equipments callback is got and resumes prepared continuation.
 */
internal class ThirstyEquipmentResultCallback :
    (APIResult<ThirstyOutletEquipmentResult, FCException>) -> Unit {
    /**
     * Resumed once per instance; invoking twice would resume it again, which Kotlin rejects.
     */
    lateinit var continuation: Continuation<APIResult<ThirstyOutletEquipmentResult, FCException>>
    lateinit var trace: Trace

    fun onResult(result: APIResult<ThirstyOutletEquipmentResult, FCException>) {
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

    override fun invoke(result: APIResult<ThirstyOutletEquipmentResult, FCException>) = onResult(result)
}
