/*
 * Outlet request parameters; the secondary constructor fills locale from the current region, so
 * callers pass only cacheKill.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.sydenex.android.cep.myCoke.provider.localization.LocationManager

data class FetchOutlet(
    val locale: String?,
    val cacheKill: Boolean,
) {
    // Uses the current locale region
    constructor(cacheKill: Boolean) : this(LocationManager.getLocaleRegion(), cacheKill)
}
