/*
 * Builds a post payload from an outlet UI model: its encrypted external number, equipment display
 * labels and a locale.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import adapter.CleaningTaskAdapter
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentCategoryUIModel
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel

data class SmallPartPostData(
    val outletNumber: String,
    val equipmentList: MutableList<String>?,
    val locale: String? = CleaningTaskAdapter.defaultLocale()
) {

    /**
     * Null outlet equipment gives null equipmentList, not empty; locale keeps its default.
     */
    constructor(item: OutletResultUIModel):this(
        item.encryptedExternalOutletNumber,
        item.equipmentList?.let {
            toDisplayLabels(it)
        }
    )

    companion object{
        // Copies labels in order, duplicates kept.
        private fun toDisplayLabels(equipmentList: Iterable<EquipmentCategoryUIModel>):MutableList<String> = mutableListOf<String>().apply {
            equipmentList.forEach {
                add(it.displayLabel)
            }
        }
    }
}
