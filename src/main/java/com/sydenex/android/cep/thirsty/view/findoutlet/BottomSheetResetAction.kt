/*
 * Closes the outlet bottom sheet the same way as the close action. After the sheet is hidden, it
 * also passes false to n on the view model's bottom sheet visibility object.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
internal class BottomSheetResetAction(
    private val activity: FindYourOutletActivity,
    private val bottomSheetState: ModalBottomSheetState,
    private val displayBottomSheets: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        activity.setSheetExpanded(false)
        displayBottomSheets.value = false
        bottomSheetState.hide()
        // Reached only once hide() has returned, so the view model is updated after the sheet is
        // already hidden.
        activity
            .getActivityViewModel()
            .getBottomSheetVisibility()
            .n(false)
    }
}
