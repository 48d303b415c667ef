/*
 * Callbacks that the equipment list's views send to their host: support calls, outlet choice, taps
 * on service, history and small-parts rows, and case numbers.
 */
package com.sydenex.android.cep.thirsty.view.equipment

import android.view.View
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel

interface EquipmentEventListener {

    fun onCallSupport(supportPhoneNumber: String)
    fun onOutletSelected(outlet: OutletResultUIModel)
    fun onRequestServiceClicked(view: View)
    fun onRequestHistoryClicked(view: View)
    fun onSmallPartsOrderClicked(view: View)
    fun onCaseNumberClicked(caseNumber: String)
}
