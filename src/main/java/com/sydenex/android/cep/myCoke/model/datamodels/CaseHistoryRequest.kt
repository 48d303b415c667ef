/*
 * Bundles the account, case number, date range, status and type filters with paging for a case
 * history query.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.sydenex.android.cep.myCoke.provider.localization.LocationManager

/**
 * An omitted locale is taken from LocationManager when each instance is built.
 */
data class CaseHistoryRequest(
    val acn: String?,
    val cacheKill : Boolean,
    val caseNum: String?,
    val startDateTime: String?,
    val endDateTime: String?,
    val status: List<String> = emptyList(),
    val type : List<String> = emptyList(),
    val pageNumber: Int?,
    val pageSize: Int?,
    val locale: String? = LocationManager.getLocaleRegion()
)
