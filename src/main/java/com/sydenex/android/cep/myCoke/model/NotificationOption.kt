/*
 * Wraps the notification option items; the list defaults to empty.
 */
package com.sydenex.android.cep.myCoke.model

data class NotificationOption(val items: List<NotificationOptionItem> = emptyList())
