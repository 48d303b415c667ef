/*
 * Sealed cases for simulate-order status requests, with one case, GetStatusV2, holding the
 * request.
 */
package com.sydenex.android.cep.myCoke.provider.orders

import com.sydenex.android.cep.myCoke.model.datamodels.SimulateOrderStatusRequest

sealed class SimulateOrderRequestsType {
    data class GetStatusV2(val request: SimulateOrderStatusRequest): SimulateOrderRequestsType()
}
