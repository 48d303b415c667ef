/*
 * Handles a back press in the ticket flow by closing the activity while loading or when the step
 * is zero or below, and otherwise asking the view model to step back.
 */
package com.sydenex.android.cep.myCoke.view.home.est.createticket

internal class BackClickAction(
    private val activity: CreateTicketActivity
) : () -> Unit {
    override fun invoke() {
        onBackClicked()
    }

    fun onBackClicked() {
        val currentStep = activity
            .getViewModel()
            .getStepData()
            .e()
            ?.first
            ?: 1
        if (activity.getViewModel().getUiState().e() == ServiceUiState.Loading || currentStep <= 0) {
            activity.finish()
        } else {
            activity.getViewModel().navigateBack(currentStep)
        }
    }
}
