package com.sydenex.android.cep.thirsty.view.smallpart.contact.ui

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

suspend fun showKeyboardAndBringIntoView(
    isKeyboardVisible: (Boolean) -> Unit,
    requester: BringIntoViewRequester
){
    // Visibility is reported as true before scrolling starts.
    isKeyboardVisible.invoke(true)
    // Waits 400 ms for the keyboard to open and resize the layout, so the scroll brings the field
    // into the space left above the keyboard.
    delay(400)
    requester.bringIntoView()
}
