/*
 * Holds one page of case history with paging totals, all defaulted.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class CaseHistoryResponse(
    val caseHistory: List<CaseHistory>? = listOf(),
    val pageCount: Int = 0,
    val pageNumber: Int = 0,
    val pageSize: Int = 0,
    val rowCount: Int = 0
)
