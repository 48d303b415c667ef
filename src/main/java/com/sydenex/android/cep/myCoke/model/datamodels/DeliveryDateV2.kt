/*
 * Holds one delivery date as a plain string, with no flag or cut-off.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class DeliveryDateV2(
    val deliveryDate: String
)
