/*
 * Holds one equipment option's label and value as parcelable UI state, built from a data model
 * that may be null.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

import android.os.Parcelable
import com.sydenex.android.cep.myCoke.model.datamodels.EquipmentOption
import kotlinx.parcelize.Parcelize

@Parcelize
data class EquipmentOptionUiState(
    val label: String = "",
    val value: String = ""
) : Parcelable {

    /**
     * A null item, or a null label or value on it, becomes an empty string.
     */
    constructor(item: EquipmentOption?) : this(
        label = item?.label.orEmpty(),
        value = item?.value.orEmpty()
    )

}
