/*
 * Supplies a disposable effect whose setup does nothing and whose disposal clears the picker flag
 * and hides the bottom sheet in a coroutine.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DatePickerDisposableEffect(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val showPicker: MutableState<Boolean>
) : Lambda<DisposableEffectResult>(1), (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        return object : DisposableEffectResult {
            override fun dispose() {
                // dispose() cannot suspend, so the hide runs in scope. The flag is cleared before
                // hide() starts, unlike in DatePickerDismissAction, which clears it after.
                scope.launch {
                    showPicker.value = false
                    sheetState.hide()
                }
            }
        }
    }
}
