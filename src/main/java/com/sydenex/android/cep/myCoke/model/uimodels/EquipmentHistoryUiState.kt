package com.sydenex.android.cep.myCoke.model.uimodels

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.myCoke.model.datamodels.SupportTicket
import java.text.ParseException

data class EquipmentHistoryUiState(
    val problemReportedCode: String,
    val ticketNumber: String,
    val submittedBy: String,
    val status: String,
    val createdDate: String
) {
    /**
     * A null ticket gives empty text fields, but its missing date still reaches the parser and
     * throws.
     */
    @Throws(ParseException::class)
    constructor(ticket: SupportTicket?) : this(
        problemReportedCode = ticket?.problemReportedCode.orEmpty(),
        ticketNumber = ticket?.ticketNumber.orEmpty(),
        submittedBy = AppUtility.removeEmojis(ticket.requestedByOrSubmittedBy()),
        status = ticket?.status.orEmpty(),
        createdDate = ticket.createdDateText()
    )

    private companion object {
        // Prefers requestedBy when it is non-empty and otherwise falls back to submittedBy, giving
        // "" for a null ticket.
        fun SupportTicket?.requestedByOrSubmittedBy(): String {
            return if (this?.requestedBy.isNullOrEmpty()) {
                this?.submittedBy.orEmpty()
            } else {
                this?.requestedBy.orEmpty()
            }
        }

        // Parses the ticket's date even when it is missing, so an absent date throws ParseException.
        fun SupportTicket?.createdDateText(): String {
            val date = Constants.getIsoDateFormat().parse(this?.createdDate.orEmpty())
            return date?.let { Constants.getLocaleDateFormat().format(it) }.orEmpty()
        }
    }
}
