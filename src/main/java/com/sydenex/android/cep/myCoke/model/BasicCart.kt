/*
 * Wraps an immutable list of OrderItem values as a basic cart.
 */
package com.sydenex.android.cep.myCoke.model

data class BasicCart(
    val items: List<OrderItem>
)
