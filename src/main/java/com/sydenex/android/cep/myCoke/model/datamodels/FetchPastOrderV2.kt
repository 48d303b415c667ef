/*
 * Describes a past-order query: an order count, three boolean flags, an optional delivery date
 * window and status list, a paging offset, and an account number.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.google.gson.annotations.SerializedName

/**
 * When no locale is passed, each new instance reads it from LocationManager.getLocaleRegion(); the
 * SerializedName keys match the property names.
 */
data class FetchPastOrderV2(
    val lastOrderCount: Int,
    val headerAlone: Boolean,
    val openOrders: Boolean,
    val isPastOrders: Boolean,
    @SerializedName("deliveryStartDate")
    val deliveryStartDate: String?,
    @SerializedName("deliveryEndDate")
    val deliveryEndDate: String?,
    @SerializedName("orderStatus")
    val orderStatus: List<String>? = null,
    val offset: Int,
    @SerializedName("bpNumber")
    val bpNumber: String?,
    val locale: String? = LocationManager.getLocaleRegion()
)
