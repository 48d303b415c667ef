/*
 * Closes the date picker only when it is showing: it hides the sheet, clears the calendar flag,
 * then forwards a back press. When the flag is false it returns at once.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
suspend fun dismissDatePicker(
    bottomSheetState: ModalBottomSheetState,
    backPressedDispatcher: OnBackPressedDispatcher?,
    displayCalendar: MutableState<Boolean>
) {
    if (!CaseHistoryActivity.isDisplayCalendar(displayCalendar)) return
    bottomSheetState.hide()
    CaseHistoryActivity.setDisplayCalendar(displayCalendar, false )
    // With a null dispatcher the sheet still closes and the flag clears; only the back press is
    // skipped.
    backPressedDispatcher?.onBackPressed()
}
