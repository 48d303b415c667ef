/*
 * Parcelable UI state for one equipment list entry, built from a nullable ThirstyEquipmentList so
 * that each missing text field becomes an empty string.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

import android.os.Parcelable
import com.sydenex.android.cep.thirsty.model.ThirstyEquipmentList
import kotlinx.parcelize.Parcelize

@Parcelize
data class EquipmentListUiState(
    val label: String = "",
    val value: String = "",
    val displayLabel: String = "",
    val count: String = "",
    val imageUrl: String = ""
) : Parcelable {
    constructor(
        item: ThirstyEquipmentList?,
        baseUrl: String
    ) : this(
        label = item?.label.orEmpty(),
        value = item?.value.orEmpty(),
        displayLabel = item?.displayLabel.orEmpty(),
        count = item?.count.orEmpty(),
        imageUrl = baseUrl
    )
}
