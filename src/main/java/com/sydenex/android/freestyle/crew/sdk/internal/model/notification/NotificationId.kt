/*
 * Wraps a notification identifier string that is visible only inside its module.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.model.notification

internal data class NotificationId(val id:String)
