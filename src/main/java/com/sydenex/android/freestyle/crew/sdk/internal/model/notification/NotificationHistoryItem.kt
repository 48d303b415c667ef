/*
 * Describes one notification history entry: its texts, read flag, category, numeric date and extra
 * data, all of which are required.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.model.notification

/**
 * This detailBody and data.detailBody are separate values, and nothing here keeps them equal.
 */
data class NotificationHistoryItem(val id: String,
                                            val title: String,
                                            val body: String,
                                            val detailBody: String,
                                            val read: Boolean,
                                            val category: String,
                                            val date: Long,
                                            val data: NotificationHistoryItemData)
