/*
 * Back action: it finishes the activity once the state is Submitted or the step count is zero or
 * below, and otherwise asks the view model to go back from the current step.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import com.sydenex.android.cep.myCoke.view.home.est.createticket.ServiceUiState
import kotlin.jvm.functions.Function0

internal class RetryOrFinishAction(
    private val activity: PlannedRequestActivity
) : Function0<Unit> {

    override fun invoke() {
        // With no current step the count defaults to 1, so navigateBack(1) runs unless the state
        // is Submitted.
        val counter = activity.getViewModelOf().getCurrentStep().value?.first ?: 1
        if (activity.getViewModelOf().getUiState().value == ServiceUiState.Submitted || counter <= 0) {
            activity.finish()
        } else {
            activity.getViewModelOf().navigateBack(counter)
        }
    }
}
