/*
 * Models the three states the message center screen can be in: a ready item list, an error, or
 * loading.
 */
package com.sydenex.android.cep.myCoke.view.home.messageCenter

import com.sydenex.android.cep.base.infrastructure.error.FCException

sealed class MessageCenterState {
    class Ready(val notificationList: List<MessageCenterItemModel>) : MessageCenterState()
    class Error(val exception: FCException) : MessageCenterState()
    object Loading : MessageCenterState()
}
