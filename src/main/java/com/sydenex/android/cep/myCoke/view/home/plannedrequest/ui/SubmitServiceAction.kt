/*
 * Next-or-submit action for the step flow. It acts only when enough time has passed since
 * getEquipmentValue(). On the last step it submits the review state with equipment, service and
 * phone details and logs a line; otherwise it calls the navigator's onNext.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import android.content.Context
import android.os.SystemClock
import com.sydenex.android.cep.myCoke.view.home.est.createticket.ServiceUiState
import dd.StepNavigation
import f8.ConnectivityUtils
import kotlin.jvm.functions.Function0
import mf.AppLog

internal class SubmitServiceAction(
    private val activity: PlannedRequestActivity,
    private val context: Context,
    private val navigator: StepNavigation
) : Function0<Unit> {

    override fun invoke() {
        val counter = activity.getViewModelOf().getCurrentStep().value?.first ?: 1
        // With elapsedRealtime 10 000, getEquipmentValue() 9 500 and getMaxInputLength() 1 000,
        // ticketTime is 500 and the click does nothing.
        val ticketTime = SystemClock.elapsedRealtime() - activity.getEquipmentValue()
        // Ignores clicks that follow the previous one too closely
        if (ticketTime > activity.getMaxInputLength()) {
            // The current time is recorded before branching, so it is stored whether the click
            // submits or moves on.
            activity.setTicketId(SystemClock.elapsedRealtime())
            if (counter == activity.getViewModelOf().getLastStep()) {
                (activity.getViewModelOf().getUiState().value as ServiceUiState.ReviewAndSubmitUiState).run {
                    activity.getViewModelOf().submitRequest(
                        this,
                        activity.getEquipmentLabel(),
                        activity.getEquipmentSerialNumber(),
                        activity.formatWeekDaysOf(maintainDays ?: emptyMap()),
                        ConnectivityUtils.formatPhoneNumber(
                            ConnectivityUtils.normalizePhoneNumber(user?.phone ?: ""),
                            context
                        ),
                        activity.getServiceType(),
                    )
                    AppLog.Companion.log(
                        "EST services  " + activity.getEquipmentDisplayLabel() + ", " +
                                "${activity.getServiceType()}, ${activity.getServiceCategory()}"
                    )
                }
            } else {
                navigator.onNext.invoke()
            }
        }
    }
}
