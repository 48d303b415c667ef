/*
 * Lists case history work order states, each with a fixed integer index; the twelve indices run
 * from 0 to 11 without gaps or repeats.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

enum class CaseHistoryWorkOrderState(val index: Int) {
    WorkOrderReceivedBySP(0),
    WorkCompleted(1),
    TechnicianDispatched(2),
    HoldForParts(3),
    TechnicianOnSite(4),
    ToBePlanned(5),
    TechnicianStartingTravel(6),
    WorkOrderUncancelled(7),
    WorkOrderOnHold(8),
    WorkOrderCancelled(9),
    WorkInProgress(10),
    Assigned(11)
}
