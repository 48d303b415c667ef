/*
 * Wraps the returned case number, which may be null.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class PlannedTicketResponse(
    val caseNumber: String?
)
