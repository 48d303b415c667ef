/*
 * Holds the permission entries for each category, an empty list when none are given.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.model.notification

data class NotificationPermission(val permissions: List<NotificationPermissionItem> = emptyList())
