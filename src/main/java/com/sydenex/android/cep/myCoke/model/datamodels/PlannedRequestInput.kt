/*
 * Request options whose locale defaults, at each construction, to
 * LocationManager.getLocaleRegion(), and showCategory to true.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.sydenex.android.cep.myCoke.provider.localization.LocationManager

data class PlannedRequestInput(
    val locale: String? = LocationManager.getLocaleRegion(),
    val showCategory: Boolean = true
)
