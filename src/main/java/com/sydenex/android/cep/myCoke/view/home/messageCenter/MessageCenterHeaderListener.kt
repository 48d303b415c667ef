/*
 * Callback handed to the header's options view for option picks; the option may be null.
 */
package com.sydenex.android.cep.myCoke.view.home.messageCenter

import com.sydenex.android.cep.myCoke.model.NotificationOptionItem

interface MessageCenterHeaderListener {
    fun onOptionSelected(option: NotificationOptionItem?)
}
