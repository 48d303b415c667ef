/*
 * Flips the shared visibility flag and reports the new value to the activity as the expanded
 * state. For example, true becomes false and the activity receives false. It then hides the sheet
 * whichever way the flag went.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
internal class BottomSheetToggleAction(
    private val activity: FindYourOutletActivity,
    private val bottomSheetState: ModalBottomSheetState,
    private val displayBottomSheets: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        activity.setSheetExpanded(!displayBottomSheets.value)
        displayBottomSheets.value = !displayBottomSheets.value
        // Called on both flips, so the sheet ends hidden even when the flag becomes true.
        bottomSheetState.hide()
    }
}
