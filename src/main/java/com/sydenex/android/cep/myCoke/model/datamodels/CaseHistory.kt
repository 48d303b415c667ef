/*
 * Holds one case record as an immutable value; every property has a default, so callers may pass
 * any subset by name.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

/**
 * caseStatus alone is non-nullable; workOrders and orders default to empty lists but still accept
 * null, so readers must handle both.
 */
data class CaseHistory(
    val ticketNumber: String? = null,
    val problemDetail: String? = null,
    val problemType: String? =null,
    val caseStatus: String ="",
    val equipmentType: String? = null,
    val equipmentTypeDisplay:String? = null,
    val equipmentTypeAbbreviation:String? = null,
    val caseOwner: String? = null,
    val createdOn: String? = null,
    val updatedOn: String? = null,
    val contactName: String? = null,
    val createdChannel: String? = null,
    val reason: String? = null,
    val accountName: String? = null,
    val accountNumber: String? = null,
    val storeNumber: String? = null,
    val workOrders: List<WorkOrder>? = emptyList(),
    val orders: List<Order>? = emptyList(),
    val poNumber: String? = null
)
