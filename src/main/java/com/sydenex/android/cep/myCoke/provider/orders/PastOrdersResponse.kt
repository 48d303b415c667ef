/*
 * Past-order response variants: PastOrdersDetails holds PastOrders ready to return, while
 * PastOrdersV2Details holds PastOrdersV2, which PastOrdersDataSource converts with toPastOrders.
 */
package com.sydenex.android.cep.myCoke.provider.orders

import com.sydenex.android.cep.myCoke.model.datamodels.PastOrders
import com.sydenex.android.cep.myCoke.model.datamodels.PastOrdersV2

sealed class PastOrdersResponse {

    data class PastOrdersDetails(val pastOrders: PastOrders) : PastOrdersResponse()
    data class PastOrdersV2Details(val pastOrdersV2: PastOrdersV2) : PastOrdersResponse()
}
