/*
 * Wraps a single non-null case number for a guest bottler ticket.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class GuestBottlerTicket(
    val caseNumber: String,
)
