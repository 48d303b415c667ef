package com.sydenex.android.cep.myCoke.model.uimodels

import android.os.Parcelable
import com.sydenex.android.cep.myCoke.model.datamodels.Equipment
import kotlinx.parcelize.Parcelize

/**
 * With a base of "img/" and value "B12", imageUrl becomes "img/B12.png". A null item gives empty
 * options, label and value.
 */
@Parcelize
data class EquipmentUiState(
    val equipmentOptions: List<EquipmentOptionUiState?> = emptyList(),
    val label: String = "",
    val value: String = "",
    val imageUrl: String = "",
) : Parcelable {

    // The image URL is built from the given base URL and the equipment value; an empty base gives no image.
    constructor(item: Equipment?, imageUrl: String = "") : this(
        equipmentOptions = item?.equipmentOptions.orEmpty().map { EquipmentOptionUiState(it) },
        label = item?.label.orEmpty(),
        value = item?.value.orEmpty(),
        imageUrl = if (imageUrl.isNotEmpty()) (imageUrl + item?.value.orEmpty() + ".png") else "",
    )
}
