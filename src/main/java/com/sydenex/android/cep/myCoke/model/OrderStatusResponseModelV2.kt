/*
 * Holds nullable results and untyped, nullable errors, so either may be absent.
 */
package com.sydenex.android.cep.myCoke.model

data class OrderStatusResponseModelV2(
    val results: Results?,
    val errors: Any?
)
