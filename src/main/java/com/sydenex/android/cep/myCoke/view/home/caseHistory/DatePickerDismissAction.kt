/*
 * A no-argument callback that, when the picker flag is set, hides the bottom sheet, clears the
 * flag and then forwards a back press.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DatePickerDismissAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val dispatcher: OnBackPressedDispatcher?,
    private val showPicker: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        scope.launch {
            if (showPicker.value) {
                // hide() suspends until the sheet is hidden, so the back press is dispatched only
                // afterwards; a null dispatcher skips it.
                sheetState.hide()
                showPicker.value = false
                dispatcher?.onBackPressed()
            }
        }
    }
}
