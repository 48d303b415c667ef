/*
 * Renders a full-width, flat download-report button for the proposed order list. On click it
 * writes the list to an .xls file named from the current address and shares that file. It shares
 * cartTimestamp and debounceMillis with FooterButtonContent, so accepted clicks on either button
 * block the other for the same window.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.ui

import android.os.SystemClock
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.cep.myCoke.model.uimodels.ProposedOrderData

class FooterReportButtonContent(
    private val text: String?,
    private val step: Step,
    private val activity: ProposedOrderActivity,
    private val list: List<ProposedOrderData>
) {

    @Composable
    fun Content() {
        GetRoundedFilledButton(
            text = text ?: "",
            isEnable = step.isEnable,
            backgroundColor = colorResource(R.color.white),
            textColor = colorResource(R.color.black),
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            modifier = Modifier.fillMaxWidth(),
            elevation = ButtonDefaults.elevation(
                defaultElevation = dimensionResource(R.dimen.size_0),
                pressedElevation = dimensionResource(R.dimen.size_0)
            ),
            textAlign = TextAlign.Center
        ) {
            onDownloadReportClick(activity, list)
        }
    }

    companion object {
        private fun onDownloadReportClick(
            activity: ProposedOrderActivity,
            list: List<ProposedOrderData>
        ) {
            // This flag is set on every click before the debounce check, so blocked clicks and
            // empty lists still set it.
            AppPreferences.getInstance().setProposedOrder(true)
            val currentTime = SystemClock.elapsedRealtime()
            // The strict > rejects a click exactly debounceMillis later, which matches the <=
            // block test in FooterButtonContent.
            if (currentTime - activity.cartTimestamp > activity.debounceMillis) {
                activity.cartTimestamp = SystemClock.elapsedRealtime()
                // With an empty list the timestamp still advances, but no file is written or
                // shared.
                if (list.isNotEmpty()) {
                    val addressId = AppPreferences.getInstance().getCurrentAddress()
                    // If there is no current address, the string template yields the text "null",
                    // giving "DDCO_null_report.xls".
                    val fileName= "DDCO_" + addressId?.displayNumber + "_report.xls"
                    // The same fileName is passed to export first and then share, so the shared
                    // file is the one just written.
                    activity.exportToExcelPath(fileName)
                    activity.invokeShareExcelFile(fileName, activity)
                }
            }
       }
    }
}
