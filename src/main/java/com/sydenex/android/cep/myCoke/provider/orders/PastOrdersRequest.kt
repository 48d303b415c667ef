/*
 * Request variants for past orders; the only one carries a FetchPastOrderV2 payload.
 */
package com.sydenex.android.cep.myCoke.provider.orders

import com.sydenex.android.cep.myCoke.model.datamodels.FetchPastOrderV2

sealed class PastOrdersRequest {

    data class PastOrdersV2Details(val fetchPastOrderV2: FetchPastOrderV2) : PastOrdersRequest()

}
