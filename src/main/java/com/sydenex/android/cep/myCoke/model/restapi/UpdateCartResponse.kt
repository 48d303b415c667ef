/*
 * Wraps exactly one non-null UpdateCart as its cart property.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class UpdateCartResponse(
    val cart: UpdateCart
)
