/*
 * One-shot signals the activity collects from the view model: navigate to the deactivated screen,
 * or show an error.
 */
package com.sydenex.android.cep.myCoke.view.home.editNotifications

import com.sydenex.android.cep.base.infrastructure.error.FCException

sealed class EditNotificationEvent {
    object NavigateToDeactivated : EditNotificationEvent()
    data class ShowError(val exception: FCException) : EditNotificationEvent()
}
