/*
 * Listens for alert dialog buttons. Only button id 2 sends the activity to its last step state,
 * and every other id is ignored.
 */
package com.sydenex.android.cep.myCoke.view.home.est.createticket

import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialogFragment

internal class DialogResultHandler(
    private val activity: CreateTicketActivity
) : FCAlertDialogFragment.OnButtonClickListener {
    override fun onButtonClick(buttonId: Int) {
        if (buttonId == 2) {
            activity.goToState(activity.getLastStepState())
        }
    }
}
