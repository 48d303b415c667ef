/*
 * Turns the callback-based outlet search operation into a suspend call. A non-null request
 * switches the shared NetworkEngine to retry connection settings, runs PostSearchOutletOperation,
 * restores the default settings in its callback and resumes the coroutine with the result. A null
 * request sends nothing and resumes at once with a generic technical failure.
 */
package com.sydenex.android.cep.thirsty.provider.search

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.appcheck.FirebaseAppCheckManager
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.OutletResult
import com.sydenex.android.cep.myCoke.model.datamodels.SearchOutlet
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.guestEST.PostSearchOutletOperation
import com.sydenex.android.networkingsdk.NetworkEngine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SearchResultDataSource : SearchResultDataSourceable {
    override suspend fun getOutletResult(request: SearchOutlet?): APIResult<OutletResult, FCException> {
        // suspendCoroutine waits for exactly one resume, and resuming twice throws
        // IllegalStateException, so the operation's callback must fire only once per call.
        return suspendCoroutine { continuation ->
            request?.let {
                // The settings are set on NetworkEngine itself, not on this operation, so the
                // retry settings also apply to any other request started before the callback
                // restores the defaults.
                NetworkEngine.setConnectionSettings(AppUtility.getRetryConnectionSettings())
                PostSearchOutletOperation(
                    authenticator = RestAPIAuthenticator(FirebaseAppCheckManager.getInstance()),
                    networkManager = NetworkEngine.getInstance(),
                    request = it
                ) { result ->
                    NetworkEngine.setConnectionSettings(AppUtility.getDefaultConnectionSettings())
                    // Both branches wrap the same data or exception in a new Success or Failure,
                    // so callers get exactly what the operation reported.
                    when (result) {
                        is Success -> continuation.resume(Success(result.data))
                        is Failure -> continuation.resume(Failure(result.failure))
                    }
                }.apply { call() }
            } ?: continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
        }
    }
}
