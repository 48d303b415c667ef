/*
 * Holds one work order's identifiers, dates and statuses as an immutable value.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

/**
 * Every field defaults to an empty string, so WorkOrder() gives empty strings, and a field is null
 * only when null is passed explicitly.
 */
data class WorkOrder(
        val id: String? = "",
        val workOrderNumber: String? = "",
        val workOrderType: String? = "",
        val createdDate: String? = "",
        val status: String? = "",
        val spStatus: String? = "",
        val comments1: String? = "",
        val requestedActivityDate: String? = ""
)
