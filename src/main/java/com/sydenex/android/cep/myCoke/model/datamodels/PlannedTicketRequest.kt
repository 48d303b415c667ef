/*
 * Gathers the fields for a ticket submission, all strings except the nullable locale, which
 * defaults to LocationManager.getLocaleRegion() evaluated whenever an instance is built without
 * one.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.sydenex.android.cep.myCoke.provider.localization.LocationManager

data class PlannedTicketRequest(
    val externalOutletNumber: String,
    val troubleCodeId: String,
    val requestDetail: String,
    val requestedByEmail: String,
    val requestedByFirstName: String,
    val requestedByLastName: String,
    val requestedByPhone: String,
    val origin: String = ORIGIN_MOBILE,
    val equipmentLocation: String,
    val equipmentType: String,
    val requestType: String,
    val feature: String = FEATURE_TYPE,
    val requestedDeadlineDate: String,
    val locale: String? = LocationManager.getLocaleRegion(),
) {
    /**
     * These constants are the defaults for origin and feature; passing other values overrides
     * them.
     */
    companion object {
        const val ORIGIN_MOBILE = "Mobile"
        const val FEATURE_TYPE = "planned_request"
    }
}
