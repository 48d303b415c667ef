/*
 * Turns a CaseHistory record into a view value whose strings are never null and whose work-order
 * and parts-order lists are wrapped in their item types. One constructor leaves imageUrl empty.
 * The other builds imageUrl by passing its base URL and the case's equipment fields to
 * getImageUrl. Separately, getWorkOrderStatus maps a service provider's status label to a
 * CaseHistoryWorkOrderState.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.myCoke.model.datamodels.CaseHistory
import com.sydenex.android.cep.thirsty.view.support.casehistory.CaseHistoryWorkOrderState

/**
 * Every field has a default, so an instance can be built with no arguments. The two nullable
 * equipment strings default to null, but both CaseHistory constructors always set them, using an
 * empty string when the source is null.
 */
data class CaseHistoryItemView(
    val ticketNumber: String = "",
    val problemDetail: String = "",
    val problemType: String = "",
    val poNumber: String = "",
    val caseStatus: String = "",
    val equipmentType: String = "",
    val equipmentTypeDisplay: String? = null,
    val equipmentTypeAbbreviation: String? = null,
    val caseOwner: String = "",
    val createdOn: String = "",
    val updatedOn: String = "",
    val contactName: String = "",
    val createdChannel: String = "",
    val reason: String = "",
    val accountName: String = "",
    val accountNumber: String = "",
    val storeNumber: String = "",
    val imageUrl: String = "",
    val workOrders: List<WorkOrderItem>? = listOf(),
    val orders: List<PartsOrderItem>? = listOf()
) {
    /**
     * Null source strings become empty, and a null or blank poNumber becomes
     * Constants.notApplicable. imageUrl keeps its empty default. A null workOrders or orders list
     * becomes an empty list; otherwise each element is wrapped one to one.
     */
    constructor(item: CaseHistory) : this(
        ticketNumber = item.ticketNumber.orEmpty(),
        problemDetail = item.problemDetail.orEmpty(),
        problemType = item.problemType.orEmpty(),
        poNumber = if (item.poNumber.isNullOrBlank()) Constants.notApplicable else item.poNumber!!,
        caseStatus = item.caseStatus.orEmpty(),
        equipmentType = item.equipmentType.orEmpty(),
        equipmentTypeDisplay = item.equipmentTypeDisplay.orEmpty(),
        equipmentTypeAbbreviation = item.equipmentTypeAbbreviation.orEmpty(),
        caseOwner = item.caseOwner.orEmpty(),
        createdOn = item.createdOn.orEmpty(),
        updatedOn = item.updatedOn.orEmpty(),
        contactName = item.contactName.orEmpty(),
        createdChannel = item.createdChannel.orEmpty(),
        reason = item.reason.orEmpty(),
        accountName = item.accountName.orEmpty(),
        accountNumber = item.accountNumber.orEmpty(),
        storeNumber = item.storeNumber.orEmpty(),
        workOrders = item.workOrders?.map { WorkOrderItem(it) } ?: listOf(),
        orders = item.orders?.map { PartsOrderItem(it) } ?: listOf()
    )

    /**
     * Only reached when imageUrl is passed. A null or blank poNumber becomes Constants.notApplicable.
     */
    constructor(item: CaseHistory, imageUrl: String = "") : this(
        ticketNumber = item.ticketNumber.orEmpty(),
        problemDetail = item.problemDetail.orEmpty(),
        problemType = item.problemType.orEmpty(),
        poNumber = if (item.poNumber.isNullOrBlank()) Constants.notApplicable else item.poNumber!!,
        caseStatus = item.caseStatus.orEmpty(),
        equipmentType = item.equipmentType.orEmpty(),
        equipmentTypeDisplay = item.equipmentTypeDisplay.orEmpty(),
        equipmentTypeAbbreviation = item.equipmentTypeAbbreviation.orEmpty(),
        caseOwner = item.caseOwner.orEmpty(),
        createdOn = item.createdOn.orEmpty(),
        updatedOn = item.updatedOn.orEmpty(),
        contactName = item.contactName.orEmpty(),
        createdChannel = item.createdChannel.orEmpty(),
        reason = item.reason.orEmpty(),
        accountName = item.accountName.orEmpty(),
        accountNumber = item.accountNumber.orEmpty(),
        storeNumber = item.storeNumber.orEmpty(),
        imageUrl = getImageUrl(imageUrl, item.equipmentType, item.equipmentTypeAbbreviation),
        workOrders = item.workOrders?.map { WorkOrderItem(it) } ?: listOf(),
        orders = item.orders?.map { PartsOrderItem(it) } ?: listOf()
    )
}

/**
 * Matching is exact and case sensitive, so any label with different spacing, case or dash
 * characters falls to the else branch. Both travel labels give TechnicianStartingTravel. Unknown
 * input gives the same state as the received-by-SP label.
 */
fun getWorkOrderStatus(serviceProviderStatus: String): CaseHistoryWorkOrderState =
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
 * The result is the base URL, then the lowercased equipment type, a space, hyphen and space, the
 * lowercased abbreviation, then .png, with each slash in either name replaced by a colon. For
 * example, base "img/", type "Cooler/Vendor" and abbreviation "CV" give "img/cooler:vendor -
 * cv.png". The base is joined as given, with no separator added. An empty base returns an empty
 * string, and null names add nothing.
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
