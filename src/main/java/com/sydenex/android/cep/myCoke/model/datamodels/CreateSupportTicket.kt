/*
 * Describes one support ticket request as a plain immutable value.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

/**
 * Each String field defaults to empty, but equipmentNotListed and twentyFourSeven have no default,
 * so every caller must pass both.
 */
data class CreateSupportTicket(
    val daysAvailable: String = "",
    val equipmentDescription: String = "",
    val equipmentMaster: String = "",
    val equipmentNotListed: Boolean,
    val externalOutletNumber: String = "",
    val hoursAvailableEndTime: String = "",
    val hoursAvailableStartTime: String = "",
    val problemDescriptionDetail: String = "",
    val reasonCodeId: String = "",
    val requestedBy: String = "",
    val requestedByEmail: String = "",
    val requestedByPhone: String = "",
    val twentyFourSeven: Boolean,
)
