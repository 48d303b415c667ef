/*
 * Sealed request type for cart writes; its one case wraps the complete V2 update body passed to
 * the cart update call.
 */
package com.sydenex.android.cep.myCoke.provider.cart

import com.sydenex.android.cep.myCoke.model.datamodels.GetCartUpdateV2RequestBody

sealed class CartUpdateRequest {
    data class UpdateCartV2(val updateProduct: GetCartUpdateV2RequestBody) : CartUpdateRequest()
}
