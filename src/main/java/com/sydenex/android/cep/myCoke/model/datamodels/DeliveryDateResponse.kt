/*
 * Pairs one delivery date string with an off-day flag and order cut-off details.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class DeliveryDateResponse(
    val deliveryDate: String,
    val offDayDeliveryDateFlag: Boolean,
    val orderCutOff: OrderCutOff = OrderCutOff()
)
