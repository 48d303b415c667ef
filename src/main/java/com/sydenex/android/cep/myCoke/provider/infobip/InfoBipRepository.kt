/*
 * Turns the callback-based GetInfoBipApiOperation into a suspend function, so coroutine callers
 * get a Kotlin Result. A single shared instance is exposed through the companion object, and the
 * private constructor prevents any others. Each call builds a fresh operation with a new
 * authenticator and the shared network engine, starts it, and suspends until the callback resumes
 * the continuation.
 */
package com.sydenex.android.cep.myCoke.provider.infobip

import androidx.compose.runtime.internal.StabilityInferred

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkEngine

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

@StabilityInferred(parameters = 1)
class InfoBipRepository private constructor() {
    companion object {
        @JvmStatic
        val instance =  InfoBipRepository()
    }

    /**
     * Failure is resumed as a plain Exception whose message is the failure's type name, so the
     * original TechnicalException object isn't passed on. If the coroutine is cancelled first, the
     * later resume is ignored.
     */
    suspend fun callInfoBipApi(request: GetInfoBipRequest): Result<Unit> =
        suspendCancellableCoroutine { cancellableContinuation ->
            val op = GetInfoBipApiOperation(
                AppUtility.createRestAuthenticator(),
                NetworkEngine.getInstance(),
                request,
                result =  { result ->
                    when(result) {
                        is Success -> {
                            LogUtil.i("InfoBIP API: Success : $result")
                            cancellableContinuation.resume(Result.success(Unit))
                        }
                        is Failure -> {
                            LogUtil.i("InfoBIP API: Failure")
                            cancellableContinuation.resume(Result.failure(Exception(result.failure.getTypeName())))
                        }
                    }
                })
            // Construction has already built the request in init; call() then starts the trace and
            // the network request that eventually triggers the callback above.
            op.call()
        }
}
