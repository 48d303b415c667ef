/*
 * Ticket payload naming outlet, requester contact details, products and notes; origin and feature
 * have fixed defaults.
 */
package com.sydenex.android.cep.thirsty.model

/**
 * Because products follows origin, leaving origin at its default means passing products and the
 * later arguments by name.
 */
data class SmallPartTicketRequest(
    val externalOutletNumber: String,
    val requestedByEmail: String,
    val requestedByFirstName: String,
    val requestedByLastName: String,
    val requestedByPhone: String,
    // hardcoded
    val origin: String = "Mobile",
    val products: List<SmallPartProduct>,
    val notes: String,
    // hardcoded
    val feature:String = "small_parts"
)
