/*
 * Bundles an untyped order, an error list and a cart id, all nullable.
 */
package com.sydenex.android.cep.myCoke.model.restapi

data class CheckoutErrorResponse
(
    val order: Any? = null,
    val errors: List<CheckoutError>? = null,
    val cartId: String? = null
)
