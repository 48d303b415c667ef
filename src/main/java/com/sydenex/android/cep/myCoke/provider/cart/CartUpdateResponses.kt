/*
 * Sealed result of a cart write, holding either an UpdateCartResponse or, for the V2 update, a
 * GetCartV2.
 */
package com.sydenex.android.cep.myCoke.provider.cart

import com.sydenex.android.cep.myCoke.model.restapi.GetCartV2
import com.sydenex.android.cep.myCoke.model.restapi.UpdateCartResponse

sealed class CartUpdateResponses {
    data class CartUpdated(var updateResponse: UpdateCartResponse) : CartUpdateResponses()
    data class CartUpdatedV2(val updateResponse: GetCartV2) : CartUpdateResponses()
}
