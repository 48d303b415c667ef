/*
 * Sends the request when the current step equals the max step count, and otherwise returns to the
 * activity's last step state. Missing step data counts as step 1.
 */
package com.sydenex.android.cep.myCoke.view.home.est.createticket

internal class SubmitTicketAction(
    private val activity: CreateTicketActivity,
    private val subject: String,
    private val body: String,
    private val category: String
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.getViewModel()
        val currentStep = viewModel.getStepData().e()?.first ?: 1
        if (currentStep == activity.getViewModel().getMaxStepCount()) {
            // The first argument is empty and both flags are false, and DialogResultHandler
            // handles the button pressed in the resulting dialog.
            activity.submitRequest(
                "",
                subject,
                body,
                category,
                false,
                false,
                DialogResultHandler(activity)
            )
        } else {
            activity.goToState(activity.getLastStepState())
        }
    }
}
