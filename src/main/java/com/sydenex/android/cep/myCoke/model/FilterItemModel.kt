/*
 * Holds one filter option with its sequence for ordering and mutable selected and enabled flags,
 * built either directly or from a SubcategoryModelData.
 */
package com.sydenex.android.cep.myCoke.model

import android.os.Parcelable

import com.sydenex.android.cep.myCoke.extensions.blankIfNull
import com.sydenex.android.cep.myCoke.model.datamodels.SubcategoryModelData
import com.sydenex.android.cep.myCoke.provider.sequence.SequenceInterface

import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterItemModel(
    override val name: String = "",
    override val sequence: Int = 0,
    var selected: Boolean = false,
    var enabled: Boolean = true,
) : Parcelable,
    SequenceInterface {
    /**
     * Items built from a subcategory start unselected and enabled.
     */
    constructor(filterItem: SubcategoryModelData?) : this(
        name = filterItem?.name.orEmpty().blankIfNull(),
        sequence = filterItem?.sequence ?: 0,
    )
}
