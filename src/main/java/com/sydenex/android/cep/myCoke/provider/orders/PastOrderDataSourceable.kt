/*
 * Declares a suspend data source that fetches past orders for a bpNumber and returns them, or an
 * FCException, as an APIResult.
 */
package com.sydenex.android.cep.myCoke.provider.orders

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.FetchPastOrder
import com.sydenex.android.cep.myCoke.model.datamodels.PastOrders

interface PastOrderDataSourceable {
    suspend fun fetchPastOrders(
        request: FetchPastOrder,
        bpNumber: String
    ): APIResult<PastOrders, FCException>
}
