/*
 * Reports the ticket confirmation screen appearance to the Qualtrics manager singleton.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import com.sydenex.android.cep.base.provider.qualtrics.QualtricsManager

suspend fun PlannedRequestViewModel.qualtricsSurveyIssueResolveRateFeedback() {
    QualtricsManager.getInstance()
        .trackScreenAppear(
            "ticket_confirmation"
        )
}
