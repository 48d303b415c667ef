/*
 * Listener that SubmitRequestAction passes to showAlert. A click reported with which == 2 runs
 * handleEquipmentResult for the activity's feature type, and any other value does nothing.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialogFragment

internal class SubmitDialogListener(
    private val activity: PlannedRequestActivity
) : FCAlertDialogFragment.OnButtonClickListener {

    override fun onButtonClick(which: Int) {
        when (which) {
            2 ->
                activity.handleEquipmentResult(activity.getFeatureType())
        }
    }
}
