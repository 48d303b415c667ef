package com.sydenex.android.cep.myCoke.model.datamodels

import com.amazonaws.myCoke.SupportTicketHistoryQuery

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
) {
    /**
     * Takes each field of a ticket of the history query; a field the query left null becomes "".
     */
    constructor(ticket: SupportTicketHistoryQuery.SupportTicket) : this(
        ticket.createdDate() ?: "",
        ticket.problemReportedCode() ?: "",
        ticket.problemType() ?: "",
        ticket.submittedBy() ?: "",
        ticket.requestedBy() ?: "",
        ticket.requestedByEmail() ?: "",
        ticket.status() ?: "",
        ticket.ticketNumber() ?: ""
    )
}
