/*
 * Closes the outlet bottom sheet. It tells the activity the sheet is no longer expanded, clears
 * the shared visibility flag, then suspends until the sheet state reaches hidden.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
internal class BottomSheetCloseAction(
    private val activity: FindYourOutletActivity,
    private val bottomSheetState: ModalBottomSheetState,
    private val displayBottomSheets: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        activity.setSheetExpanded(false)
        // The flag is cleared before hide() suspends, so readers of it see false during the hide.
        displayBottomSheets.value = false
        bottomSheetState.hide()
    }
}
