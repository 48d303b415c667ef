/*
 * Turns a possibly null SupportTicket into display strings for one equipment history row. The
 * secondary constructor fills every field through orEmpty or the private helpers, so no field is
 * ever null.
 */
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
     * A null ticket, or one without a created date, gives empty text fields.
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
        // requestedBy wins when it has text, and a null or empty requestedBy falls back to
        // submittedBy; for example, requestedBy "" with submittedBy "A" gives "A".
        fun SupportTicket?.requestedByOrSubmittedBy(): String {
            return if (this?.requestedBy.isNullOrEmpty()) {
                this?.submittedBy.orEmpty()
            } else {
                this?.requestedBy.orEmpty()
            }
        }

        // A missing or empty date gives "" instead of reaching the parser.
        fun SupportTicket?.createdDateText(): String {
            // The ISO format parses the stored text and the locale format reprints it. A non-empty
            // string that parse cannot read raises the ParseException declared on the constructor.
            val date = this?.createdDate?.takeIf { it.isNotEmpty() }?.let { Constants.getIsoDateFormat().parse(it) }
            return date?.let { Constants.getLocaleDateFormat().format(it) }.orEmpty()
        }
    }
}
