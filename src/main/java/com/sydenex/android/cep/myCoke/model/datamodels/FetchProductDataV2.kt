/*
 * Product fetch request keyed only by account number.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.sydenex.android.cep.myCoke.provider.localization.LocationManager

/**
 * resLang takes LocationManager's region when the caller omits it.
 */
data class FetchProductDataV2(
    val bpNumber: String?,
    val resLang: String? = LocationManager.getLocaleRegion()
)
