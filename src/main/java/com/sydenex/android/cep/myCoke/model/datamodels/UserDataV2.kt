/*
 * Pairs bpNumber with a Boolean type; when resLang is omitted, LocationManager.getLocaleRegion()
 * is called at that construction, and the result may be null.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.sydenex.android.cep.myCoke.provider.localization.LocationManager

data class UserDataV2 (
    val bpNumber: String,
    val type: Boolean,
    val resLang: String? = LocationManager.getLocaleRegion()
)
