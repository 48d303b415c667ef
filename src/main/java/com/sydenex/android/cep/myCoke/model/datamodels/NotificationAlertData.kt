/*
 * Groups notification permission items with placeholder items; neither list has a default.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class NotificationAlertData(
    val items: List<NotificationPermissionsItem>,
    val itemsPlaceholder: List<ItemsPlaceholder>
)
