/*
 * When invoked, tracks the "EST Issue Resolved" event with the activity's screen name and the view
 * model's analytics parameters. It then calls handleEquipmentResult with the feature type, and
 * only after both of these does it call viewModel.onIssueResolved().
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import analytics.AnalyticsManager
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class IssueResolvedAction(
    private val activity: PlannedRequestActivity
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        AnalyticsManager
            .Companion
            .getInstance().trackEvent(
                "EST Issue Resolved",
                activity.getScreenName(),
                activity.viewModel.getAnalyticsParams()
            )
        activity.handleEquipmentResult(
            activity.getFeatureType()
        )
        activity.viewModel.onIssueResolved()
    }
}
