/*
 * Builds a parcelable equipment-category UI model from either an EquipmentList or a
 * ThirstyEquipmentList. Both secondary constructors turn nullable source fields into non-null
 * strings and build the image URL through getImageName. Only the EquipmentList path fills
 * equipmentOptions.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

import android.os.Parcelable

import com.sydenex.android.cep.myCoke.model.datamodels.EquipmentList
import com.sydenex.android.cep.thirsty.model.ThirstyEquipmentList

import kotlinx.parcelize.Parcelize

@Parcelize
data class EquipmentCategoryUIModel(
    val equipmentOptions: List<EquipmentOptionUIModel> = emptyList(),
    val label: String = "",
    val value: String = "",
    val displayLabel: String = "",
    val count: String = "",
    val imageUrl: String = "",
    val troubleCodeId: String = "",
) : Parcelable {

    /**
     * A null item still yields a model: every string becomes empty and equipmentOptions holds just
     * the appended blank option. The displayLabel field receives item.label, not
     * item.displayLabel.
     */
    constructor(item: EquipmentList?, imageUrl: String = "", isThirsty: Boolean = false) : this(
        equipmentOptions = item?.equipmentOptions.orEmpty().map { options ->
            EquipmentOptionUIModel(
                options, imageUrl, item?.label.orEmpty(), item?.value.orEmpty()
            )
        }
            // an empty option is always appended after the mapped ones
            .plus(EquipmentOptionUIModel("", "", "", "", "")),
        label = if (isThirsty) {
            // A blank displayLabel falls back to value, so displayLabel " " with value "Cooler"
            // gives the label "Cooler".
            item?.displayLabel.takeIf { !it.isNullOrBlank() } ?: item?.value.orEmpty()
        } else {
            item?.label.orEmpty()
        },
        value = item?.value.orEmpty(),
        displayLabel = item?.label.orEmpty(),
        count = item?.count.orEmpty(),
        imageUrl = getImageName(imageUrl, item?.value, isThirsty),
        troubleCodeId = item?.troubleCodeId.orEmpty(),
    )

    constructor(item: ThirstyEquipmentList?, baseUrl: String = "") : this(
        equipmentOptions = emptyList(),
        label = item?.displayLabel.takeIf { !it.isNullOrBlank() }
            ?: item?.value.orEmpty(),
        value = item?.value.orEmpty(),
        displayLabel = item?.label.orEmpty(),
        count = item?.count.orEmpty(),
        imageUrl = getImageName(baseUrl, item?.value, true),
        troubleCodeId = item?.troubleCodeId.orEmpty(),
    )
}

private fun getImageName(imageUrl: String, imageName: String?, isThirsty: Boolean): String =
    if (imageUrl.isNotEmpty()) {
        // Thirsty names are lowercased and each slash becomes a colon: base "img/" with
        // "Ice/Water" gives "img/ice:water.png", otherwise "img/Ice:Water.png". A null name gives
        // "img/.png".
        if (isThirsty) {
            "${imageUrl}${imageName.orEmpty().lowercase().replace("/", ":")}.png"
        } else {
            "${imageUrl}${imageName.orEmpty().replace("/", ":")}.png"
        }
    } else {
        ""
    }
