/*
 * Describes a delivery date request where only bpNumber must be given and the other fields fall
 * back to defaults.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.sydenex.android.cep.myCoke.provider.localization.LocationManager

data class DeliveryDateRequestForV2
    (
    val bpNumber: String,
    val numberOfDates: Int = 30,
    val businessUnit: String = "FS",
    val resLang: String? = LocationManager.getLocaleRegion()
)
