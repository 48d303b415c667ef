/*
 * Carries a locale that defaults to the region read at construction.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.sydenex.android.cep.myCoke.provider.localization.LocationManager

data class FetchLocation(
    val locale: String? = LocationManager.getLocaleRegion()
)
