/*
 * Declares fetching a business partner's past orders as a suspending call that yields either
 * PastOrders or an FCException failure.
 */
package com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.data

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.FetchPastOrder
import com.sydenex.android.cep.myCoke.model.datamodels.PastOrders

interface OrderBuilderDataSourceable {
    suspend fun getPastOrder(request: FetchPastOrder, bpNumber: String): APIResult<PastOrders, FCException>
}
