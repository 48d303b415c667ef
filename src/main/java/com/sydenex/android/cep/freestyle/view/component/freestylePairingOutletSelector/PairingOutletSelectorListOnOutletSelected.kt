/*
 * Callbacks raised when an outlet row is chosen and when pairing is asked to start.
 */
package com.sydenex.android.cep.freestyle.view.component.freestylePairingOutletSelector

import android.view.View
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState

interface PairingOutletSelectorListOnOutletSelected {
    fun onOutletSelected(outlet: EquipmentOutletUiState)
    fun onStartPairing(view: View)
}
