/*
 * Holds one registration identifier string as a single-field value.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.model.notification

internal data class NotificationRegistrationId(val registrationID: String)
