/*
 * Row state for one outlet: a selected flag that can change, plus a display name and id that the
 * secondary constructor copies from the outlet.
 */
package com.sydenex.android.cep.freestyle.view.component.freestylePairingOutletSelector

import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState

data class PairingOutletSelectorListModel(
    var selected: Boolean,
    val displayName: String,
    val id: String,
    val outlet: EquipmentOutletUiState
) {
    constructor(
        outlet: EquipmentOutletUiState,
        selected: Boolean
    ) : this(
        selected,
        outlet.outletNameWithID,
        outlet.ids,
        outlet
    )
}
