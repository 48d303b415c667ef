/*
 * Sealed result cases for simulate-order calls; both wrap a SimulateOrderIngress, and the submit
 * operation delivers StatusV2.
 */
package com.sydenex.android.cep.myCoke.provider.orders

import com.sydenex.android.cep.myCoke.model.datamodels.SimulateOrderIngress

sealed class SimulateOrderResponseType {
    data class Status(var response: SimulateOrderIngress): SimulateOrderResponseType()
    data class StatusV2(val response: SimulateOrderIngress) : SimulateOrderResponseType()
}
