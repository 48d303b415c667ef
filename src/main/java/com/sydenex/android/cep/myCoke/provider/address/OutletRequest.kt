/*
 * Request types for outlet fetches; GetOutletsV2 carries the restLang sent in the body.
 */
package com.sydenex.android.cep.myCoke.provider.address

sealed class OutletRequest {

    data class GetOutletsV2(val restLang : String): OutletRequest()

}
