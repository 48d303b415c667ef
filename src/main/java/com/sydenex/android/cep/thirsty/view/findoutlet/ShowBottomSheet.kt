package com.sydenex.android.cep.thirsty.view.findoutlet

import androidx.compose.material.ModalBottomSheetState

/** Coroutine body that opens the find-outlet bottom sheet. */
internal suspend fun showSheet(bottomSheetState: ModalBottomSheetState) {
    // Suspends until the sheet has finished opening, so callers must run this inside a coroutine.
    bottomSheetState.show()
}
