/*
 * Resumes a suspended clear-cart call from Listener callbacks. Both callbacks resume with
 * Result.success, so errors arrive as a Failure value and are not thrown.
 */
package com.sydenex.android.cep.myCoke.provider.cart

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import kotlin.coroutines.Continuation

class GetCartRepositoryListener(private val continuation: Continuation<APIResult<Boolean, FCException>>) :
    Listener<Boolean>() {
    override fun onError(exception: FCException) {
        continuation.resumeWith(Result.success(Failure(exception)))
    }

    override fun onSuccess(result: Boolean?) {
        // A null result is reported as Success(false).
        continuation.resumeWith(Result.success(Success(result ?: false)))
    }
}
