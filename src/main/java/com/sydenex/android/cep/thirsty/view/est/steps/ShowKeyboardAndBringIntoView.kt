package com.sydenex.android.cep.thirsty.view.est.steps

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

suspend fun showKeyboardAndBringIntoView(
    isKeyboardVisible: (Boolean) -> Unit,
    bringIntoViewRequester: BringIntoViewRequester
) {
    isKeyboardVisible(true)
    // Waits 400 ms for the keyboard to open and resize the layout, so the scroll brings the field
    // into the space left above the keyboard.
    delay(400L)
    bringIntoViewRequester.bringIntoView()
}
