/*
 * Returned from a DisposableEffect so that, when the effect leaves composition, the picker is
 * dismissed through dismissDatePicker with the given sheet state and visibility flag.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DatePickerDisposableEffect(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val isVisible: MutableState<Boolean>

) : DisposableEffectResult {

    override fun dispose() {
        // dispose cannot suspend, so the dismissal is launched in scope and may finish after
        // dispose returns.
        scope.launch {
            dismissDatePicker(bottomSheetState, isVisible)
        }
    }

}
