/*
 * Wraps the activity's AppTopBar as a composable lambda object that takes no arguments, so it can
 * be passed wherever a top-bar slot is expected.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget

internal class CreateTicketContentInvoke1(val activity: PlannedRequestActivity) :
    @Composable () -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke() {
        activity.AppTopBar()
    }
}
