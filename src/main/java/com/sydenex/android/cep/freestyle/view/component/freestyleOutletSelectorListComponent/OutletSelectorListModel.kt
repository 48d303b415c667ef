/*
 * Holds the display data for one outlet row. The secondary constructor fills the name and id from
 * the outlet, and selected stays mutable so the list can toggle it.
 */
package com.sydenex.android.cep.freestyle.view.component.freestyleOutletSelectorListComponent

import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState

data class OutletSelectorListModel(
    var selected: Boolean,
    val displayName: String,
    val id: String,
    val outlet: EquipmentOutletUiState
) {
    internal constructor(outlet: EquipmentOutletUiState, selected: Boolean) : this(selected, outlet.outletNameWithID, outlet.ids, outlet)
}
