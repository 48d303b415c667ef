package com.sydenex.android.cep.thirsty.view.est.createticket

/**
 * Holds the inputs for a service-ticket request. Only requestType, troubleCodeId and equipmentType
 * must be non-null, and the last four properties default to null, false or empty strings.
 */
data class RequestDataList(
    val ticketNumber: String?,
    val isPhoneFixRequired: String?,
    val phonefixNumber: String?,
    val privacyMenuTitle: String?,
    val privacyMenuWebUrl: String?,
    val requestType: String,
    val troubleCodeId: String,
    val accountACN: String?,
    val equipmentType:String,
    val typeOfIssueL1:String?,
    val typeOfIssueL2:String?,
    val userPhoneNumber:String? = null,
    val useronsite:Boolean = false,
    val phoneFixTitleText:String? ="",
    val phoneFixButtonText:String? =""
)
