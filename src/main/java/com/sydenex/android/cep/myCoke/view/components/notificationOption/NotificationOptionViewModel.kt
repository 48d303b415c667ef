/*
 * Holds the header listener that NotificationOptionListView reports option selections to.
 */
package com.sydenex.android.cep.myCoke.view.components.notificationOption

import androidx.lifecycle.ViewModel
import com.sydenex.android.cep.myCoke.view.home.messageCenter.MessageCenterHeaderListener

class NotificationOptionViewModel() : ViewModel() {

    var headerListener: MessageCenterHeaderListener? = null
}
