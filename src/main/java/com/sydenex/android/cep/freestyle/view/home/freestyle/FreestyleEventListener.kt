/*
 * Callbacks the freestyle views use to report user actions; FreestyleDispenserViewHolder calls
 * onDispenserSelected from its action button, passing the clicked view.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

import android.view.View
import com.sydenex.android.cep.freestyle.model.FreestyleDispenser
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState

interface FreestyleEventListener {
    fun onOutletSelected(outlet: EquipmentOutletUiState)
    fun onDispenserSelected(view: View, freestyleDispenser: FreestyleDispenser)
    fun onCallSupport(supportPhoneNumber: String)
    fun onViewClicked(view: View)
}
