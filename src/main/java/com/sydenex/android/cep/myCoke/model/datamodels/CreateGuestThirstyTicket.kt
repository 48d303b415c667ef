/*
 * Holds a guest ticket about a piece of equipment, adding decision-tree, trouble-code, equipment
 * and requester-name fields to the shared guest ticket fields. The overridden fields are passed up
 * to CreateGuestTicket.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.sydenex.android.cep.myCoke.provider.localization.LocationManager

/**
 * Locale's default is computed again each time a ticket is built without one, so it takes the
 * region at that moment.
 */
data class CreateGuestThirstyTicket(
    val decisionTreeId: String,
    val equipmentLocation: String,
    val equipmentType: String,
    override val externalOutletNumber: String,
    override val problemDescriptionDetail: String,
    override val requestedByEmail: String,
    val requestedByFirstName: String,
    val requestedByLastName: String,
    override val requestedByPhone: String,
    override val sourceType: String,
    val troubleCodeId: String,
    override val origin: String,
    val isCustomerAtLocation: Boolean = false,
    val locale: String? = LocationManager.getLocaleRegion()
) : CreateGuestTicket(externalOutletNumber, problemDescriptionDetail, requestedByEmail,
    requestedByPhone, sourceType, origin)
