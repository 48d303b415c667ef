/*
 * Sealed simulate-order request cases; the SubmitV2 payload becomes the JSON POST body.
 */
package com.sydenex.android.cep.myCoke.provider.orders

import com.sydenex.android.cep.myCoke.model.datamodels.SimulateOrderRequestV2

sealed class SimulateOrderRequestType {
    data class SubmitV2(val requestV2: SimulateOrderRequestV2): SimulateOrderRequestType()
}
