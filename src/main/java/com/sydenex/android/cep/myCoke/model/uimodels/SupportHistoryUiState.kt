/*
 * Turns a nullable SupportTicket into plain strings that a support history row can show and a
 * Parcel can carry. Any missing field becomes an empty string, and the chosen name passes through
 * ConnectivityUtils.formatName.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

import android.os.Parcelable

import com.sydenex.android.cep.myCoke.model.datamodels.SupportTicket

import f8.ConnectivityUtils
import f8.DateFormatHolder

import java.text.ParseException

import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportHistoryUiState(
   val problemType: String,
   val ticketNumber: String,
   val submittedBy: String,
   val status: String,
   val createdDate: String
  ) :
  Parcelable {
  // Falls back to the submitter when no requester is set.
  @Throws(ParseException::class)
  constructor(
     response: SupportTicket?
    ) : this(
     response?.problemType.orEmpty(),
     response?.ticketNumber.orEmpty(),
     ConnectivityUtils.formatName(
       if (!response?.requestedBy.isNullOrEmpty()) response?.requestedBy.orEmpty()
       else response?.submittedBy.orEmpty()
     ),
     response?.status.orEmpty(),
    response?.createdDate?.takeIf { it.isNotEmpty() }?.let { DateFormatHolder.parseFormat().parse(it) }
        ?.let {
          // A null or empty date skips parsing and ends as an empty string, while a date the parse
          // format rejects throws ParseException out of the constructor.
          DateFormatHolder.displayFormat().format(it)
        }.orEmpty()
  )

}
