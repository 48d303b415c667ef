/*
 * Turns a callback-based case history network call into a suspend function that returns an
 * APIResult. For a non-null request it builds a PostCaseHistoryRequestOperation with an
 * authenticator over the shared TokenManager and the shared NetworkEngine, starts it with call(),
 * and resumes from its callback. A null request resumes at once with a generic technical failure
 * and never reaches the network.
 */
package com.sydenex.android.cep.thirsty.provider.support

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.TokenManager
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.CaseHistoryRequest
import com.sydenex.android.cep.myCoke.model.datamodels.CaseHistoryResponse
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.user.PostCaseHistoryRequestOperation
import com.sydenex.android.networkingsdk.NetworkEngine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CaseHistoryDataSource : CaseHistoryDataSourceable {

    /**
     * The caller stays suspended until a resume happens; suspendCoroutine does not react to
     * cancellation.
     */
    override suspend fun getCaseHistoryResult(request: CaseHistoryRequest?)
        : APIResult<CaseHistoryResponse, FCException> =
        suspendCoroutine { continuation ->
            if (request != null) {
                // The callback re-wraps the payload in a new Success or Failure; a second resume
                // of the same continuation throws IllegalStateException, so this must fire once
                // per call().
                PostCaseHistoryRequestOperation(
                    RestAPIAuthenticator(TokenManager.getInstance()),
                    NetworkEngine.getInstance(),
                    request,
                ) { result: APIResult<CaseHistoryResponse, FCException> ->
                    when (result) {
                        is Success -> continuation.resume(Success(result.data))
                        is Failure -> continuation.resume(Failure(result.failure))
                    }
                }.call()
            } else {
                continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
            }
        }
}
