/*
 * Turns the callback-based ClearCartOperation into a suspend call: the coroutine waits until
 * GetCartRepositoryListener resumes it with a Boolean Success or an FCException Failure.
 */
package com.sydenex.android.cep.myCoke.provider.cart

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import kotlin.coroutines.suspendCoroutine

open class GetCartRepository constructor(private val dataSource: GetCartDataSource = GetCartDataSource()) {

    suspend fun clearCart(outletId: Outlet) = suspendCoroutine<APIResult<Boolean, FCException>> {
         ClearCartOperation(outletId, GetCartRepositoryListener(it)).executeInNewThread()
    }
}
