package com.sydenex.android.cep.thirsty.view.findoutlet

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Resets the find-outlet bottom sheet in a coroutine when the layout leaves the composition. */
internal fun DisposableEffectScope.disposeBottomSheet(
    scope: CoroutineScope,
    activity: FindYourOutletActivity,
    bottomSheetState: ModalBottomSheetState,
    helpVisible: MutableState<Boolean>
): DisposableEffectResult = onDispose {
    // onDispose cannot suspend, so hide() is launched. The reset therefore runs after disposal and
    // only if scope is still active.
    scope.launch {
        bottomSheetState.hide()
        // Cleared after hiding finishes, so reopening starts from the hidden state.
        helpVisible.value = false
    }
}
