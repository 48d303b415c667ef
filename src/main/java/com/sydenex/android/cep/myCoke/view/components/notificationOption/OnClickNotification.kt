/*
 * Receives the option tapped in a row; the argument may be null.
 */
package com.sydenex.android.cep.myCoke.view.components.notificationOption

import com.sydenex.android.cep.myCoke.model.NotificationOptionItem

interface OnClickNotification {
    fun onClick(notificationOption: NotificationOptionItem?)
}
