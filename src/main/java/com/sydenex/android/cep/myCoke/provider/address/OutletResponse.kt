/*
 * Parsed outlet results by response version; GetOutletRestAPIOperation produces OutletsV2, while
 * OutletsV1 wraps an OutletsResult.
 */
package com.sydenex.android.cep.myCoke.provider.address

import com.sydenex.android.cep.myCoke.model.OutletsResult
import com.sydenex.android.cep.myCoke.model.OutletsResultV2

sealed class OutletResponse {

    data class OutletsV2(val outletDetail: OutletsResultV2) : OutletResponse()

    data class OutletsV1(var outletsResult: OutletsResult) : OutletResponse()

}
