/*
 * Draws the full-width footer button that closes the filter screen with the current selections: a
 * click passes the screen's type, status, start date and end date to its finishWithFilterResult.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton

internal class FilterFooterApplyButton(private val screen: CaseHistoryFilterScreen)  {

    @Composable
    operator fun invoke() {
        // Always enabled, so results can be requested even with no filter set; its height is at
        // least the size_54 dimension and may grow beyond it.
        GetRoundedFilledButton(
            text = stringResource(id = R.string.see_results),
            textColor = colorResource(R.color.white),
            buttonColor = colorResource(R.color.black),
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.padding_16))
                .heightIn(min = dimensionResource(R.dimen.size_54))
            ,
            enabled = true,
            onClick = { applyFilters(screen) },
            textSize = 14.sp,
            textWeight = FontWeight.Medium,
            modifierTxtBtn = Modifier.wrapContentSize(),
            elevationDp = ButtonDefaults.elevation(
                pressedElevation = dimensionResource(R.dimen.size_0)
            )
        )

    }

    companion object {
        /**
         * Reads the four fields at the moment it is called, so each click sends whatever the
         * select actions last stored on the screen.
         */
        fun applyFilters(screen: CaseHistoryFilterScreen) {
            screen.finishWithFilterResult(
                screen.typeSelected,
                screen.statusSelected,
                screen.startDate,
                screen.endDate
            )
        }
    }



}
