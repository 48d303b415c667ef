/*
 * Holds one cleaning checklist entry, built either from a list-query item or from a subscription
 * item merged with an earlier copy. Every null source field falls back to 0, an empty string or
 * false.
 */
package com.sydenex.android.cep.myCoke.model

import android.os.Parcelable

import com.sydenex.android.freestyle.crew.sdk.api.ListDispensersForOutletQuery
import com.sydenex.android.freestyle.crew.sdk.api.OnDispenserUpdateSubscription

import kotlinx.parcelize.Parcelize

@Parcelize
data class CleaningTaskItem(
    val id: Int,
    val text: String,
    val checked: Boolean,
    val overdue: Boolean,
    val username: String,
    val completedAt: String,
    val pdfUrl: String,
    val videoUrl: String,
    val isDefaultMedia: Boolean
) : Parcelable {

    constructor(origin: ListDispensersForOutletQuery.CleaningTaskItem?) : this(
        id = origin?.taskItemId() ?: 0,
        text = origin?.text() ?: "",
        checked = origin?.checked() ?: false,
        overdue = origin?.overdue() ?: false,
        username = origin?.username() ?: "",
        completedAt = origin?.completedAt() ?: "",
        pdfUrl = origin?.pdfUrl() ?: "",
        videoUrl = origin?.videoUrl() ?: "",
        isDefaultMedia = origin?.isDefaultMedia() ?: false
    )

    /**
     * Status fields (checked, overdue, username, completedAt) always come from the update, while
     * text, pdfUrl, videoUrl and isDefaultMedia come from orginalItem whenever it is non-null. For
     * example, an update with new text and a matching original keeps the old text.
     */
    constructor(origin: OnDispenserUpdateSubscription.CleaningTaskItem?, orginalItem: CleaningTaskItem?) : this(
        id = origin?.taskItemId() ?: 0,
        text = orginalItem?.text ?: (origin?.text() ?: ""),
        checked = origin?.checked() ?: false,
        overdue = origin?.overdue() ?: false,
        username = origin?.username() ?: "",
        completedAt = origin?.completedAt() ?: "",
        pdfUrl = orginalItem?.pdfUrl ?: (origin?.pdfUrl() ?: ""),
        videoUrl = orginalItem?.videoUrl ?: (origin?.videoUrl() ?: ""),
        isDefaultMedia = orginalItem?.isDefaultMedia ?: (origin?.isDefaultMedia() ?: false)
    )
}
