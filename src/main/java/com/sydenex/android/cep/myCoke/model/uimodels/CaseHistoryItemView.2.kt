package com.sydenex.android.cep.myCoke.model.uimodels

import com.sydenex.android.cep.thirsty.view.support.casehistory.CaseHistoryWorkOrderState

/**
 * Matches the exact text, so the dash character and spacing must agree. Unknown or unmatched
 * statuses fall back to WorkOrderReceivedBySP, the same as "CNF".
 */
private fun getWorkOrderStatus(serviceProviderStatus: String): CaseHistoryWorkOrderState =
    when (serviceProviderStatus) {
        "CNF – Work Order Received By SP" -> CaseHistoryWorkOrderState.WorkOrderReceivedBySP
        "ASN - Assigned" -> CaseHistoryWorkOrderState.Assigned
        "DSP - Technician Dispatched" -> CaseHistoryWorkOrderState.TechnicianDispatched
        "TRV - Technician Starting Travel", "SRV - Technician Starting Travel"-> CaseHistoryWorkOrderState.TechnicianStartingTravel
        "STR - Technician On Site" -> CaseHistoryWorkOrderState.TechnicianOnSite
        "INP - Work In Progress" -> CaseHistoryWorkOrderState.WorkInProgress
        "CMP - Completed" -> CaseHistoryWorkOrderState.WorkCompleted
        "CNC - Work Order Cancelled" -> CaseHistoryWorkOrderState.WorkOrderCancelled
        "HLD - Work Order On Hold" -> CaseHistoryWorkOrderState.WorkOrderOnHold
        "UNC - Work Order Uncancelled" -> CaseHistoryWorkOrderState.WorkOrderUncancelled
        "OPN - To Be Planned or To Be Dispatched" -> CaseHistoryWorkOrderState.ToBePlanned
        "HFP - Hold For Parts" -> CaseHistoryWorkOrderState.HoldForParts
        else ->CaseHistoryWorkOrderState.WorkOrderReceivedBySP
    }

/**
 * Empty base gives "". Otherwise "/" becomes ":" so names add no path segment, e.g. name
 * "Cooler/Door", abbreviation "CV" -> base + "cooler:door - cv.png".
 */
private fun getImageUrl(
    imageUrl: String,
    imageName: String?,
    equipmentTypeAbbreviation: String?
): String = if(imageUrl.isNotEmpty()){
    "$imageUrl${imageName.orEmpty().lowercase().replace("/", ":")} - ${equipmentTypeAbbreviation.orEmpty().lowercase().replace("/", ":")}.png"
}else{
    ""
}
