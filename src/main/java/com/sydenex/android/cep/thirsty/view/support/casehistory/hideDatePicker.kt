/*
 * Hides the date picker without any check: it clears the calendar flag first, then suspends until
 * the bottom sheet finishes hiding.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
suspend fun hideDatePicker(bottomSheetState: ModalBottomSheetState, displayCalendar: MutableState<Boolean>) {
    CaseHistoryActivity.setDisplayCalendar(displayCalendar, false )
    bottomSheetState.hide()
}
