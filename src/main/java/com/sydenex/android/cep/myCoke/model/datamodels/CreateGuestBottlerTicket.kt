/*
 * Holds a guest bottler service ticket, adding equipment, availability, reason and time zone
 * details to the common guest ticket fields.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.sydenex.android.cep.myCoke.provider.localization.LocationManager

/**
 * The six overridden properties are passed straight to the CreateGuestTicket constructor;
 * isCustomerAtLocation defaults to false, and locale defaults to
 * LocationManager.getLocaleRegion(), called anew whenever an instance is built without a locale.
 */
data class CreateGuestBottlerTicket(
    val daysAvailable: String,
    val equipmentDescription: String,
    val equipmentMaster: String,
    val equipmentNotListed: Boolean,
    override val externalOutletNumber: String,
    val hoursAvailableEndTime: String,
    val hoursAvailableStartTime: String,
    override val problemDescriptionDetail: String,
    val reasonCodeId: String,
    val requestedBy: String,
    override val requestedByEmail: String,
    override val requestedByPhone: String,
    override val sourceType: String,
    val timeZone: String,
    val twentyFourSeven: Boolean,
    override val origin: String,
    val isCustomerAtLocation: Boolean = false,
    val locale: String? = LocationManager.getLocaleRegion()


) : CreateGuestTicket(
    externalOutletNumber,
    problemDescriptionDetail,
    requestedByEmail,
    requestedByPhone,
    sourceType,
    origin
)
