/*
 * Pairs a category with an on/off state; state can change after construction, while category
 * cannot.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.model.notification

data class NotificationPermissionItem(val category: String = "", var state: Boolean = false)
