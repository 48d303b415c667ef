/*
 * The three states of the notification history: Loading while a request is pending, Error carrying
 * the exception, and Available carrying the loaded items.
 */
package com.sydenex.android.cep.myCoke.provider.notification

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.NotificationHistoryItem

sealed class NotificationState {
    object Loading: NotificationState()
    class Error(val exception: FCException ): NotificationState()
    class Available(val history: List<NotificationHistoryItem>): NotificationState()
}
