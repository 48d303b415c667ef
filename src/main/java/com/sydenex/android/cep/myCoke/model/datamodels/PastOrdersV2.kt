/*
 * Holds a nullable list of OrderV2 orders beside an untyped, nullable errors value.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class PastOrdersV2 (
    val pastOrders: List<OrderV2>?,
    val errors: Any?
)
