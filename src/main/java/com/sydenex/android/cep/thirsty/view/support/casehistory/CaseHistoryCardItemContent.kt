/*
 * Lays out one case history card as a column: a ticket-number header, then one row per case field
 * that has a value, then optional work-order and order sections. The activity supplies the status
 * icon, the ISO date formatting and both list sections. With a null view only the header and
 * spacer appear. Each row's background is chosen from whether the field before it is present.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.model.uimodels.CaseHistoryItemView

internal class CaseHistoryCardItemContent(
   private val view: CaseHistoryItemView?,
   private val activity: CaseHistoryActivity
) {
   @Composable
   operator fun invoke() {
      Column(
         modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.padding_16)),
         verticalArrangement = Arrangement.Top,
         horizontalAlignment = Alignment.Start
      ) {
         // The header is drawn even when view is null, and then gets a null ticket number; every
         // row below needs a non-null view.
         HeaderTitleRow(view?.ticketNumber)

         Spacer(modifier = Modifier.height(dimensionResource(R.dimen.size_16)))

         view?.let {
            // The status row shows the activity's status dot next to the status value.
            if (it.caseStatus.isNullOrEmpty().not()) {
               ContentRowWithIcon(
                  title = stringResource(R.string.case_status),
                  subtitle = it.caseStatus,
                  iconRes = activity.getStatusIcon(it.caseStatus),
                  highlighted = false
               )
            }
         }

         view?.let {
            // This row is skipped when the PO number is null or empty; when shown it always has
            // the white background.
            if (it.poNumber.isNullOrEmpty().not()) {
               ContentRowWithWhiteBackground(
                  subtitle = stringResource(R.string.order_detail_po_number),
                  link = it.poNumber
               )
            }
         }

         view?.let {
            if (it.problemType.isNullOrEmpty().not()) {
               // The background follows the PO row: grey after a shown PO number, white when there
               // is none. For example, PO "123" with type "Repair" gives a white row, then a grey
               // row.
               if (it.poNumber.isNullOrEmpty().not()) {
                  ContentRowWithGreyBackground(
                     subtitle = stringResource(R.string.case_type),
                     detail = it.problemType
                  )
               } else {
                  ContentRowWithWhiteBackground(
                     subtitle = stringResource(R.string.case_type),
                     link = it.problemType
                  )
               }
            }
         }

         view?.let {
            if (it.createdOn.isNullOrEmpty().not()) {
               // The date row is white when a problem type is present and grey otherwise; its text
               // comes from the activity's ISO date formatter.
               if (it.problemType.isEmpty()) {
                  ContentRowWithGreyBackground(
                     subtitle = stringResource(R.string.Creation_Date),
                     detail = activity.formatIsoDate(it.createdOn)
                  )
               } else {
                  ContentRowWithWhiteBackground(
                     subtitle = stringResource(R.string.Creation_Date),
                     link = activity.formatIsoDate(it.createdOn)
                  )
               }
            }
         }

         view?.let {
            if (it.equipmentTypeDisplay.isNullOrEmpty().not()) {
               // The equipment row is grey after a creation date and white without one.
               if (it.createdOn.isEmpty()) {
                  ContentRowWithWhiteBackground(
                     subtitle = stringResource(R.string.case_history_equipment_type),
                     link = it.equipmentTypeDisplay
                  )
               } else {
                  ContentRowWithGreyBackground(
                     subtitle = stringResource(R.string.case_history_equipment_type),
                     detail = it.equipmentTypeDisplay
                  )
               }
            }
         }

         view?.let {
            if (!it.createdChannel.isNullOrEmpty()) {
               // The origin row is white when an equipment row is shown and grey when it is not.
               if (it.equipmentTypeDisplay.isNullOrEmpty().not()) {
                  ContentRowWithWhiteBackground(
                     subtitle = stringResource(R.string.Origin),
                     link = it.createdChannel
                  )
               } else {
                  ContentRowWithGreyBackground(
                     subtitle = stringResource(R.string.Origin),
                     detail = it.createdChannel
                  )
               }
            }
         }

         // The reason row appears only when the type is exactly "Non-Reactive", matched
         // case-sensitively; a true comparison implies view is non-null, so the code reads view
         // directly below.
         if (view?.problemType == "Non-Reactive") {
            // Known reasons map to localized labels, other reasons show as given, and an empty
            // reason shows "N/A". For example, "Flavor Change" gives the flavor_change string,
            // while "Other" stays "Other".
            val reason = mapOf(
               "Equipment Move" to stringResource(R.string.equipment_move),
               "Flavor Change" to stringResource(R.string.flavor_change),
               "Winterize/Summarize" to stringResource(R.string.winterize)
            )[view.reason] ?: view.reason.ifEmpty { "N/A" }
            ContentRowWithGreyBackground(
               subtitle = stringResource(R.string.reason_lbl),
               detail = reason
            )
         }

         view?.let {
            // The activity draws its work-order and order sections inside this column, and each
            // one only when its list is non-empty.
            if (!it.workOrders.isNullOrEmpty()) {
               activity.workOrdersSection(
                  workOrderItems = it.workOrders,
                  isShowSlot = it.problemType.startsWith("Planned", true)
               )
            }
         }

         view?.let {
            if (!it.orders.isNullOrEmpty()) {
               activity.ordersSection(orders = it.orders)
            }
         }
      }
   }
}
