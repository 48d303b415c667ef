/*
 * Builds a parcelable filter group from FilterGroupData. Each subcategory becomes a
 * FilterItemModel, ordered by SequenceComparator, and a mutable expanded flag sits beside the
 * data.
 */
package com.sydenex.android.cep.myCoke.model

import android.os.Parcelable

import com.sydenex.android.cep.myCoke.extensions.blankIfNull
import com.sydenex.android.cep.myCoke.model.datamodels.FilterGroupData
import com.sydenex.android.cep.myCoke.provider.sequence.SequenceComparator
import com.sydenex.android.cep.myCoke.provider.sequence.SequenceInterface

import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterGroupModel(
    val id: String = "",
    override val name: String,
    override val sequence: Int = 0,
    val filterItems: List<FilterItemModel> = listOf(),
    var expanded: Boolean = false,
) : Parcelable,
    SequenceInterface {
    // The group's raw name becomes the id, its display name the shown name.
    constructor(filterGroup: FilterGroupData?) : this(
        id = filterGroup?.name.orEmpty().blankIfNull(),
        name = filterGroup?.displayName.orEmpty().blankIfNull(),
        sequence = filterGroup?.sequence ?: 0,
        filterItems =
            filterGroup
                ?.subcategories
                ?.map {
                    // A null group or null subcategories leave the item list empty.
                    FilterItemModel(it)
                }?.sortedWith(SequenceComparator())
                ?: emptyList(),
    )

    /**
     * Only id decides equality, so groups sharing an id match whatever their names, items or
     * expanded flag; hashCode also uses id to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        if (other is FilterGroupModel) {
            id == other.id
        } else {
            false
        }

    override fun hashCode(): Int = id.hashCode()
}
