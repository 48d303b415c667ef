package com.sydenex.android.cep.myCoke.model.datamodels

/**
 * Every field defaults to an empty string, so no argument is required.
 */
data class SupportTicket(
    val createdDate: String = "",
    val problemReportedCode: String = "",
    val problemType: String = "",
    val submittedBy: String = "",
    val requestedBy: String = "",
    val requestedByEmail: String = "",
    val status: String = "",
    val ticketNumber: String = ""
)
