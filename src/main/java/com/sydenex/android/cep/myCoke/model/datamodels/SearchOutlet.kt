/*
 * Builds an outlet search request: the search text goes into the one field that the search type
 * picks, and the type and an optional feature code are stored beside it. buildSearchOutlet changes
 * the receiver itself and returns it, so calls can be chained. Nothing clears fields written by an
 * earlier call, so they stay set.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import androidx.compose.runtime.internal.StabilityInferred

import com.sydenex.android.cep.myCoke.provider.localization.LocationManager

@StabilityInferred(parameters = 0)
data class SearchOutlet(
    val locale: String? = LocationManager.getLocaleRegion(),
    var searchType: String = "",
    var assetNumber: String = "",
    var outletNumber: String = "",
    var storeNumber: String = "",
    var phone: String = "",
    var address: Address = Address(),
    var feature: String? = null

) {
    companion object {
        const val STORENUMBER = "storeNumber"
        const val PHONE = "phone"
        const val OUTLETNUMBER = "outletNumber"
        const val ASSETNUMBER = "assetNumber"
        const val ADDRESS = "address"
        const val SMALL_PARTS_FEATURE = "small_parts"
        const val PLANNED_REQUEST_FEATURE = "planned_request"
    }

    /**
     * Turns a feature label into its code: "SMALL PART" gives small_parts, "PLANNED REQUEST" gives
     * planned_request, and any other label gives null.
     */
    private fun getFeatureValue(featureType: String): String? =
        when (featureType) {
            "SMALL PART" -> {
                SMALL_PARTS_FEATURE
            }
            "PLANNED REQUEST" -> {
                PLANNED_REQUEST_FEATURE
            }
            else -> {
                null
            }
        }

    fun buildSearchOutlet(
        search: String,
        searchType: String,
        postalCode: String,
        featureFlag: String = ""
    ): SearchOutlet {
        // A search type with no branch of its own writes to outletNumber; postalCode is used only
        // for ADDRESS.
        when (searchType) {
            STORENUMBER -> this.storeNumber = search
            PHONE -> this.phone = search
            ADDRESS -> this.address = Address(search, postalCode)
            ASSETNUMBER -> this.assetNumber =
                search
            else -> this.outletNumber = search
        }
        this.searchType = searchType
        this.feature = getFeatureValue(featureFlag)
        return this
    }
}
