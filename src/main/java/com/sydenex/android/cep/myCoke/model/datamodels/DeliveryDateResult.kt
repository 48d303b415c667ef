/*
 * Wraps a list of delivery date entries, each with its own date, flag and cut-off.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class DeliveryDateResult(
    val dates: List<DeliveryDateResponse>
)
