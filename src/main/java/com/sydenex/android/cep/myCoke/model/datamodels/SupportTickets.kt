/*
 * Turns the result of a support-ticket history query into a plain list of tickets.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.amazonaws.myCoke.SupportTicketHistoryQuery

data class SupportTickets(
    val supportTickets: List<SupportTicket> = emptyList()
) {
    /**
     * Null data or a null ticket list both give an empty list.
     */
    constructor(data: SupportTicketHistoryQuery.Data?) : this(
        data?.supportTickets()?.map { tickets ->
            SupportTicket(tickets)
        } ?: emptyList()
    )
}
