/*
 * Suspends while the given requester asks its scrollable parents to show its element.
 */
package com.sydenex.android.cep.thirsty.view.est.steps

import androidx.compose.foundation.relocation.BringIntoViewRequester

suspend fun bringLastNameIntoView(
    bringIntoLastName: BringIntoViewRequester
) {
    bringIntoLastName.bringIntoView()
}
