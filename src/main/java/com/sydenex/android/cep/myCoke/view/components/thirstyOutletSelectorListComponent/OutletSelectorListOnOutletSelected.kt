package com.sydenex.android.cep.myCoke.view.components.thirstyOutletSelectorListComponent

import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel

/**
 * Listener for handling outlet selection events in the outlet selector list.
 */
interface OutletSelectorListOnOutletSelected {
    /**
     * Called when an outlet is selected from the list.
     *
     * @param outlet The selected outlet.
     */
    fun onOutletSelected(outlet: OutletResultUIModel)
}
