/*
 * Holds one outlet number, which may be null, for requesting delivery dates.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class DeliveryDateRequest(
    val externalOutletNumber: String?
)
