/*
 * Carries the locale for a user lookup; when none is passed, LocationManager.getLocaleRegion() is
 * called for each new instance.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.sydenex.android.cep.myCoke.provider.localization.LocationManager

data class GetUserRequest(
    val locale: String? = LocationManager.getLocaleRegion(),
)
