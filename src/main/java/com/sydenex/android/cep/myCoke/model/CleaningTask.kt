/*
 * Builds a parcelable cleaning task from either a list-query result or a subscription update,
 * mapping each item through CleaningTaskItem and sorting the items by id. A null source gives id
 * 0, an empty type and no items.
 */
package com.sydenex.android.cep.myCoke.model

import android.os.Parcelable

import com.sydenex.android.freestyle.crew.sdk.api.ListDispensersForOutletQuery
import com.sydenex.android.freestyle.crew.sdk.api.OnDispenserUpdateSubscription

import kotlinx.parcelize.Parcelize

@Parcelize
data class CleaningTask(
    val id: Int,
    val type: String,
    val items: List<CleaningTaskItem>
) : Parcelable {

    constructor(origin: ListDispensersForOutletQuery.CleaningTask?) : this(
        id = origin?.taskId() ?: 0,
        type = origin?.type() ?: "",
        items = origin?.cleaningTaskItems()?.map { CleaningTaskItem(it) }?.sortedBy { it.id } ?: emptyList()
    )

    /**
     * An update item whose id has no match in the previous task, or whose previous task is null,
     * gets a null original and so takes every field from the update.
     */
    constructor(origin: OnDispenserUpdateSubscription.CleaningTask?, orginalCleaningTask: CleaningTask?) : this(
        id = origin?.taskId() ?: 0,
        type = origin?.type() ?: "",
        items = origin?.cleaningTaskItems()?.map { item ->
            // Reuse the matching item of the previous task so its text and media are kept
            val orginialItem = orginalCleaningTask?.items?.firstOrNull { it.id == item.taskItemId() }
            CleaningTaskItem(item, orginialItem)
        }?.sortedBy { it.id } ?: emptyList()
    )

}
