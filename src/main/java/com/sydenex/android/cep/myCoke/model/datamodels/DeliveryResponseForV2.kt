/*
 * Groups error message strings with the list of delivery dates returned alongside them.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class DeliveryResponseForV2
    (
    val errors: List<String>,
    val deliveryDates: List<DeliveryDateV2>
)
