package com.sydenex.android.cep.thirsty.view.est.steps

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

suspend fun showKeyboardAndBringIntoView(
    isKeyboardVisible: (Boolean) -> Unit,
    bringIntoViewRequester: BringIntoViewRequester
) {
    isKeyboardVisible(true)
    bringIntoViewRequester.bringIntoView()
    // The caller resumes only 400 ms after the scroll request returns.
    delay(400L)
}
