/*
 * Continue-button action: it logs "EST Issue Not Resolved" with the equipment label and the view
 * model's analytics data, then asks the view model to continue the request.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import kotlin.jvm.functions.Function0
import v8.AnalyticsHelper

internal class IssueNotResolvedAction(
    private val activity: PlannedRequestActivity
) : Function0<Unit> {

    override fun invoke() {
        AnalyticsHelper.Companion.getInstance().logEvent(
            "EST Issue Not Resolved",
            activity.getEquipmentDisplayLabel(),
            activity.getViewModelOf().getAnalyticsData()
        )
        activity.getViewModelOf().continueRequest()
    }
}
