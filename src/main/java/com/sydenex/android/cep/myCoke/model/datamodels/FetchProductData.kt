/*
 * Groups the nullable outlet and account identifiers used for a product fetch.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.sydenex.android.cep.myCoke.provider.localization.LocationManager

/**
 * The locale defaults to LocationManager's current region, read at construction.
 */
data class FetchProductData(
    val externalOutletNumber: String?,
    val bpNumber: String?,
    val outletNumber: String?,
    val locale: String? = LocationManager.getLocaleRegion()
)
