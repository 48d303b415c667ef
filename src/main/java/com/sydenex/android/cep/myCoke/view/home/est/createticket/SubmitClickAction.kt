/*
 * Handles the submit button in the ticket flow. Clicks that arrive within the activity's click
 * throttle of the previous accepted click are dropped. On the final step it gathers the review
 * state, subject, body, category and phone number and asks the view model to create the ticket
 * with the activity's callback. On any earlier step it runs the fallback step's action instead.
 */
package com.sydenex.android.cep.myCoke.view.home.est.createticket

import android.content.Context
import android.os.SystemClock
import ticket.TicketStep
import utils.ConnectivityUtils

internal class SubmitClickAction(
    private val activity: CreateTicketActivity,
    private val context: Context,
    private val fallback: TicketStep
) : () -> Unit {
    override fun invoke() {
        onSubmitClicked()
    }

    fun onSubmitClicked() {
        // Missing step data counts as step 1.
        val currentStep = activity.getViewModel().getStepData().e()?.first ?: 1
        // Ignore clicks that come too soon after the previous one
        if (SystemClock.elapsedRealtime() - activity.getLastClickTime() <= activity.getClickThrottle()) {
            return
        }
        // The time is stored only for accepted clicks. With a throttle of 1000 and a last click at
        // 5000, a click at 5800 gives 800, which is at most 1000, so it is ignored; a click at
        // 6100 gives 1100 and proceeds.
        activity.setLastClickTime(SystemClock.elapsedRealtime())
        if (currentStep == activity.getViewModel().getMaxStepCount()) {
            // On the final step the UI state must be a ReviewAndSubmitUiState, because any other
            // state makes this cast throw.
            val reviewState = activity.getViewModel().getUiState().e() as ServiceUiState.ReviewAndSubmitUiState
            // Null selections become an empty map, and a missing phone becomes an empty string
            // before sanitizing and formatting.
            activity.getViewModel().createTicket(
                reviewState,
                activity.getSubjectText(),
                activity.getBodyText(),
                activity.buildCategory(reviewState.selections ?: emptyMap()),
                ConnectivityUtils.formatPhone(
                    ConnectivityUtils.sanitizePhone(reviewState.user?.phone ?: ""),
                    context
                ),
                activity.getSubmitCallback()
            )
        } else {
            fallback.action.invoke()
        }
    }
}
