/*
 * Wraps a list of ReadNotificationSubscriptionItem values; when built with no argument, the list
 * is empty rather than null.
 */
package com.sydenex.android.cep.myCoke.model

data class ReadNotificationSubscription(val items: List<ReadNotificationSubscriptionItem> = emptyList())
