/*
 * Lays out one parts order as a white, padded column of labelled rows: the order number as a
 * title, then the creation date, the expected delivery date and the status with an icon. Each row
 * is drawn only when its field is non-null and non-empty, and a null item gives an empty column.
 * The activity supplies the formatting: dates go through its formatIsoDate, and the status icon
 * comes from its getStatusIcon.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.model.uimodels.PartsOrderItem

/**
 * Composable content that displays expanded parts order details.
 *
 * @param partsOrderItem The details of the parts order item to be displayed.
 * @param activity The CaseHistoryActivity.
 */

internal class ExpandedPartsOrderDetails(
    private val partsOrderItem: PartsOrderItem?,
    private val activity: CaseHistoryActivity
) {

    @Composable
    fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.white)).padding(dimensionResource(id = R.dimen.padding_8)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {
            partsOrderItem?.orderNumber?.let {
                if (it.isNotEmpty())
                    ContentWorkOrderTitle(
                        stringResource(id = R.string.part_order),
                        it
                    )
            }
            // partsOrderItem is a val, so inside let the compiler smart-casts it to non-null, and
            // createdDate can be read from it again directly.
            partsOrderItem?.createdDate?.let {
                if (it.isNotEmpty())
                    // The creation date uses a white row and the expected delivery date a grey
                    // one, so the rows alternate in shade.
                    ContentRowWithWhiteBackground(
                        stringResource(id = R.string.Creation_Date),
                        activity.formatIsoDate(partsOrderItem.createdDate)
                    )
            }
            partsOrderItem?.expectedDeliveryDate?.let {
                if (it.isNotEmpty())
                    ContentRowWithGreyBackground(
                        stringResource(id = R.string.expected_delivery),
                        activity.formatIsoDate(partsOrderItem.expectedDeliveryDate)
                    )
            }
            partsOrderItem?.status?.let {
                if (it.isNotEmpty())
                    // The same status string is both displayed and passed to getStatusIcon to
                    // choose the icon.
                    ContentRowWithIcon(
                        stringResource(
                            id = R.string.status
                        ), partsOrderItem.status,
                        activity.getStatusIcon(partsOrderItem.status),
                        false
                    )
            }
        }
    }

}
