@file:JvmName("UpdateCartResponseKt")

package com.sydenex.android.cep.myCoke.model.restapi

// Quantities that are not valid integers become 0.
fun GetCartV2.toUpdateCartResponse(outletID: String, externalOutletNumber: String): UpdateCartResponse =
    UpdateCartResponse(
        cart = UpdateCart(
            outletID = outletID,
            externalOutletNumber = externalOutletNumber,
            items = cartItems.map { CartItem(it.sku, it.quantity.toIntOrNull() ?: 0) }
        )
    )
