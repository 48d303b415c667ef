/*
 * Callback that receives the outlet a user tapped in the selector list.
 */
package com.sydenex.android.cep.freestyle.view.component.freestyleOutletSelectorListComponent

import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState

interface OutletSelectorListOnOutletSelected {
    fun onOutletSelected(outlet: EquipmentOutletUiState)
}
