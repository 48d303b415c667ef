/*
 * Turns a callback-based user-info update into a suspending call that returns the outcome as an
 * APIResult. getUpdateUserDetailsV2 starts a monitoring trace and builds
 * PostUpdateUserInfoOperation with an authenticator over the TokenManager singleton and the
 * NetworkEngine singleton. It then resumes the coroutine with the Success or Failure that the
 * operation's callback delivers. A null request fails at once with a generic technical error and
 * makes no network call.
 */
package com.sydenex.android.cep.thirsty.view.est.createticket

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.TokenManager
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.datamodels.UserResponseV2
import com.sydenex.android.cep.myCoke.provider.user.PostUpdateUserInfoOperation
import com.sydenex.android.networkingsdk.NetworkEngine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GetUserDataSource : GetUserDataSourceable {

    /**
     * suspendCoroutine throws if a continuation is resumed twice, so each branch resumes it
     * exactly once.
     */
    override suspend fun <T : Any> getUpdateUserDetailsV2(request: T?): APIResult<UserResponseV2, FCException> =
        suspendCoroutine { continuation ->
            if (request != null) {
                // Both callback branches stop this trace, so a finished call never leaves it open.
                val trace = APIMonitoring.getInstance().startTrace("GetUpdateUserOperation")
                PostUpdateUserInfoOperation(
                    RestAPIAuthenticator(TokenManager.getInstance()),
                    NetworkEngine.getInstance(),
                    request,
                ) { it: APIResult<UserResponseV2, FCException> ->
                    when (it) {
                        is Success -> {
                            trace.stop()
                            continuation.resume(Success(it.data))
                        }
                        is Failure -> {
                            trace.stop()
                            continuation.resume(
                                Failure(
                                    it.failure
                                )
                            )
                        }
                    }
                }.call()
            } else {
                // This null-request path starts no trace, so there is none to stop.
                continuation.resume(
                    Failure(
                        TechnicalException(TechnicalErrorType.GENERIC)
                    )
                )
            }
        }
}
