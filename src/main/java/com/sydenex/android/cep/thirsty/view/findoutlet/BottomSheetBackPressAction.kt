/*
 * Handles a back press while the outlet bottom sheet may be showing. When the shared visibility
 * flag is false it returns at once. Otherwise it suspends until the sheet is hidden, clears the
 * flag, then forwards the back press.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
internal class BottomSheetBackPressAction(
    private val bottomSheetState: ModalBottomSheetState,
    private val onBackPressedDispatcher: OnBackPressedDispatcher?,
    private val displayBottomSheets: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (!displayBottomSheets.value) {
            return
        }
        bottomSheetState.hide()
        displayBottomSheets.value = false
        // Runs only after hide() returns, and is skipped when no dispatcher was given.
        onBackPressedDispatcher?.onBackPressed()
    }
}
