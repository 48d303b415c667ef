/*
 * Parameters for a past-order query by outlet, date range, status and paging offset.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.sydenex.android.cep.myCoke.provider.localization.LocationManager

data class FetchPastOrder(
    val externalOutletNumber: String?,
    val outletNumber: String?,
    val lastOrderCount: Int,
    val headerAlone: Boolean,
    val openOrders: Boolean,
    val isPastOrders: Boolean,
    val deliveryStartDate: String?,
    val deliveryEndDate: String?,
    val orderStatus: List<String>? = null,
    val offset: Int,
    val locale: String? = LocationManager.getLocaleRegion()
)
