/*
 * Lists the screen states for equipment selection. The singleton objects carry no data. The
 * selection states hold an item list along with a mutable selectedIndex, so the selection can
 * change without building a new state.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.equipment

import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentCategoryUIModel
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentLocationUIModel
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOptionUIModel

sealed class EquipmentUIState {
    object ExitFindOutlet : EquipmentUIState()
    object Loading : EquipmentUIState()
    object LoadContactNumberState : EquipmentUIState()

    /**
     * Error is a class rather than an object, so each instance is a separate value.
     */
    class Error : EquipmentUIState()

    /**
     * Both selectedIndex and headerLabel can be changed in place, while the items list is fixed.
     */
    class EquipmentSelectAssetState(
        var selectedIndex: Int,
        var headerLabel: String,
        val items: List<EquipmentOptionUIModel>
    ) : EquipmentUIState()

    /**
     * The support contact fields default to empty when no contact is supplied.
     */
    class EquipmentSelectCategoryState(
        var selectedIndex: Int,
        val items: List<EquipmentCategoryUIModel>,
        val supportContactNumber: String = "",
        val supportContactNumberLabel: String = ""
    ) : EquipmentUIState()

    class EquipmentLocationUIState(
        var selectedIndex: Int,
        val items: List<EquipmentLocationUIModel>
    ) : EquipmentUIState()
}
