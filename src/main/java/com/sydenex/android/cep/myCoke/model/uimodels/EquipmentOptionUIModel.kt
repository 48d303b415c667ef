/*
 * Parcelable UI model for one equipment option, joining a nullable EquipmentOptions with category
 * text that the caller supplies.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

import android.os.Parcelable
import com.sydenex.android.cep.myCoke.model.datamodels.EquipmentOptions
import kotlinx.parcelize.Parcelize

@Parcelize
data class EquipmentOptionUIModel(
    val categoryLabel: String = "",
    val categoryValue: String = "",
    val label: String = "",
    val value: String = "",
    val imageUrl: String = ""
) : Parcelable {
    constructor(
        item: EquipmentOptions?,
        imageUrl: String = "",
        categoryLabel: String = "",
        categoryValue: String = ""
    ) : this(
        categoryLabel = categoryLabel,
        categoryValue = categoryValue,
        label = item?.label.orEmpty(),
        value = item?.value.orEmpty(),
        imageUrl = if (imageUrl.isNotEmpty()) "$imageUrl$categoryValue.png" else ""
    )
}
