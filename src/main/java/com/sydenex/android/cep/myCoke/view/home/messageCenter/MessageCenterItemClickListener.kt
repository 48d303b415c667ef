/*
 * Callbacks for one notification row: tapping the row, dismissing it, or tapping its action.
 */
package com.sydenex.android.cep.myCoke.view.home.messageCenter

interface MessageCenterItemClickListener {
    fun onItemClicked(notificationItem: MessageCenterItemModel.Item)
    fun onItemDismissed(notificationItem: MessageCenterItemModel.Item)
    fun onItemActionClicked(notificationItem: MessageCenterItemModel.Item)
}
