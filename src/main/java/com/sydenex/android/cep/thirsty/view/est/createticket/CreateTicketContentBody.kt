/*
 * Lets callers compose the activity's top bar by invoking this object.
 */
package com.sydenex.android.cep.thirsty.view.est.createticket

import androidx.compose.runtime.Composable

class CreateTicketContentBody(private val activity: CreateTicketActivity) {

    @Composable
    operator fun invoke() {
        activity.AppTopBar()
    }
}
