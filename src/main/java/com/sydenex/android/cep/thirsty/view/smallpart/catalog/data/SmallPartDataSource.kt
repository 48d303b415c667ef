/*
 * Turns two callback-based network operations into suspend functions. Each method suspends, builds
 * an operation with a new REST authenticator and the shared NetworkEngine instance, starts it with
 * call(), and resumes the caller from the operation's callback. A null request never reaches the
 * network and yields a generic technical failure instead.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.data

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.thirsty.model.SmallPartPostData
import com.sydenex.android.cep.thirsty.model.SmallPartResponse
import com.sydenex.android.cep.thirsty.model.SmallPartResult
import com.sydenex.android.cep.thirsty.model.SmallPartTicketRequest
import com.sydenex.android.cep.thirsty.provider.smallpart.PostCreateSmalPartOrderOperation
import com.sydenex.android.cep.thirsty.provider.smallpart.PostSmallPartOperation
import com.sydenex.android.networkingsdk.NetworkEngine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SmallPartDataSource() : SmallPartDataSourceable {

  override suspend fun getSmallParts(
    request: SmallPartPostData?
  ): APIResult<List<SmallPartResult>, FCException> {
    // The coroutine stays suspended until either the operation's callback or the null branch calls
    // resume.
    return suspendCoroutine { continuation ->
      request?.let {
        // Success and Failure are rebuilt from the callback's result so the value carries this
        // method's declared APIResult type.
        PostSmallPartOperation(AppUtility.createRestAuthenticator(), NetworkEngine.getInstance(), it) { result ->
          when (result) {
            is Success -> continuation.resume(Success(result.data))
            is Failure -> continuation.resume(Failure(result.failure))
          }
        }.call()
      } ?: let {
        // Reached only when request is null, so the caller gets a Failure value rather than a
        // thrown exception.
        continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
      }
    }
  }

  override suspend fun createSmallPartsOrder(request: SmallPartTicketRequest?): APIResult<SmallPartResponse, FCException> {
    return suspendCoroutine { continuation ->
      request?.let {
        PostCreateSmalPartOrderOperation(
          AppUtility.createRestAuthenticator(),
          NetworkEngine.getInstance(),
          it
        ) { result ->
          when (result) {
            is Success -> continuation.resume(Success(result.data))
            is Failure -> continuation.resume(Failure(result.failure))
          }
        }.call()
      } ?: let {
        // Same null handling as getSmallParts: a generic technical Failure is returned without
        // starting an operation.
        continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
      }
    }
  }
}
