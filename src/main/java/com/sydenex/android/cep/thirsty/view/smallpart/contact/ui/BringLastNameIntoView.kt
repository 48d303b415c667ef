/*
 * Suspends while the requester scrolls its attached content into view, with no keyboard wait.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.contact.ui

import androidx.compose.foundation.relocation.BringIntoViewRequester

suspend fun bringLastNameIntoView(requester: BringIntoViewRequester) {
    requester.bringIntoView()
}
