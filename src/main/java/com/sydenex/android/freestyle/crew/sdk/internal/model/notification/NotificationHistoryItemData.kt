/*
 * Carries the optional extra fields of a notification history entry, which are strings plus one
 * sign-in flag.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.model.notification

/**
 * Every string defaults to empty and signInRequired defaults to false, so an instance can be built
 * with no arguments at all. Because no property is nullable, an empty string is the only way a
 * missing value can show.
 */
data class NotificationHistoryItemData(val detailBody: String = "",
                                                val action: String = "",
                                                val url: String = "",
                                                val outletId: String = "",
                                                val externalOutletNumber: String = "",
                                                val application: String = "",
                                                val category: String = "",
                                                val signInRequired: Boolean = false,
                                                val pastOrderId: String = "",
                                                val externalUrl: String = "",
                                                val number: String = "",
                                                val freestyleOutletId: String = "",
                                                val dispenserSerialNumber: String = "",
                                                val selectedTab: String = "")
