/*
 * Opens the bottom sheet, suspending the caller until show() returns.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import androidx.compose.material.ModalBottomSheetState

suspend fun DatePickerWaitCoroutine(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
