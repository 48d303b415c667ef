/*
 * Carries outlet numbers and locale for a cart request, and maps a cart update body to the V2
 * format.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class GetCartRequestBody(
    var externalOutletNumber: String,
    var outletNumber: String,
    var locale: String = "en_US"
)

fun GetCartUpdateRequestBody.toGetCartUpdateV2RequestBody(
    bpNumber: String,
    outletACN: String = "",
    resLang: String
) = GetCartUpdateV2RequestBody(
    bpNumber = bpNumber,
    businessUnit = "FS",
    resLang = resLang,
    cartItems = items.map {
        /**
         * Each item maps one to one and keeps its order.
         */
        OrderItemUpdateV2RequestBody(it.action, it.sku, it.quantity)
    },
    outletACN = outletACN
)
