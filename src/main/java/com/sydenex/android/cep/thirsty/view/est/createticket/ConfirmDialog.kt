package com.sydenex.android.cep.thirsty.view.est.createticket

// Asks for confirmation only on the confirmation step; on any other step it leaves directly.
internal fun CreateTicketActivity.showConfirmDialog(message: String, yes: String, no: String) {
    // With no current step, step 1 is assumed, so the dialog still shows if step 1 is the
    // confirmation step.
    when (viewModel.currentStep().f()?.first ?: 1) {
        viewModel.confirmationStep() ->
            showAlertDialog(
                "",
                message,
                yes,
                no,
                false,
                false
            ) { action ->
                if (action == 2) {
                    onEquipmentTabSelected(featureType)
                }
            }
        else -> onEquipmentTabSelected(featureType)
    }
}
