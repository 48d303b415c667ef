/*
 * Records a ticket confirmation with Qualtrics, passing the flow type and a bottler name and
 * outlet number pair.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import com.sydenex.android.cep.base.provider.qualtrics.QualtricsManager
import com.sydenex.android.cep.thirsty.view.est.common.Utility

suspend fun PlannedRequestViewModel.trackQualtrics(flowType: String, bottlerName: String, outletNumber: String) {
    // Utility.isPlannedRequest decides the flow type, and planned-request flows send nothing here.
    if (!Utility.isPlannedRequest(flowType)) {
        QualtricsManager.getInstance()
            .trackTicketConfirmation(
                flowType, Pair(
                    bottlerName,
                    outletNumber
                )
            )
    }
}
