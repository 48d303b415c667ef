/*
 * Holds one small-parts ticket request: the outlet, the requester's contact details, the products
 * and notes.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import w9.CleaningTaskAdapter

data class SmallPartTicketRequest(
    val externalOutletNumber: String,
    val requestedByEmail: String,
    val requestedByFirstName: String,
    val requestedByLastName: String,
    val requestedByPhone: String,
    val origin: String = "Mobile",
    val products: List<SmallPartProduct>,
    val notes: String,
    val feature: String = "small_parts",
    val locale: String? = CleaningTaskAdapter.defaultLocale()
)
