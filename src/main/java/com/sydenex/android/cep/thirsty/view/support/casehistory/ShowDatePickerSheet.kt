/*
 * Opens the modal bottom sheet; since it suspends, callers must be in a coroutine.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.material.ModalBottomSheetState

suspend fun showDatePickerSheet(bottomSheetState: ModalBottomSheetState) {
    bottomSheetState.show()
}
