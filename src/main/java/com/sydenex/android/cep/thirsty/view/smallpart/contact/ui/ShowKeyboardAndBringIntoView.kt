package com.sydenex.android.cep.thirsty.view.smallpart.contact.ui

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

suspend fun showKeyboardAndBringIntoView(
    isKeyboardVisible: (Boolean) -> Unit,
    requester: BringIntoViewRequester
){
    // Visibility is reported as true before scrolling starts.
    isKeyboardVisible.invoke(true)
    requester.bringIntoView()
    // Keeps the caller suspended 400 ms after scrolling returns.
    delay(400)
}
