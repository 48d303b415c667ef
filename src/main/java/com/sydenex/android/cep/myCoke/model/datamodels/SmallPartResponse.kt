/*
 * Pairs a case number with a case id, both non-null strings.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class SmallPartResponse(
    val caseNumber: String,
    val caseId: String
)
