/*
 * Holds one work order as display strings plus a CaseHistoryWorkOrderState. The secondary
 * constructor builds it from a WorkOrder that may be null, and turns each missing field into an
 * empty string.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

import com.sydenex.android.cep.myCoke.model.datamodels.WorkOrder
import com.sydenex.android.cep.thirsty.view.support.casehistory.CaseHistoryWorkOrderState

/**
 * workOrderStatus is the only property without a default, so any call to the primary constructor
 * must supply it.
 */
data class WorkOrderItem(
        val id: String = "",
        val workOrderNumber: String = "",
        val workOrderType: String = "",
        val createdDate: String = "",
        val status: String = "",
        val serviceProviderStatus: String = "",
        val technicianComment: String = "",
        val requestedActivityDate: String = "",
        val workOrderStatus: CaseHistoryWorkOrderState
) {
    /**
     * A null item gives all-empty strings, and getWorkOrderStatus then receives "". spStatus feeds
     * both serviceProviderStatus and workOrderStatus.
     */
    constructor(item: WorkOrder?) : this(
            id = item?.id ?: "",
            workOrderNumber = item?.workOrderNumber ?: "",
            workOrderType = item?.workOrderType ?: "",
            createdDate = item?.createdDate ?: "",
            status = item?.status ?: "",
            serviceProviderStatus = item?.spStatus  ?: "",
            technicianComment = item?.comments1 ?: "",
            requestedActivityDate = item?.requestedActivityDate  ?: "",
            workOrderStatus = getWorkOrderStatus(item?.spStatus ?: "")
    )
}
